// Replacement for B4A's runtime class IntentWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
	private Intent intent;

	public void Initialize(String action, String uri) {
		intent = new Intent(action, uri.length() == 0 ? null : Uri.parse(uri));
	}

	public void AddCategory(String category) {
		intent.addCategory(category);
	}

	public void setFlags(int flags) {
		intent.setFlags(flags);
	}

	// component as "package/class"
	public void SetComponent(String component) {
		intent.setComponent(ComponentName.unflattenFromString(component));
	}

	public Intent getObject() {
		return intent;
	}
}
