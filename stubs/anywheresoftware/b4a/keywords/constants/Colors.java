// Replacement for B4A's runtime constants Colors, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int Transparent = Color.TRANSPARENT;
	public static final int LightGray = Color.LTGRAY;
	public static final int White = Color.WHITE;
	public static final int Yellow = Color.YELLOW;
	public static final int Black = Color.BLACK;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return Color.argb(alpha, red, green, blue);
	}

	public static int RGB(int red, int green, int blue) {
		return Color.rgb(red, green, blue);
	}
}
