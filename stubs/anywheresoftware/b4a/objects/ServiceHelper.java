// Replacement for B4A's runtime class ServiceHelper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		// The app has no starter service: the caller posts the runnable itself.
		public static boolean startFromActivity(BA ba, Runnable runnable, boolean waitForLayout) {
			return true;
		}
	}
}
