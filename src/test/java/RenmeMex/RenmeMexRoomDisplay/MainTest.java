/*
 * Tests main's path into setup. Before each test a settings file is written, then main starts, its
 * header is clicked, the keypad starts from the intent main asked for, digits are typed, and main
 * is brought back so its resume handler runs. Each test checks what main starts at that point.
 */
package RenmeMex.RenmeMexRoomDisplay;

import static org.junit.Assert.*;

import android.content.Intent;

import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainTest {
	@Before
	public void setUp() throws Exception {
		App.freshProcess();
		try (FileWriter w = new FileWriter(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "Settings.dat"))) {
			// Header "Sala Blu", and on the line with an empty key the PIN 0420 that the tests
			// type.
			w.write("intestazione;Sala Blu\n;0420\n");
		}
	}

	// Opens the keypad from main's header, types the digits and presses the given key; returns what main starts then.
	private Intent enterOnKeypad(ActivityController<main> m, String digits, boolean ok) {
		App.click(m.get()._lblheader);
		Intent keypad = App.nextStarted(m.get());
		assertEquals(inputnumerico.class.getName(), keypad.getComponent().getClassName());
		// Stopping main and later restarting it runs its pause and resume, just as when the keypad
		// covers it.
		m.pause().stop();
		App.start(inputnumerico.class, keypad);
		App.type(digits);
		App.click(ok ? inputnumerico.mostCurrent._okbutton : inputnumerico.mostCurrent._cancelbutton);
		assertTrue(inputnumerico.mostCurrent.isFinishing());
		m.restart().start().resume();
		App.idle();
		return App.nextStarted(m.get());
	}

	@Test
	public void headerThenPinOnKeypadOpensSetup() {
		ActivityController<main> m = App.start(main.class, null);
		assertEquals("Sala Blu", App.text(m.get()._lblheader.getObject()));
		Intent next = enterOnKeypad(m, "0420", true);
		assertEquals(setupfrm.class.getName(), next.getComponent().getClassName());
		setupfrm setup = App.start(setupfrm.class, next).get();
		assertEquals("0420", setup._edtpassword.getText());
	}

	@Test
	public void wrongPinOrCancelOpensNothing() {
		ActivityController<main> m = App.start(main.class, null);
		// 421 does not match the PIN; 420 matches but Cancel overwrites the result with -999999,
		// so neither opens setup.
		assertNull(enterOnKeypad(m, "421", true));
		assertNull(enterOnKeypad(m, "420", false));
		assertEquals("-999999", RoomDisplayModule._maintext);
	}
}
