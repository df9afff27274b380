// Replacement for B4A's runtime class ActivityWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

// The activity's own layout, as a panel.
public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		view = ba.vg;
	}

	public void Finish() {
		ba.activity.finish();
	}

	// The app never runs in B4A's shell (debug) mode: nothing to set up again.
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
