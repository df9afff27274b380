package RenmeMex.RenmeMexRoomDisplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Test helper: a fresh app process for each test, activities started and clicked as the user does.
final class App {
	static void freshProcess() throws Exception {
		main.isFirst = setupfrm.isFirst = inputnumerico.isFirst = true;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		idle();
		return c;
	}

	static void click(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
		w.getObject().performClick();
		idle();
	}

	// Types the digits on the keypad's own buttons.
	static void type(String digits) {
		inputnumerico k = inputnumerico.mostCurrent;
		anywheresoftware.b4a.objects.ButtonWrapper[] keys = {k._zerobutton, k._onebutton, k._twobutton, k._threebutton,
				k._fourbutton, k._fivebutton, k._sixbutton, k._sevenbutton, k._eightbutton, k._ninebutton};
		for (char c : digits.toCharArray())
			click(keys[c - '0']);
	}

	static Intent nextStarted(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(View v) {
		return ((android.widget.TextView) v).getText().toString();
	}
}
