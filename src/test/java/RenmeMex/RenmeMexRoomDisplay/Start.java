package RenmeMex.RenmeMexRoomDisplay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The README's start command (mvn -q test -Dtest=Start): launches main on a landscape screen and prints what it shows.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Start {
	@Test
	public void run() {
		App.launcher();
		print(App.start(main.class, null).get().layout, "");
	}

	/**
	 * Prints the view tree depth first, two more spaces per level; positions are relative to the
	 * parent, as getLeft and getTop give them.
	 */
	private static void print(View v, String indent) {
		// Buttons and edit texts extend TextView, so their text is printed in quotes too.
		System.out.println(indent + v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
				+ " at " + v.getLeft() + "," + v.getTop() + " size " + v.getWidth() + "x" + v.getHeight());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
