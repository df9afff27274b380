/*
 * Runs the app's launcher activity on the B4A runtime. onCreate builds the process-wide BA the
 * first time in a process, makes the window full screen with no title and sets a BALayout as
 * content, then polls until that layout has a size. Only after that does it create the activity BA
 * and raise the create and resume events into the static handlers below. Those handlers have
 * RoomDisplayModule set up the screen, settings, Wi-Fi and locking, and they add a header label. A
 * click on that label opens inputnumerico to ask for the setup password, and a later resume opens
 * setupfrm if the keypad returned the PIN. mostCurrent, isFirst and afterFirstLayout are
 * process-wide state shared by the lifecycle methods, the posted Runnables and the handlers.
 */
package RenmeMex.RenmeMexRoomDisplay;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

import picenainformatica.gbutils.GBUtils;

public class main extends Activity {
	/**
	 * The instance now in front or being created: onCreate and onResume set it and onPause clears
	 * it, so posted Runnables check it before touching an activity.
	 */
	public static main mostCurrent;
	/**
	 * True once WaitForLayout has seen a laid-out view; each onCreate resets it so a recreated
	 * activity polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to that
	 * event and decides whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the modules' _process_globals at most once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and sets the device scale; later
        // instances reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "RenmeMex.RenmeMexRoomDisplay", "RenmeMex.RenmeMexRoomDisplay.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		if (!includeTitle) {
        	// Android accepts requestFeature only before content is set, so this must stay ahead
        	// of setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the reference to the previous activity's BA until afterFirstLayout publishes the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted with a 5 ms delay only when startFromActivity returns true; wl
        // is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a width, then pins the layout params to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A width of 0 means the view has not been laid out yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the activity BA and its weak reference come first, then process globals and
	 * globals, because _globals creates the header label that activity_create initializes.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was still polling.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "RenmeMex.RenmeMexRoomDisplay", "RenmeMex.RenmeMexRoomDisplay.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to onPause, which clears mostCurrent; in that case the
		// resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so there is no activity BA to log
        // from.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly, so a pending post does not keep it alive, and raises resume only
     * if that activity is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			// The flag is set before the calls, so a module that throws is not run a second time;
			// the checked exception is rethrown unchecked.
			processGlobalsRun = true;
			try {
				main._process_globals();
				RoomDisplayModule._process_globals();
				setupfrm._process_globals();
				inputnumerico._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

// the device's own Wi-Fi address: its first three octets, and its last one
public static String _ipprefix = "";
public static int _iplastoctet = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
public RenmeMex.RenmeMexRoomDisplay.RoomDisplayModule _roomdisplaymodule = null;
public RenmeMex.RenmeMexRoomDisplay.setupfrm _setupfrm = null;
public RenmeMex.RenmeMexRoomDisplay.inputnumerico _inputnumerico = null;
/**
 * Runs the module's screen, settings, Wi-Fi and lock setup in that order, then builds the header
 * from the module's sizes; its text is set later in activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
GBUtils.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
mostCurrent._roomdisplaymodule._initscreenandpaths(mostCurrent.activityBA);
mostCurrent._roomdisplaymodule._loadsettings(mostCurrent.activityBA);
mostCurrent._roomdisplaymodule._connected(mostCurrent.activityBA);
mostCurrent._roomdisplaymodule._blocco(mostCurrent.activityBA);
mostCurrent._lblheader.Initialize(mostCurrent.activityBA,"Intestazione");
// Text size follows the module's scale, for example 40 × 1.5 = 60 on a screen with scale 1.5.
mostCurrent._lblheader.setTextSize((float) (40*mostCurrent._roomdisplaymodule._scale));
mostCurrent._lblheader.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblheader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblheader.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblheader.getObject()),(int) (0),(int) (0),mostCurrent._roomdisplaymodule._screenw_h,mostCurrent._roomdisplaymodule._screenh_h);
return "";
}
public static String  _activity_resume() throws Exception{
 //the keypad gave the PIN, as it formats a number: open the setup
if (mostCurrent._roomdisplaymodule._maintext.equals(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._roomdisplaymodule._parsedoublesafe(mostCurrent.activityBA,mostCurrent._roomdisplaymodule._pin),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))) { 
// Cleared so that the next resume does not open setup again.
mostCurrent._roomdisplaymodule._maintext = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._setupfrm.getObject()));
 };
// Set on every resume, so a header changed in setup shows on return.
mostCurrent._lblheader.setText((Object)(mostCurrent._roomdisplaymodule._intestazione));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * These fields are read by the keypad when it starts: mode 0 with no decimals, up to 15 digits,
 * masked and without a sign key. maintext is emptied so a stale result cannot match the PIN.
 */
public static String  _intestazione_click() throws Exception{
 //ask the setup password on the keypad
mostCurrent._roomdisplaymodule._testo = "Password";
mostCurrent._roomdisplaymodule._sottotitolo = "Setup";
mostCurrent._roomdisplaymodule._mode = (int) (0);
mostCurrent._roomdisplaymodule._maxdigits = (int) (15);
mostCurrent._roomdisplaymodule._maxvalue = 999999999999999d;
mostCurrent._roomdisplaymodule._masked = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._roomdisplaymodule._signkey = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._roomdisplaymodule._maintext = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._inputnumerico.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_ipprefix = "";
_iplastoctet = 0;
return "";
}
}
