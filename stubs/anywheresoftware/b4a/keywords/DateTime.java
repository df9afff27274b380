// Replacement for B4A's runtime keywords DateTime, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static void setDateFormat(String pattern) {
		dateFormat.applyPattern(pattern);
	}

	public static void setTimeFormat(String pattern) {
		timeFormat.applyPattern(pattern);
	}
}
