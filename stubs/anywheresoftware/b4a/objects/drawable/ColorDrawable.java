// Replacement for B4A's runtime class ColorDrawable, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

// A plain colour with rounded corners.
public class ColorDrawable {
	private GradientDrawable drawable;

	public void Initialize(int color, int cornerRadius) {
		drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(cornerRadius);
	}

	public Drawable getObject() {
		return drawable;
	}
}
