// Replacement for B4A's runtime class GradientDrawable, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects.drawable;

public class GradientDrawable {
	private android.graphics.drawable.GradientDrawable drawable;

	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
		drawable = new android.graphics.drawable.GradientDrawable(orientation, colors);
	}

	public void setCornerRadius(float radius) {
		drawable.setCornerRadius(radius);
	}

	public android.graphics.drawable.GradientDrawable getObject() {
		return drawable;
	}
}
