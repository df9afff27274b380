package RenmeMex.RenmeMexRoomDisplay;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SetupfrmTest {
	private final File settings = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Settings.dat");

	@Before
	public void setUp() throws Exception {
		App.freshProcess();
		App.wifi("192.168.1.23", "aa:bb:cc:dd:ee:ff");
		// Server octet 7, intervals 20, 3 and 9, header Sala Verde and PIN 5555 on the line with
		// no key.
		Files.write(settings.toPath(), "serverip;7\nintervallo;20\nintervalloimmagine;3\nintervalloorologio;9\nintestazione;Sala Verde\n;5555\n".getBytes());
	}

	// main starts the process and reads the settings, then the setup screen opens as main starts it.
	private ActivityController<setupfrm> open() {
		// main runs first so the module holds the screen sizes, paths and settings that setup
		// reads.
		App.start(main.class, null);
		return App.start(setupfrm.class, new Intent(RuntimeEnvironment.getApplication(), setupfrm.class));
	}

	private void fill(String octet, String room, String image, String clock, String header, String pin) {
		setupfrm s = setupfrm.mostCurrent;
		s._edtiplastoctet.setText(octet);
		s._edtroominterval.setText(room);
		s._edtimageinterval.setText(image);
		s._edtclockinterval.setText(clock);
		s._edtheader.setText(header);
		s._edtpassword.setText(pin);
	}

	@Test
	public void opensWithTheCurrentSettingsAndHomeState() {
		ActivityController<setupfrm> c = open();
		setupfrm s = c.get();
		// The prefix comes from the device's own address, with a trailing dot, and the octet comes
		// from serverip.
		assertEquals("192.168.1.", s._lblipprefix.getText());
		assertEquals("7", s._edtiplastoctet.getText());
		assertEquals("5555", s._edtpassword.getText());
		assertEquals("20", s._edtroominterval.getText());
		assertEquals("3", s._edtimageinterval.getText());
		assertEquals("9", s._edtclockinterval.getText());
		assertEquals("Sala Verde", s._edtheader.getText());
		assertEquals("Imposta Home Page", s._btnresethome.getText());
		App.homeIsThisApp();
		// The reset-home button text is refreshed on resume after this app became the default
		// home.
		c.pause().resume();
		App.idle();
		assertEquals("Azzera Home Page", s._btnresethome.getText());
	}

	@Test
	public void salvaWritesTheSettingsAndCloses() throws Exception {
		setupfrm s = open().get();
		fill("42", "12", "4", "6", "Sala Rossa", "9876");
		App.click(s._btnsave);
		assertTrue(s.isFinishing());
		RoomDisplayModule._loadsettings(s.activityBA);
		App.assertSettings(42, "9876", 12, 4, 6, "Sala Rossa");
	}

	@Test
	public void salvaValidatesTheFields() throws Exception {
		setupfrm s = open().get();
		byte[] before = Files.readAllBytes(settings.toPath());
		// 23 is the device's own last octet and 255 is refused too: the field goes back to 7,
		// setup stays open and the file is unchanged.
		for (String octet : new String[] {"23", "255"}) {
			fill(octet, "12", "4", "6", "x", "1");
			App.click(s._btnsave);
			assertEquals("7", s._edtiplastoctet.getText());
			assertFalse(s.isFinishing());
			assertArrayEquals(before, Files.readAllBytes(settings.toPath()));
		}
		// An octet that is not a number saves as 0, out-of-range intervals 40, 21 and -1 save as
		// 5, 2 and 5, and the semicolon in the header becomes a space.
		fill("abc", "40", "21", "-1", "Sala; Gialla", "1");
		App.click(s._btnsave);
		assertEquals("0", s._edtiplastoctet.getText());
		RoomDisplayModule._loadsettings(s.activityBA);
		App.assertSettings(0, "1", 5, 2, 5, "Sala  Gialla");
	}

	@Test
	public void indietroClosesWithoutSaving() throws Exception {
		setupfrm s = open().get();
		byte[] before = Files.readAllBytes(settings.toPath());
		fill("42", "12", "4", "6", "Sala Rossa", "9876");
		App.click(s._btncancel);
		assertTrue(s.isFinishing());
		assertArrayEquals(before, Files.readAllBytes(settings.toPath()));
	}

	@Test
	public void chiudiAppAsksThenClosesOnSi() {
		setupfrm s = open().get();
		String[] shown = new String[1];
		// Answering No shows the question and leaves setup open; Yes then closes it.
		App.answer(DialogInterface.BUTTON_NEGATIVE, shown);
		App.click(s._btnclose);
		assertEquals("Chiudo l'Applicazione?", shown[0]);
		assertFalse(s.isFinishing());
		App.answer(DialogInterface.BUTTON_POSITIVE, shown);
		App.click(s._btnclose);
		assertTrue(s.isFinishing());
	}

	@Test
	public void chiudiAppWhenThisAppIsHomeClearsItOnSi() {
		App.homeIsThisApp();
		setupfrm s = open().get();
		String[] shown = new String[1];
		App.answer(DialogInterface.BUTTON_POSITIVE, shown);
		App.click(s._btnclose);
		// When this app is the home, the question changes, and Yes also removes the app's
		// preferred activities.
		assertEquals("Disattivare la HOMEPAGE\ne chiudere l'Applicazione?", shown[0]);
		assertEquals(0, App.preferredActivities(RuntimeEnvironment.getApplication().getPackageName()));
		assertTrue(s.isFinishing());
	}

	@Test
	public void resetHomeWithNoDefaultOpensTheHomeChooser() {
		setupfrm s = open().get();
		App.click(s._btnresethome);
		Intent chooser = App.nextStarted(s);
		assertEquals(Intent.ACTION_MAIN, chooser.getAction());
		assertTrue(chooser.hasCategory(Intent.CATEGORY_HOME));
		// The test expects exactly this flag value and the system resolver as the target.
		assertEquals(54525952, chooser.getFlags());
		assertEquals("android/com.android.internal.app.ResolverActivity", chooser.getComponent().flattenToString());
	}

	@Test
	public void resetHomeClearsThisAppAsHome() {
		App.homeIsThisApp();
		setupfrm s = open().get();
		assertEquals("Azzera Home Page", s._btnresethome.getText());
		App.click(s._btnresethome);
		assertEquals(0, App.preferredActivities(RuntimeEnvironment.getApplication().getPackageName()));
		assertEquals("Imposta Home Page", s._btnresethome.getText());
		// Clearing the home starts nothing and turns the button back to Imposta.
		assertNull(App.nextStarted(s));
	}

	@Test
	public void onlyTheMenuKeyIsLeftToAndroid() {
		setupfrm s = open().get();
		// Menu returns false, so Android handles it; Back and Search are consumed without closing
		// setup.
		assertFalse(s.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(s.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		App.idle();
		assertFalse(s.isFinishing());
	}
}
