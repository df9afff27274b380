// Replacement for B4A's runtime class ViewWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;

// Wraps an Android view; a view with an event name raises eventname_click in its activity's subs.
public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	protected void init(final BA ba, String eventName, T v) {
		view = v;
		view.setId(++lastId);
		if (eventName.length() > 0) {
			final String event = eventName.toLowerCase(BA.cul);
			view.setOnClickListener(x -> ba.raiseEvent(view, event + "_click"));
		}
	}

	public T getObject() {
		return view;
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		view.setBackground(drawable);
	}

	public void setTag(Object tag) {
		view.setTag(tag);
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setWidth(int width) {
		view.getLayoutParams().width = width;
		view.requestLayout();
	}

	public int getWidth() {
		return view.getLayoutParams().width;
	}
}
