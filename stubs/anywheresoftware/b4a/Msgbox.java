// Replacement for B4A's runtime class Msgbox, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	// the modal message box on screen, set by Common.Msgbox2
	public static AlertDialog visible;

	public static void dismiss(boolean closeModal) {
		if (visible != null && visible.isShowing()) {
			isDismissing = true;
			visible.dismiss();
		}
		visible = null;
	}
}
