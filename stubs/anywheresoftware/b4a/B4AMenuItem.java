// Replacement for B4A's runtime class B4AMenuItem, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
