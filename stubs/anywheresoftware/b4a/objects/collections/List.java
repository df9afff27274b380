// Replacement for B4A's runtime class List, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;

public class List {
	private ArrayList<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public boolean IsInitialized() {
		return list != null;
	}

	public void Add(Object item) {
		list.add(item);
	}

	public int getSize() {
		return list.size();
	}

	public Object Get(int index) {
		return list.get(index);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void Sort(boolean ascending) {
		Collections.sort((java.util.List) list);
		if (!ascending)
			Collections.reverse(list);
	}
}
