// Replacement for B4A's runtime keywords Regex, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	// The fields between the separators, as Java's Pattern.split gives them: the empty ones at the end are dropped.
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}
}
