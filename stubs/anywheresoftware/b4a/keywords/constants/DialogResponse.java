// Replacement for B4A's runtime constants DialogResponse, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
