// Replacement for B4A's runtime interface B4AActivity, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
