// Replacement for B4A's runtime keywords Regex, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	// The fields between the separators, the empty ones at the end included.
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text, -1);
	}
}
