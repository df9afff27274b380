// Replacement for B4A's runtime class EditTextWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;

	public void Initialize(BA ba, String eventName) {
		init(ba, eventName, new EditText(ba.context));
	}

	public void setInputType(int type) {
		view.setInputType(type);
	}

	public void setSingleLine(boolean singleLine) {
		view.setSingleLine(singleLine);
	}

	public void setPasswordMode(boolean password) {
		view.setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
	}
}
