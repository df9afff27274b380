// Replacement for B4A's runtime constants KeyCodes, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
}
