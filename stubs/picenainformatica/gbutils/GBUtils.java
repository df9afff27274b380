// Replacement for the GBUtils library, written for this project from its callers (no registry serves it).
package picenainformatica.gbutils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class GBUtils {
	private Context context;
	private WifiInfo wifiInfo;

	public static class WifiInfoWrapper {
		public String MacAddress;
	}

	public void Initialize(BA ba) {
		context = ba.context;
	}

	private WifiManager wifi() {
		return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	// Reads the current Wi-Fi connection's details.
	public void LoadWifi(BA ba) {
		wifiInfo = wifi().getConnectionInfo();
	}

	public WifiInfoWrapper GetCurrentWifiInfo() {
		WifiInfoWrapper w = new WifiInfoWrapper();
		w.MacAddress = wifiInfo.getMacAddress();
		return w;
	}

	// The device's IPv4 address on Wi-Fi as dotted text; empty when it has none.
	public String GetMyIP() {
		int ip = wifi().getConnectionInfo().getIpAddress();
		if (ip == 0)
			return "";
		return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
	}

	public float DisplayDensity() {
		return context.getResources().getDisplayMetrics().density;
	}

	// Sets the requested orientation of the activity now shown for that process BA.
	public static void SetScreenOrientation(BA ba, int orientation) {
		ba.sharedProcessBA.activityBA.get().activity.setRequestedOrientation(orientation);
	}
}
