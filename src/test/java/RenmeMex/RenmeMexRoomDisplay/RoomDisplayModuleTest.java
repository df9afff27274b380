/*
 * Tests RoomDisplayModule's helpers through main's activity BA on an 800x480 landscape mdpi screen
 * unless a test sets another. Starting main already runs the module's setup steps, so each test
 * checks or repeats a single step: the settings file, the image folder and its list, the default
 * home, keyguard, Wi-Fi address, screen scale, drawing, text helpers and the wait helper.
 * Robolectric shadows supply the Wi-Fi, keyguard and package state.
 */
package RenmeMex.RenmeMexRoomDisplay;

import static org.junit.Assert.*;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RoomDisplayModuleTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		App.freshProcess();
	}

	// main's activity BA, through which main calls the module.
	private static BA ba() {
		// Starting main runs activity_create, which already calls the module's screen, settings,
		// Wi-Fi and lock setup.
		return App.start(main.class, null).get().activityBA;
	}

	@Test
	public void settingsDefaultWithoutAFile() throws Exception {
		BA ba = ba();
		// Set beforehand so the test shows that loading replaces them with the defaults.
		RoomDisplayModule._pin = "9";
		RoomDisplayModule._intervallo = 99;
		RoomDisplayModule._loadsettings(ba);
		App.assertSettings(0, "1234", 15, 2, 5, "Benvenuti");
	}

	@Test
	public void settingsSavedComeBack() throws Exception {
		BA ba = ba();
		RoomDisplayModule._ip = 12;
		RoomDisplayModule._pin = "0007";
		RoomDisplayModule._intervallo = 25;
		RoomDisplayModule._intervalloimmagine = 7;
		RoomDisplayModule._intervalloorologio = 11;
		RoomDisplayModule._intestazione = "Sala Blu";
		RoomDisplayModule._salvasettings(ba);
		RoomDisplayModule._loadsettings(ba);
		App.assertSettings(12, "0007", 25, 7, 11, "Sala Blu");
		// An empty PIN and an empty header also survive a save and load.
		RoomDisplayModule._pin = "";
		RoomDisplayModule._intestazione = "";
		RoomDisplayModule._salvasettings(ba);
		RoomDisplayModule._loadsettings(ba);
		App.assertSettings(12, "", 25, 7, 11, "");
		try (FileWriter w = new FileWriter(new File(RoomDisplayModule._pathbase, "Settings.dat"))) {
			w.write("intervallo;x\n");
		}
		// A non-numeric interval makes loading throw, and the scan of /proc/self/fd checks that no
		// descriptor to Settings.dat is left open.
		assertThrows(NumberFormatException.class, () -> RoomDisplayModule._loadsettings(ba));
		for (File fd : new File("/proc/self/fd").listFiles())
			assertFalse(fd.getCanonicalPath().endsWith("Settings.dat"));
	}

	@Test
	public void imagesFolderOnExternalStorageAndItsList() throws Exception {
		BA ba = ba();
		String root = Environment.getExternalStorageDirectory().toString();
		// The folder is made under external storage when main starts.
		assertEquals(root, RoomDisplayModule._findsdcard(ba));
		File folder = new File(root, "RenmeMexRoomDisplay");
		assertTrue(folder.isDirectory());
		assertEquals(folder.toString(), RoomDisplayModule._pathimmagini);
		for (String name : new String[] {"c.Bmp", "notes.txt", "a.jpg", "b.PNG"})
			new File(folder, name).createNewFile();
		// Three images are listed, sorted and matched without regard to case, while notes.txt is
		// dropped; index 2 is within the list and is kept.
		RoomDisplayModule._indiceimmagini = 2;
		RoomDisplayModule._loadlista(ba);
		assertArrayEquals(new String[] {"a.jpg", "b.PNG", "c.Bmp"}, RoomDisplayModule._immagini);
		assertEquals(2, RoomDisplayModule._indiceimmagini);
		for (File f : folder.listFiles())
			f.delete();
		// An empty folder yields a one-element list holding "", and the index goes back to 0.
		RoomDisplayModule._loadlista(ba);
		assertArrayEquals(new String[] {""}, RoomDisplayModule._immagini);
		assertEquals(0, RoomDisplayModule._indiceimmagini);
	}

	@Test
	public void homePackageIsTheDefaultHome() throws Exception {
		BA ba = ba();
		// With no default home the module reports "android"; once this app is the preferred home
		// it reports this package.
		assertEquals("android", RoomDisplayModule._gethomepackagename(ba));
		App.homeIsThisApp();
		assertEquals(app.getPackageName(), RoomDisplayModule._gethomepackagename(ba));
	}

	@Test
	public void keyguardFollowsLockDevices() throws Exception {
		BA ba = ba();
		ShadowKeyguardManager.ShadowKeyguardLock lock = Shadow.extract(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("t"));
		assertFalse(lock.isEnabled());
		int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
		// After main starts, the keyguard lock is disabled and the window shows when locked; with
		// _lockdevices 0, blocco enables the lock again.
		assertEquals(flags, main.mostCurrent.getWindow().getAttributes().flags & flags);
		RoomDisplayModule._lockdevices = 0;
		RoomDisplayModule._blocco(ba);
		assertTrue(lock.isEnabled());
	}

	@Test
	public void wifiAddressAndMac() throws Exception {
		App.wifi("10.0.0.57", "aa:bb:cc:dd:ee:ff");
		BA ba = ba();
		assertTrue(RoomDisplayModule._connected(ba));
		assertEquals("AABBCCDDEEFF", RoomDisplayModule._mac);
		assertEquals("10.0.0", main._ipprefix);
		assertEquals(57, main._iplastoctet);
		RoomDisplayModule._mac = "";
		assertTrue(RoomDisplayModule._connected(ba));
		assertEquals("10.0.0", main._ipprefix);
		assertEquals(57, main._iplastoctet);
	}

	@Test
	public void noWifiAddressSwitchesWifiOn() throws Exception {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		BA ba = ba();
		// Starting main turns Wi-Fi back on, but with no address connected is false and the IP
		// fields keep their empty defaults.
		assertTrue(wifi.isWifiEnabled());
		assertFalse(RoomDisplayModule._connected(ba));
		assertEquals("", main._ipprefix);
		assertEquals(0, main._iplastoctet);
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-land-hdpi")
	public void screenScaleAgainst800x480() throws Exception {
		ba();
		// At hdpi, 1280x720 dp is 1920x1080 px; against 800x480 that gives 1920/800 = 2.4 and
		// 1080/480 = 2.25, and the scale 1.5 equals the density.
		assertEquals(1920, RoomDisplayModule._screenw_h);
		assertEquals(1080, RoomDisplayModule._screenh_h);
		assertEquals(2.4f, RoomDisplayModule._rappx_h, 1e-6);
		assertEquals(2.25f, RoomDisplayModule._rappy_h, 1e-6);
		assertEquals(1.5f, RoomDisplayModule._scale, 1e-6);
		assertEquals(14, RoomDisplayModule._bradius);
		assertEquals(app.getFilesDir().toString(), RoomDisplayModule._pathbase);
	}

	@Test
	public void drawing() throws Exception {
		BA ba = ba();
		// Each RGB channel is scaled by the factor and alpha is kept: 100, 50, 10 at 0.5 give 50,
		// 25, 5.
		assertEquals(Color.argb(200, 50, 25, 5), RoomDisplayModule._foscolore(ba, Color.argb(200, 100, 50, 10), 0.5f));
		// Three states; the first and third are bottom-to-top gradients that darken the given
		// colours, 100 to 60 and 200 to 120. The second colour is passed as a decimal string.
		StateListDrawable s = RoomDisplayModule._getselector(ba, Color.rgb(100, 100, 100), String.valueOf(Color.rgb(0, 0, 200))).getObject();
		assertEquals(3, s.getStateCount());
		GradientDrawable pressed = (GradientDrawable) s.getStateDrawable(0);
		assertEquals(GradientDrawable.Orientation.BOTTOM_TOP, pressed.getOrientation());
		assertArrayEquals(new int[] {Color.rgb(100, 100, 100), Color.rgb(60, 60, 60)}, pressed.getColors());
		assertArrayEquals(new int[] {Color.rgb(0, 0, 200), Color.rgb(0, 0, 120)}, ((GradientDrawable) s.getStateDrawable(2)).getColors());
		StateListDrawable img = RoomDisplayModule._createimagestatedrawable(ba, "redup.png").getObject();
		assertEquals(2, img.getStateCount());
		assertEquals(98, ((BitmapDrawable) img.getStateDrawable(0)).getBitmap().getWidth());
	}

	@Test
	public void text() throws Exception {
		BA ba = ba();
		// left clamps to the length, mid counts from 1 (2,3 gives bcd), split keeps empty fields,
		// trimvoid removes NUL characters and spaces, and parsedoublesafe reads a comma as the
		// decimal point and returns 0 for text or null.
		assertEquals("abc", RoomDisplayModule._left(ba, "abcdef", 3));
		assertEquals("abcdef", RoomDisplayModule._left(ba, "abcdef", 10));
		assertEquals("ef", RoomDisplayModule._right(ba, "abcdef", 2));
		assertEquals("bcd", RoomDisplayModule._mid(ba, "abcdef", 2, 3));
		assertEquals("***", RoomDisplayModule._replicate(ba, "*", 3));
		assertArrayEquals(new String[] {"a", "b", "", "c"}, RoomDisplayModule._split(ba, "a;b;;c", ";"));
		assertEquals("", RoomDisplayModule._safetrim(ba, null));
		assertEquals("x", RoomDisplayModule._safetrim(ba, " x "));
		assertEquals("ab", RoomDisplayModule._trimvoid(ba, "\0a\0b "));
		assertEquals(3.5, RoomDisplayModule._parsedoublesafe(ba, "3,5"), 0);
		assertEquals(0, RoomDisplayModule._parsedoublesafe(ba, "tre"), 0);
		assertEquals(0, RoomDisplayModule._parsedoublesafe(ba, null), 0);
		assertEquals("si", RoomDisplayModule._iif(ba, true, "si", "no"));
		assertEquals("no", RoomDisplayModule._iif(ba, false, "si", "no"));
		long now = System.currentTimeMillis();
		assertTrue(Math.abs(RoomDisplayModule._initdateformat(ba, true) - now) < 1000);
		RoomDisplayModule._salatype sala = new RoomDisplayModule._salatype();
		sala.Initialize();
		assertTrue(sala.IsInitialized);
		assertTrue(sala.toString(), sala.toString().contains("Tavolo=0") && sala.toString().contains("AliasTavolo="));
	}

	@Test
	public void ritardoWaitsWhileEventsRun() throws Exception {
		BA ba = ba();
		boolean[] ran = {false};
		new Handler(Looper.getMainLooper()).post(() -> ran[0] = true);
		long start = System.currentTimeMillis();
		// ritardo lasts at least 100 ms while still running messages posted to the main looper.
		RoomDisplayModule._ritardo(ba, 100);
		assertTrue(System.currentTimeMillis() - start >= 100);
		assertTrue(ran[0]);
	}
}
