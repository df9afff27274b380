// Replacement for B4A's runtime class TabHostWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects;

import android.widget.TabHost;

// setupfrm only creates it: no member is called.
public class TabHostWrapper extends ViewWrapper<TabHost> {
}
