/*
 * Robolectric tests of the numeric keypad activity inputnumerico on an 800x480 landscape mdpi
 * screen. Each test starts a fresh process and sets the keypad's parameters in RoomDisplayModule's
 * static fields, the way its callers do, before starting the activity. It then presses the
 * keypad's own buttons and checks the display label and the result the keypad leaves in
 * RoomDisplayModule._maintext. The cases cover integer, fixed-decimal and free-decimal input, the
 * sign key, masking, cancel and Back, the digit and maximum limits, and the touch look of the
 * buttons.
 */
package RenmeMex.RenmeMexRoomDisplay;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class InputnumericoTest {
	@Before
	public void setUp() throws Exception {
		App.freshProcess();
	}

	// Opens the keypad with its settings in RoomDisplayModule, as its callers set them.
	private inputnumerico keypad(int decimals, int digits, double max, boolean masked, boolean sign) {
		// Process globals are run first, as they already have been when a caller opens the keypad.
		main.initializeProcessGlobals();
		RoomDisplayModule._testo = "Coperti";
		RoomDisplayModule._sottotitolo = "Sala 1";
		RoomDisplayModule._mode = decimals;
		RoomDisplayModule._maxdigits = digits;
		RoomDisplayModule._maxvalue = max;
		RoomDisplayModule._masked = masked;
		RoomDisplayModule._signkey = sign;
		return App.start(inputnumerico.class, null).get();
	}

	private static String display() {
		return inputnumerico.mostCurrent._displaylabel.getText();
	}

	private static void ok() {
		App.click(inputnumerico.mostCurrent._okbutton);
	}

	@Test
	public void integerMode() {
		inputnumerico k = keypad(0, 6, 999999, false, false);
		assertEquals("Coperti", k._titlelabel.getText());
		assertEquals("Sala 1", k._subtitlelabel.getText());
		// In integer mode the double-zero key is hidden.
		assertEquals(View.GONE, k._zero2button.getObject().getVisibility());
		App.type("1203");
		assertEquals("1203", display());
		ok();
		assertEquals("1203", RoomDisplayModule._maintext);
		assertTrue(k.isFinishing());
	}

	@Test
	public void fixedDecimalsWithDoubleZero() {
		// With two fixed decimals, typing 12 and then 00 shows 12.00.
		keypad(2, 6, 9999, false, false);
		App.type("12");
		App.click(inputnumerico.mostCurrent._zero2button);
		assertEquals("12.00", display());
		ok();
		assertEquals("12.00", RoomDisplayModule._maintext);
	}

	@Test
	public void maskedPin() {
		keypad(0, 15, 999999999999999d, true, false);
		// The leading zero is shown as a mask but dropped from the result, so 0420 yields "420".
		App.type("0420");
		assertEquals("****", display());
		ok();
		assertEquals("420", RoomDisplayModule._maintext);
	}

	@Test
	public void freeDecimalInputTypesTheCommaOnce() {
		// Mode -1 turns the extra key into a comma; the second comma press is ignored, and the
		// result uses a dot.
		inputnumerico k = keypad(-1, 6, 9999, false, false);
		assertEquals(",", k._zero2button.getText());
		App.type("3");
		App.click(k._zero2button);
		App.click(k._zero2button);
		App.type("5");
		assertEquals("3,5", display());
		ok();
		assertEquals("3.5", RoomDisplayModule._maintext);
	}

	@Test
	public void signKeyTogglesTheSign() {
		// With the sign key on, the extra key shows "-"; in one-decimal mode, 25 plus that key
		// gives -2.5.
		inputnumerico k = keypad(1, 6, 9999, false, true);
		assertEquals("-", k._zero2button.getText());
		App.type("25");
		App.click(k._zero2button);
		assertEquals("-2.5", display());
		ok();
		assertEquals("-2.5", RoomDisplayModule._maintext);
	}

	@Test
	public void okClearAnnullaAndBack() {
		inputnumerico k = keypad(0, 6, 999999, false, false);
		// OK on an empty display leaves the keypad open.
		ok();
		assertFalse(k.isFinishing());
		App.type("12");
		App.click(k._bsbutton);
		assertEquals("1", display());
		ok();
		assertEquals("1", RoomDisplayModule._maintext);
		k = keypad(0, 6, 999999, false, false);
		App.click(k._cancelbutton);
		// Cancel, and Back below, both leave -999999 as the result.
		assertEquals("-999999", RoomDisplayModule._maintext);
		assertTrue(k.isFinishing());
		k = keypad(0, 6, 999999, false, false);
		RoomDisplayModule._maintext = "";
		assertTrue(k.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		App.idle();
		assertEquals("-999999", RoomDisplayModule._maintext);
		assertTrue(k.isFinishing());
	}

	@Test
	public void digitsAndMaximumLimitTheInput() {
		// At most 3 digits and a maximum of 500: 4321 stops at 432, and after three backspaces 700
		// stops at 70 because 700 would exceed 500.
		inputnumerico k = keypad(0, 3, 500, false, false);
		App.type("4321");
		assertEquals("432", display());
		for (int i = 0; i < 3; i++)
			App.click(k._bsbutton);
		App.type("700");
		assertEquals("70", display());
	}

	@Test
	public void touchSwapsTheButtonImageAndTextColour() {
		inputnumerico k = keypad(0, 6, 999999, false, false);
		View one = k._onebutton.getObject();
		Drawable up = one.getBackground();
		long t = SystemClock.uptimeMillis();
		// While pressed, the button swaps its background and darkens its text; on release both
		// change back.
		one.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(Color.rgb(64, 64, 64), k._onebutton.getObject().getCurrentTextColor());
		Drawable down = one.getBackground();
		assertNotSame(up, down);
		one.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(Color.rgb(220, 220, 220), k._onebutton.getObject().getCurrentTextColor());
		assertNotSame(down, one.getBackground());
	}
}
