// Replacement for B4A's runtime class LabelWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	public void Initialize(BA ba, String eventName) {
		init(ba, eventName, new TextView(ba.context));
	}
}
