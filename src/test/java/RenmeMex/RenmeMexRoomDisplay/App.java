package RenmeMex.RenmeMexRoomDisplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWifiInfo;

// Test helper: a fresh app process on a device with a launcher for each test, activities started and clicked as the user does.
final class App {
	/**
	 * Statics outlive a test, so the first-create flags and the once-per-process guard are reset.
	 * Each test then gets a first create with fresh globals.
	 */
	static void freshProcess() throws Exception {
		main.isFirst = setupfrm.isFirst = inputnumerico.isFirst = true;
		// The guard is private, so it is reached through reflection.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		launcher();
	}

	/**
	 * 50 ms covers the 5 ms layout polls and any posted resume messages.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
		// setup() runs the activity up to resume. The idle afterwards lets the first layout,
		// create and resume events run.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		idle();
		return c;
	}

	static void click(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
		w.getObject().performClick();
		idle();
	}

	// Types the digits on the keypad's own buttons.
	static void type(String digits) {
		inputnumerico k = inputnumerico.mostCurrent;
		anywheresoftware.b4a.objects.ButtonWrapper[] keys = {k._zerobutton, k._onebutton, k._twobutton, k._threebutton,
				k._fourbutton, k._fivebutton, k._sixbutton, k._sevenbutton, k._eightbutton, k._ninebutton};
		// Only the characters 0 to 9 are allowed. Any other character gives an index outside the
		// array, for example '-' gives -3.
		for (char c : digits.toCharArray())
			click(keys[c - '0']);
	}

	// The device's Wi-Fi connection: its address and MAC.
	static void wifi(String ip, String mac) throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName(ip));
		shadowOf(info).setMacAddress(mac);
		shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	static final ComponentName LAUNCHER = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
	static final IntentFilter HOME = new IntentFilter(Intent.ACTION_MAIN);
	static {
		HOME.addCategory(Intent.CATEGORY_HOME);
		HOME.addCategory(Intent.CATEGORY_DEFAULT);
	}

	// The device's launcher, a home app beside this one (whose HOME filter is in the manifest): with no default, Android shows its chooser.
	static void launcher() {
		ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		spm.addActivityIfNotPresent(LAUNCHER);
		spm.addIntentFilterForActivity(LAUNCHER, HOME);
		spm.setShouldShowActivityChooser(true);
	}

	// This app chosen in the chooser with "Always": it is the default home.
	static void homeIsThisApp() {
		ComponentName ours = new ComponentName(RuntimeEnvironment.getApplication(), main.class);
		// Both home apps form the set that was offered, and this app is the one chosen.
		RuntimeEnvironment.getApplication().getPackageManager().addPreferredActivity(HOME, IntentFilter.MATCH_CATEGORY_EMPTY, new ComponentName[] {ours, LAUNCHER}, ours);
	}

	static int preferredActivities(String pkg) {
		// The number of preferred activities registered for the package. It is 0 once this app has
		// stopped being home.
		return RuntimeEnvironment.getApplication().getPackageManager().getPreferredActivities(new java.util.ArrayList<>(), new java.util.ArrayList<>(), pkg);
	}

	// Posts the click on the message box's button that the next call shows; the box's message goes into shown[0].
	static void answer(int button, String[] shown) {
		// Call this before the action that shows the box. The post runs on the next idle, after
		// the box is showing.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			shown[0] = shadowOf(d).getMessage().toString();
			d.getButton(button).performClick();
		});
	}

	// The settings that RoomDisplayModule holds.
	static void assertSettings(int ip, String pin, long room, long image, long clock, String header) {
		org.junit.Assert.assertEquals(ip, RoomDisplayModule._ip);
		org.junit.Assert.assertEquals(pin, RoomDisplayModule._pin);
		org.junit.Assert.assertEquals(room, RoomDisplayModule._intervallo);
		org.junit.Assert.assertEquals(image, RoomDisplayModule._intervalloimmagine);
		org.junit.Assert.assertEquals(clock, RoomDisplayModule._intervalloorologio);
		org.junit.Assert.assertEquals(header, RoomDisplayModule._intestazione);
	}

	static Intent nextStarted(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(View v) {
		return ((android.widget.TextView) v).getText().toString();
	}
}
