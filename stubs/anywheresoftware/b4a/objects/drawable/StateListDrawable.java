// Replacement for B4A's runtime class StateListDrawable, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
	public static final int State_Pressed = android.R.attr.state_pressed;
	public static final int State_Enabled = android.R.attr.state_enabled;
	private android.graphics.drawable.StateListDrawable drawable;

	public void Initialize() {
		drawable = new android.graphics.drawable.StateListDrawable();
	}

	public void AddState(int state, Drawable d) {
		drawable.addState(new int[] {state}, d);
	}

	public android.graphics.drawable.StateListDrawable getObject() {
		return drawable;
	}
}
