// Replacement for B4A's runtime class ButtonWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.widget.Button;

import anywheresoftware.b4a.BA;

// A button raises eventname_down and eventname_up when touched and released, besides eventname_click.
public class ButtonWrapper extends TextViewWrapper<Button> {
	public void Initialize(final BA ba, String eventName) {
		init(ba, eventName, new Button(ba.context));
		if (eventName.length() > 0) {
			final String event = eventName.toLowerCase(BA.cul);
			view.setOnTouchListener((v, e) -> {
				if (e.getAction() == MotionEvent.ACTION_DOWN)
					ba.raiseEvent(view, event + "_down");
				else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)
					ba.raiseEvent(view, event + "_up");
				return false;
			});
		}
	}
}
