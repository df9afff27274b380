// Replacement for B4A's runtime class TextViewWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

// The text members that labels, buttons and edit texts share.
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(Object text) {
		view.setText(BA.ObjectToString(text));
	}

	public String getText() {
		return view.getText().toString();
	}

	public void setTextSize(float size) {
		view.setTextSize(size);
	}

	public void setTextColor(int color) {
		view.setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		view.setTypeface(typeface);
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}
}
