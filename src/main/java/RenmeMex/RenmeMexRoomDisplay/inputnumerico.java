/*
 * Shows a full-screen numeric keypad over a half-transparent backdrop and hands the typed number
 * back through fields of _roomdisplaymodule. Android lifecycle callbacks drive the BA runtime:
 * onCreate builds processBA, WaitForLayout polls until the root layout has a size, and
 * afterFirstLayout then raises globals, activity_create and activity_resume, which reach the
 * static subs of the same names. The subs keep the entry in static fields (_numbertext, _sign,
 * _decimalscale, _decimalmode) and read their limits and mode from _roomdisplaymodule. OK writes
 * the result into _maintext, while cancel or back writes "-999999", and both then finish the
 * activity. Button down and up events only swap background images and text colours.
 */
package RenmeMex.RenmeMexRoomDisplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One Activity instance is live at a time; mostCurrent points to it and the static subs reach its
 * views only through that reference.
 */
public class inputnumerico extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the keypad is
	 * paused; WaitForLayout and ResumeMessage stop when they find it null or pointing elsewhere.
	 */
	public static inputnumerico mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero layout width; once true, any further queued
	 * poll returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; onCreate uses it to choose between
	 * building processBA and finishing a leftover instance, and it is passed to activity_create as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built once on the first onCreate and reused by every later instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this layout; it is null until afterFirstLayout runs, and
	 * onResume relies on that null to skip the resume message during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both constants feed onCreate: fullScreen adds FLAG_FULLSCREEN and includeTitle false removes
	 * the title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next non-first onCreate
     * finishes it so two keypads never stack.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Raw keys typed so far, e.g. "1234" in fixed-decimal mode; in decimal mode it mirrors the
     * display text and may hold one comma.
     */
    public static String _numbertext = "";
    /**
     * True only when the module's mode was negative at create time; it switches the keypad to free
     * text with a comma key.
     */
    public static boolean _decimalmode = false;
    /**
     * Divisor turning the typed digits into the real value, computed as 10^mode in
     * activity_create; mode 2 gives 100, so "1234" means 12.34.
     */
    public static int _decimalscale = 0;
    /**
     * Multiplier of +1 or -1 applied to the value; _globals leaves it 0 and activity_create sets
     * it to 1 before any key can be pressed.
     */
    public static int _sign = 0;

@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call must come first, as Android requires for onCreate.
		super.onCreate(savedInstanceState);

        // The first creation builds the shared runtime; a later creation instead finishes any
        // instance still held in previousOne.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "RenmeMex.RenmeMexRoomDisplay", "RenmeMex.RenmeMexRoomDisplay.inputnumerico");
			// Registers this class's static subs with processBA so events raised by name can find
			// them.
			processBA.loadHtSubs(this.getClass());
	        // Screen density is stored once in BALayout so later layout sizes scale with the
	        // device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps a re-created instance from finishing itself.
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (inputnumerico).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, otherwise Android rejects
		// the request.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
		// Drops the previous instance's runtime link until afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every new instance so WaitForLayout runs its setup again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is only scheduled here when startFromActivity returns true; 5 ms is the
        // first polling delay.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has a measured width, then continues creation in
	 * afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when setup already ran or when the instance was paused before the layout got
			// its size.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the view has not been measured yet, so the poll is requeued
            // instead of building views with no size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured size so later view placement uses fixed pixel
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so a poll that is still queued cannot run the setup a second
			// time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the layout has a size: builds activityBA, raises globals and
	 * activity_create, then the first activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting; in that case
        // nothing is built.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "RenmeMex.RenmeMexRoomDisplay", "RenmeMex.RenmeMexRoomDisplay.inputnumerico");
		
        // Stored as a weak reference so the process runtime does not keep a finished activity
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode raises SHELL and CREATE events and re-binds the activity wrapper before the
        // normal create path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "RenmeMex.RenmeMexRoomDisplay.inputnumerico", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before the activity subs run; initializeGlobals then creates
        // the view wrappers that _activity_create and _initializeviews fill in.
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (inputnumerico) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create with the first-time flag; isFirst only turns false after this
        // returns.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may have finished or replaced this instance.
		if (this != mostCurrent)
			return;
        // The first resume is raised here directly, because onResume skipped its resume message
        // while activityBA was still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (inputnumerico) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the options menu is rebuilt with any items added during
				// create; a failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Menu items are collected lazily; the list stays null when none are added.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from the collected items unless a hook has already handled it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
				        // Only items flagged addToBar are asked to appear in the action bar, and
				        // only when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventname>_click" with the event name lowercased, through the
			// listener class below.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home arrow raises activity_actionbarhomeclick; every other item falls back to the
    // framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook may change the menu; the result is always true so the menu is still displayed.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The focus event is raised only when an activity_windowfocuschanged sub exists, and the flag is
 * passed on unchanged.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the stored click event with the menu item's title as the sender and always reports
	 * the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return inputnumerico.class;
	}
	/**
	 * Null means not yet looked up; after the first key event the sub lookup result is cached for
	 * this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // Without an activity_keypress sub every key goes straight to the framework.
        if (onKeySubExist) {
            // From API 18 on, Back is consumed at once and the sub runs later on the handler; the
            // delayed run then finishes the activity if the sub returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
	            HandleKeyDelayed hke = new HandleKeyDelayed();
	            hke.kc = keyCode;
	            BA.handler.post(hke);
				return true;
            }
			// Other keys run the sub synchronously so its answer decides whether the framework
			// sees the key.
			HandleKeyDelayed hke = new HandleKeyDelayed();
			if (hke.runDirectly(keyCode))
				return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress and turns its answer into key handling; kc carries the key code when
	 * the run is posted.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub consumed the key.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			// Any other key the sub declines is left to super.onKeyDown.
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same lazy lookup as onKeyDown, cached separately for activity_keyup.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the keypad paused before the first layout finished, so there is
        // nothing to report.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (inputnumerico) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is true when the activity is finishing, e.g. after OK or cancel called
        // Finish.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes queued WaitForLayout and ResumeMessage runs stop.
        mostCurrent = null;
        // Only an instance that may come back is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The previous-instance reference is dropped when any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted to the handler so activity_resume runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, but only if the activity it was made for is still the current
     * one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when the activity was paused again or replaced before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (inputnumerico) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first, then the hook gets the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh view wrappers for
	 * mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    
    public static void initializeProcessGlobals() {
    	
         try {
                // The main class is looked up by package name and its initializeProcessGlobals is
                // called by reflection.
                Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                pc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                // Any failure is rethrown unchecked, which stops the activity creation.
                throw new RuntimeException(e);
            }
    }
/**
 * The view wrappers below are null until _globals creates them and only hold real views after
 * _initializeviews has run.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _displaylabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bsbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _okbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _zerobutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _zero2button = null;
public anywheresoftware.b4a.objects.ButtonWrapper _onebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _twobutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _threebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _fourbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _fivebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sixbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sevenbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _eightbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ninebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cancelbutton = null;
/**
 * backgroundpanel holds keypadpanel, and keypadpanel holds every label and button.
 */
public anywheresoftware.b4a.objects.PanelWrapper _keypadpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _backgroundpanel = null;
public RenmeMex.RenmeMexRoomDisplay.main _main = null;
/**
 * Source of every setting the keypad reads (mode, limits, masking, sign key, sizes) and the target
 * of the result in _maintext.
 */
public RenmeMex.RenmeMexRoomDisplay.RoomDisplayModule _roomdisplaymodule = null;
public RenmeMex.RenmeMexRoomDisplay.servizio _servizio = null;
public RenmeMex.RenmeMexRoomDisplay.setupfrm _setupfrm = null;
/**
 * Sets up the keypad each time the activity is created: orientation, screen setup, views, texts
 * and the mode-specific zero2 key.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._roomdisplaymodule._utils.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
// Runs before _initializeviews, which sizes everything from this module's _screenw_h, _screenh_h,
// _rappx_h, _rappy_h and _scale fields.
mostCurrent._roomdisplaymodule._initscreenandpaths(mostCurrent.activityBA);
 //semi-transparent background behind the keypad
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
 //Init my views
_initializeviews();
// Every opening starts with an empty entry.
RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext = "";
mostCurrent._displaylabel.setText("");
// Title and subtitle come from the module's _testo and _sottotitolo fields.
mostCurrent._titlelabel.setText((Object)(mostCurrent._roomdisplaymodule._testo));
mostCurrent._subtitlelabel.setText((Object)(mostCurrent._roomdisplaymodule._sottotitolo));
 //--------------------------------------------------------------------------------------
RenmeMex.RenmeMexRoomDisplay.inputnumerico._decimalmode = false;
RenmeMex.RenmeMexRoomDisplay.inputnumerico._sign = 1;
// mode picks the zero2 key: at 0 zero is widened to 319 units, which covers zero2's slot (x 4 to
// 323), and zero2 is hidden; below 0 it becomes a comma key; otherwise with signkey it is a sign
// key, and without it it keeps "00".
if (mostCurrent._roomdisplaymodule._mode==0) {
 //Set the button width when no decimal/negative numbers allowed
mostCurrent._zerobutton.setWidth((int) (319*mostCurrent._roomdisplaymodule._rappx_h));
 //hide zero2
mostCurrent._zero2button.setVisible(false);
 }
else if (mostCurrent._roomdisplaymodule._mode<0) { 
 //free decimal input: zero2 inserts the comma
mostCurrent._zerobutton.setWidth(mostCurrent._onebutton.getWidth());
// The comma face only changes the label; _zero2_click decides what the key does.
mostCurrent._zero2button.setText((Object)(","));
// decimalmode is set here only, so only a negative mode gives free decimal input.
RenmeMex.RenmeMexRoomDisplay.inputnumerico._decimalmode = true;
 } 
else if (mostCurrent._roomdisplaymodule._signkey) {
 //zero2 toggles the sign
mostCurrent._zerobutton.setWidth(mostCurrent._onebutton.getWidth());
// With signkey set the key shows "-", and _zero2_click toggles _sign when it is pressed.
mostCurrent._zero2button.setText((Object)("-"));
 }else 
{
// Zero goes back to a single column so the "00" key stays visible next to it.
mostCurrent._zerobutton.setWidth(mostCurrent._onebutton.getWidth());
 }
if (mostCurrent._roomdisplaymodule._mode<0) {
// A negative mode is written back as 0 in the shared module, so the divisor below becomes 10^0 = 1
// and later readers of _mode see 0.
mostCurrent._roomdisplaymodule._mode = (int) (0);
 }
// Worked values: mode 2 gives 100, mode 0 gives 1; every value shown or returned in non-decimal
// mode is divided by this.
RenmeMex.RenmeMexRoomDisplay.inputnumerico._decimalscale = (int) (anywheresoftware.b4a.keywords.Common.Power(10,mostCurrent._roomdisplaymodule._mode));
// Window flags are applied last, once the activity window has its content.
_applywindowflags();
 
return "";
}
/**
 * Back marks the entry as cancelled; no key is consumed here.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //mark the input as cancelled
mostCurrent._roomdisplaymodule._maintext = "-999999";
 };
 
// Returning false lets HandleKeyDelayed finish the activity on Back and passes every other key to
// super.onKeyDown.
return false;
}
/**
 * Nothing happens on pause; the entry lives in the static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 
return "";
}
public static String  _activity_resume() throws Exception{
 
return "";
}
/**
 * Appends digits when the length and maximum-value checks pass, then refreshes the display;
 * rejected input leaves text and display unchanged.
 */
public static String  _adddigits(String _digits) throws Exception{
 //insert new values
if (RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext.length()<mostCurrent._roomdisplaymodule._maxdigits) {
String _newtext = RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext+_digits;
// The candidate text is parsed before it is accepted so the value limit can be checked.
double _value = mostCurrent._roomdisplaymodule._parsedoublesafe(mostCurrent.activityBA,_newtext);
 //check if less than maximum allowed
if ((_value/(double)_decimalscale)<=mostCurrent._roomdisplaymodule._maxvalue) {
 //the data is ok
RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext = _newtext;
// Masked entry shows one asterisk per typed character instead of the number.
if (mostCurrent._roomdisplaymodule._masked) { 
 //masked input
String _tmp = "";
// The length is 0 here only when an empty string was appended to an empty entry, as _bs_click does
// after removing the last digit.
if (RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext.length()>0) {
_tmp = mostCurrent._roomdisplaymodule._replicate(mostCurrent.activityBA,"*",RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext.length());
 }else 
{
_tmp = "";
 }
mostCurrent._displaylabel.setText((Object)(_tmp));
 }else {
// Fixed-decimal display: the signed value is divided by _decimalscale and formatted with at least
// one integer digit, exactly mode decimals and no grouping. Trace: mode 2 and "5" give 0.05;
// "1234" gives 12.34.
if (_decimalmode==false) {
 //Convert to double and divide decimalpart
mostCurrent._displaylabel.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2((_sign*_value)/(double)_decimalscale,(int) (1),(int) (mostCurrent._roomdisplaymodule._mode),(int) (mostCurrent._roomdisplaymodule._mode),anywheresoftware.b4a.keywords.Common.False)));
 }else {
// In decimal mode the raw text is shown, comma included.
mostCurrent._displaylabel.setText((Object)(RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext));
};
 }
 }
 }
 
return "";
}
/**
 * Writes the "-999999" cancel marker into _maintext, then closes the keypad.
 */
public static String  _annulla_click() throws Exception{
 //mark the input as cancelled
mostCurrent._roomdisplaymodule._maintext = "-999999";
 //Close the activity
mostCurrent._activity.Finish();
 
return "";
}
/**
 * Pressed look for the cancel key: darker image and dark text; _annulla_up restores the normal
 * look.
 */
public static String  _annulla_down() throws Exception{
mostCurrent._cancelbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"yellowdown.png").getObject()));
mostCurrent._cancelbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _annulla_up() throws Exception{
mostCurrent._cancelbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"yellowup.png").getObject()));
mostCurrent._cancelbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
 
return "";
}
/**
 * Removes the last typed character and redraws the display.
 */
public static String  _bs_click() throws Exception{
 //remove the last digit
if (RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext.length()>0) {
RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext = RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext.substring((int) (0),(int) (RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext.length()-1));
if (_decimalmode==false) {
// Appending an empty string redraws through _adddigits, which applies the same formatting and
// masking; it also re-runs that method's length and value checks, and does not refresh when they
// fail.
_adddigits("");
 }else {
// In decimal mode the shortened raw text is shown, so a trailing comma can be removed as well.
mostCurrent._displaylabel.setText((Object)(RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext));
};
 };
 
return "";
}
/**
 * Pressed look for the backspace key; _bs_up restores the red image and white text.
 */
public static String  _bs_down() throws Exception{
mostCurrent._bsbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"reddown.png").getObject()));
mostCurrent._bsbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _bs_up() throws Exception{
mostCurrent._bsbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"redup.png").getObject()));
mostCurrent._bsbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 
return "";
}
/**
 * Creates and styles every view, then places them on a design grid of 431 by 475 units scaled by
 * _rappx_h and _rappy_h.
 */
public static String  _initializeviews() throws Exception{
// Each ColorDrawable gets a fill colour and a corner radius scaled by _rappx_h.
anywheresoftware.b4a.objects.drawable.ColorDrawable _kp = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //Keypad background
_kp.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)),(int) (10*mostCurrent._roomdisplaymodule._rappx_h));
anywheresoftware.b4a.objects.drawable.ColorDrawable _cl = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //Background color
_cl.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (10*mostCurrent._roomdisplaymodule._rappx_h));
anywheresoftware.b4a.objects.drawable.ColorDrawable _dl = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //Display background
_dl.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)),(int) (3*mostCurrent._roomdisplaymodule._rappx_h));
 //Keypad
mostCurrent._keypadpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._keypadpanel.setBackground(_kp.getObject());
 //background
mostCurrent._backgroundpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._backgroundpanel.setBackground(_cl.getObject());
 //Title
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._titlelabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
mostCurrent._titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._titlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Text sizes are multiplied by the module's _scale so they follow the screen size.
mostCurrent._titlelabel.setTextSize((float) (24*mostCurrent._roomdisplaymodule._scale));
 //SubTitle
mostCurrent._subtitlelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._subtitlelabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
mostCurrent._subtitlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._subtitlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._subtitlelabel.setTextSize((float) (21*mostCurrent._roomdisplaymodule._scale));
 //display
mostCurrent._displaylabel.Initialize(mostCurrent.activityBA,"Testo");
mostCurrent._displaylabel.setBackground(_dl.getObject());
mostCurrent._displaylabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._displaylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
// Masked entry uses a larger font (48 against 35) for the asterisks.
if (mostCurrent._roomdisplaymodule._masked) {
mostCurrent._displaylabel.setTextSize((float) (48*mostCurrent._roomdisplaymodule._scale));
 }else {
mostCurrent._displaylabel.setTextSize((float) (35*mostCurrent._roomdisplaymodule._scale));
 };
 //-------------------------------------------------------------------------------
mostCurrent._bsbutton.Initialize(mostCurrent.activityBA,"BS");
 //set background
mostCurrent._bsbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"redup.png").getObject()));
mostCurrent._bsbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 //set text color
mostCurrent._bsbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //set text
mostCurrent._bsbutton.setText((Object)("C"));
 //set text size
mostCurrent._bsbutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //OK button
mostCurrent._okbutton.Initialize(mostCurrent.activityBA,"OK");
// OK starts with the green image; _ok_down and _ok_up swap between the green images.
mostCurrent._okbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"greenup.png").getObject()));
mostCurrent._okbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._okbutton.setText((Object)("OK"));
mostCurrent._okbutton.setTextSize((float) (36*mostCurrent._roomdisplaymodule._scale));
mostCurrent._okbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //-------------------------------------------------------------------------------
 //Cancel button
mostCurrent._cancelbutton.Initialize(mostCurrent.activityBA,"Annulla");
mostCurrent._cancelbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"yellowup.png").getObject()));
mostCurrent._cancelbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._cancelbutton.setText((Object)("Annulla"));
mostCurrent._cancelbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (50),(int) (50)));
mostCurrent._cancelbutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //One button
mostCurrent._onebutton.Initialize(mostCurrent.activityBA,"Uno");
mostCurrent._onebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._onebutton.setTag((Object)("1"));
mostCurrent._onebutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._onebutton.setText((Object)("1"));
mostCurrent._onebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._onebutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Two button
mostCurrent._twobutton.Initialize(mostCurrent.activityBA,"Due");
mostCurrent._twobutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._twobutton.setTag((Object)("2"));
mostCurrent._twobutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._twobutton.setText((Object)("2"));
mostCurrent._twobutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._twobutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Three button
mostCurrent._threebutton.Initialize(mostCurrent.activityBA,"Tre");
mostCurrent._threebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._threebutton.setTag((Object)("3"));
mostCurrent._threebutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._threebutton.setText((Object)("3"));
mostCurrent._threebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._threebutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Four button
mostCurrent._fourbutton.Initialize(mostCurrent.activityBA,"Quattro");
mostCurrent._fourbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._fourbutton.setTag((Object)("4"));
mostCurrent._fourbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._fourbutton.setText((Object)("4"));
mostCurrent._fourbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._fourbutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Five button
mostCurrent._fivebutton.Initialize(mostCurrent.activityBA,"Cinque");
mostCurrent._fivebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._fivebutton.setTag((Object)("5"));
mostCurrent._fivebutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._fivebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._fivebutton.setText((Object)("5"));
mostCurrent._fivebutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Six button
mostCurrent._sixbutton.Initialize(mostCurrent.activityBA,"Sei");
mostCurrent._sixbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._sixbutton.setTag((Object)("6"));
mostCurrent._sixbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._sixbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._sixbutton.setText((Object)("6"));
mostCurrent._sixbutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Seven button
mostCurrent._sevenbutton.Initialize(mostCurrent.activityBA,"Sette");
mostCurrent._sevenbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._sevenbutton.setTag((Object)("7"));
mostCurrent._sevenbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._sevenbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._sevenbutton.setText((Object)("7"));
mostCurrent._sevenbutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Eight button
mostCurrent._eightbutton.Initialize(mostCurrent.activityBA,"Otto");
mostCurrent._eightbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._eightbutton.setTag((Object)("8"));
mostCurrent._eightbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._eightbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._eightbutton.setText((Object)("8"));
mostCurrent._eightbutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Nine button
mostCurrent._ninebutton.Initialize(mostCurrent.activityBA,"Nove");
mostCurrent._ninebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._ninebutton.setTag((Object)("9"));
mostCurrent._ninebutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._ninebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._ninebutton.setText((Object)("9"));
mostCurrent._ninebutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Zero button
mostCurrent._zerobutton.Initialize(mostCurrent.activityBA,"Zero");
mostCurrent._zerobutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black2.png").getObject()));
mostCurrent._zerobutton.setTag((Object)("0"));
mostCurrent._zerobutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._zerobutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._zerobutton.setText((Object)("0"));
mostCurrent._zerobutton.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Zero 2 button
mostCurrent._zero2button.Initialize(mostCurrent.activityBA,"Zero2");
mostCurrent._zero2button.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
// "00" is the default face; activity_create may hide this key or relabel it as "," or "-".
mostCurrent._zero2button.setTag((Object)("00"));
mostCurrent._zero2button.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._zero2button.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
mostCurrent._zero2button.setText((Object)("00"));
mostCurrent._zero2button.setTextSize((float) (42*mostCurrent._roomdisplaymodule._scale));
 //-------------------------------------------------------------------------------
 //Add views
mostCurrent._activity.AddView((android.view.View)(mostCurrent._backgroundpanel.getObject()),(int) ((mostCurrent._roomdisplaymodule._screenw_h-431*mostCurrent._roomdisplaymodule._rappx_h)/(double)2),(int) ((mostCurrent._roomdisplaymodule._screenh_h-475*mostCurrent._roomdisplaymodule._rappy_h)/(double)2),(int) (431*mostCurrent._roomdisplaymodule._rappx_h),(int) (475*mostCurrent._roomdisplaymodule._rappy_h));
// The keypad panel is inset by one unit so the light-grey background shows as a thin border.
mostCurrent._backgroundpanel.AddView((android.view.View)(mostCurrent._keypadpanel.getObject()),(int) (1*mostCurrent._roomdisplaymodule._rappx_h),(int) (1*mostCurrent._roomdisplaymodule._rappy_h),(int) (429.5d*mostCurrent._roomdisplaymodule._rappx_h),(int) (474*mostCurrent._roomdisplaymodule._rappy_h));
// Top to bottom: title at 10, subtitle at 57 and display at 100 units, each 40 units high.
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._titlelabel.getObject()),(int) (1*mostCurrent._roomdisplaymodule._rappx_h),(int) (10*mostCurrent._roomdisplaymodule._rappy_h),(int) (429.5d*mostCurrent._roomdisplaymodule._rappx_h),(int) (40*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._subtitlelabel.getObject()),(int) (6*mostCurrent._roomdisplaymodule._rappx_h),(int) (57*mostCurrent._roomdisplaymodule._rappy_h),(int) (425*mostCurrent._roomdisplaymodule._rappx_h),(int) (40*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._displaylabel.getObject()),(int) (5*mostCurrent._roomdisplaymodule._rappx_h),(int) (100*mostCurrent._roomdisplaymodule._rappy_h),(int) (420*mostCurrent._roomdisplaymodule._rappx_h),(int) (40*mostCurrent._roomdisplaymodule._rappy_h));
// Right column: backspace sits in the first key row at y 146, and OK below it spans 261 units,
// down to 471.
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._bsbutton.getObject()),(int) (328*mostCurrent._roomdisplaymodule._rappx_h),(int) (146*mostCurrent._roomdisplaymodule._rappy_h),(int) (98*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._okbutton.getObject()),(int) (328*mostCurrent._roomdisplaymodule._rappx_h),(int) (210*mostCurrent._roomdisplaymodule._rappy_h),(int) (98*mostCurrent._roomdisplaymodule._rappx_h),(int) (261*mostCurrent._roomdisplaymodule._rappy_h));
// Digit keys form three columns at x 4, 111 and 218, each 105 wide with 2-unit gaps; rows are
// 7-8-9 at y 146, 4-5-6 at 209 and 1-2-3 at 273.
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._onebutton.getObject()),(int) (4*mostCurrent._roomdisplaymodule._rappx_h),(int) (273*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._twobutton.getObject()),(int) (111*mostCurrent._roomdisplaymodule._rappx_h),(int) (273*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._threebutton.getObject()),(int) (218*mostCurrent._roomdisplaymodule._rappx_h),(int) (273*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._fourbutton.getObject()),(int) (4*mostCurrent._roomdisplaymodule._rappx_h),(int) (209*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._fivebutton.getObject()),(int) (111*mostCurrent._roomdisplaymodule._rappx_h),(int) (209*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._sixbutton.getObject()),(int) (218*mostCurrent._roomdisplaymodule._rappx_h),(int) (209*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._sevenbutton.getObject()),(int) (4*mostCurrent._roomdisplaymodule._rappx_h),(int) (146*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._eightbutton.getObject()),(int) (111*mostCurrent._roomdisplaymodule._rappx_h),(int) (146*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._ninebutton.getObject()),(int) (218*mostCurrent._roomdisplaymodule._rappx_h),(int) (146*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
// Bottom digit row at y 337; zero is one column wide here and activity_create may widen it to 319
// in mode 0.
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._zerobutton.getObject()),(int) (4*mostCurrent._roomdisplaymodule._rappx_h),(int) (337*mostCurrent._roomdisplaymodule._rappy_h),(int) (105*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
// zero2 covers the second and third columns (212 units wide, from x 111 to 323).
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._zero2button.getObject()),(int) (111*mostCurrent._roomdisplaymodule._rappx_h),(int) (337*mostCurrent._roomdisplaymodule._rappy_h),(int) (212*mostCurrent._roomdisplaymodule._rappx_h),(int) (63*mostCurrent._roomdisplaymodule._rappy_h));
// Cancel spans the three digit columns under the keypad, 319 units wide at y 404.
mostCurrent._keypadpanel.AddView((android.view.View)(mostCurrent._cancelbutton.getObject()),(int) (4*mostCurrent._roomdisplaymodule._rappx_h),(int) (404*mostCurrent._roomdisplaymodule._rappy_h),(int) (319*mostCurrent._roomdisplaymodule._rappx_h),(int) (67*mostCurrent._roomdisplaymodule._rappy_h));
 
return "";
}
/**
 * Each digit click only forwards its own digit to _adddigits, which does all the checks and
 * display updates.
 */
public static String  _cinque_click() throws Exception{
 
_adddigits("5");
 
return "";
}
/**
 * Down and up subs for the digit keys swap between bgray.png with dark text and black.png with
 * light text to show the press.
 */
public static String  _cinque_down() throws Exception{
mostCurrent._fivebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._fivebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _cinque_up() throws Exception{
mostCurrent._fivebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._fivebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * When _lockdevices is non-zero, lets the keypad show over the lock screen and asks the system to
 * dismiss the keyguard.
 */
public static String  _applywindowflags() throws Exception{
 //If enabled, show the activity over the keyguard and dismiss it
if (mostCurrent._roomdisplaymodule._lockdevices!=0) {
Reflection _reflection = new Reflection();
 //get the activity window
_reflection.Target = _reflection.GetActivity(processBA);
_reflection.Target = _reflection.RunMethod("getWindow");
// Both flags are ORed into one int and passed as a string together with the primitive type name
// the call expects.
_reflection.RunMethod2("addFlags",BA.NumberToString((int) (android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)),"java.lang.int");
 };
 
return "";
}
/**
 * Same pattern as the other digit clicks, forwarding "2".
 */
public static String  _due_click() throws Exception{
 
_adddigits("2");
 
return "";
}
public static String  _due_down() throws Exception{
mostCurrent._twobutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._twobutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _due_up() throws Exception{
mostCurrent._twobutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._twobutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * Creates fresh, uninitialized view wrappers and resets the entry state; it runs before
 * _activity_create on every creation.
 */
public static String  _globals() throws Exception{
mostCurrent._displaylabel = new anywheresoftware.b4a.objects.LabelWrapper();
RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext = "";
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._subtitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._okbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._zerobutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._zero2button = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._onebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._twobutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._threebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._fourbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._fivebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sixbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sevenbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._eightbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ninebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cancelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
RenmeMex.RenmeMexRoomDisplay.inputnumerico._decimalmode = false;
mostCurrent._keypadpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._backgroundpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Scale and sign are left at 0 here; _activity_create must run afterwards to set them to a power
// of ten and 1, since the value code divides by the scale.
RenmeMex.RenmeMexRoomDisplay.inputnumerico._decimalscale = 0;
RenmeMex.RenmeMexRoomDisplay.inputnumerico._sign = 0;
return "";
}
public static String  _nove_click() throws Exception{
 
_adddigits("9");
 
return "";
}
public static String  _nove_down() throws Exception{
mostCurrent._ninebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._ninebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _nove_up() throws Exception{
mostCurrent._ninebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._ninebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * Accepts the entry only when the display shows something, writes the formatted value to _maintext
 * and closes the keypad.
 */
public static String  _ok_click() throws Exception{
 //accept only if something was entered
if (mostCurrent._displaylabel.getText().length()>0) {
 //Convert to double and divide decimal part
if (_decimalmode==false) {
// Fixed-decimal result: the signed digits are divided by the scale and use mode decimals. Trace:
// sign -1, "1234", mode 2 gives -12.34.
mostCurrent._roomdisplaymodule._maintext = anywheresoftware.b4a.keywords.Common.NumberFormat2((_sign*mostCurrent._roomdisplaymodule._parsedoublesafe(mostCurrent.activityBA,RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext))/(double)_decimalscale,(int) (1),(int) (mostCurrent._roomdisplaymodule._mode),(int) (mostCurrent._roomdisplaymodule._mode),anywheresoftware.b4a.keywords.Common.False);
 }else {
 //Convert to double and send value
mostCurrent._roomdisplaymodule._maintext = anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._roomdisplaymodule._parsedoublesafe(mostCurrent.activityBA,mostCurrent._displaylabel.getText()),(int) (1),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
 //Close this activity
mostCurrent._activity.Finish();
 };
 
return "";
}
/**
 * Pressed look for OK: greendown.png with dark text; _ok_up restores greenup.png and white text.
 */
public static String  _ok_down() throws Exception{
mostCurrent._okbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"greendown.png").getObject()));
mostCurrent._okbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _ok_up() throws Exception{
mostCurrent._okbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"greenup.png").getObject()));
mostCurrent._okbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 
return "";
}
public static String  _otto_click() throws Exception{
 
_adddigits("8");
 
return "";
}
public static String  _otto_down() throws Exception{
mostCurrent._eightbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._eightbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _otto_up() throws Exception{
mostCurrent._eightbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._eightbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * Nothing in this activity needs process-wide globals.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Forwards "4"; like every digit click, _adddigits may refuse it.
 */
public static String  _quattro_click() throws Exception{
 
_adddigits("4");
 
return "";
}
/**
 * Down and up for the four key follow the same image swap as the other digit keys.
 */
public static String  _quattro_down() throws Exception{
mostCurrent._fourbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._fourbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _quattro_up() throws Exception{
mostCurrent._fourbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._fourbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * Forwards "6" to _adddigits.
 */
public static String  _sei_click() throws Exception{
 
_adddigits("6");
 
return "";
}
public static String  _sei_down() throws Exception{
mostCurrent._sixbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._sixbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _sei_up() throws Exception{
mostCurrent._sixbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._sixbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * Forwards "7" to _adddigits.
 */
public static String  _sette_click() throws Exception{
 
_adddigits("7");
 
return "";
}
public static String  _sette_down() throws Exception{
mostCurrent._sevenbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._sevenbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _sette_up() throws Exception{
mostCurrent._sevenbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._sevenbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * Forwards "3" to _adddigits.
 */
public static String  _tre_click() throws Exception{
 
_adddigits("3");
 
return "";
}
public static String  _tre_down() throws Exception{
mostCurrent._threebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._threebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _tre_up() throws Exception{
mostCurrent._threebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._threebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * Forwards "1" to _adddigits.
 */
public static String  _uno_click() throws Exception{
 
_adddigits("1");
 
return "";
}
public static String  _uno_down() throws Exception{
mostCurrent._onebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray.png").getObject()));
mostCurrent._onebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _uno_up() throws Exception{
mostCurrent._onebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black.png").getObject()));
mostCurrent._onebutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * Forwards "0", which passes the same length and value checks as any digit.
 */
public static String  _zero_click() throws Exception{
 
_adddigits("0");
 
return "";
}
/**
 * Zero swaps between bgray2.png and black2.png, matching its wider image.
 */
public static String  _zero_down() throws Exception{
mostCurrent._zerobutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"bgray2.png").getObject()));
mostCurrent._zerobutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64)));
 
return "";
}
public static String  _zero_up() throws Exception{
mostCurrent._zerobutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._roomdisplaymodule._createimagestatedrawable(mostCurrent.activityBA,"black2.png").getObject()));
mostCurrent._zerobutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)));
 
return "";
}
/**
 * The second zero key does one of three things: appends "00", adds a decimal comma, or toggles the
 * sign.
 */
public static String  _zero2_click() throws Exception{
// signkey is tested before decimalmode, so when both are set the key toggles the sign.
if (mostCurrent._roomdisplaymodule._signkey==false) {
if (_decimalmode==false) {
// "00" goes through _adddigits and counts as two characters against _maxdigits.
_adddigits("00");
 }else {
 //add the decimal comma once
if (mostCurrent._displaylabel.getText().equals("")==false && mostCurrent._displaylabel.getText().indexOf(",")==-1) {
mostCurrent._displaylabel.setText((Object)(mostCurrent._displaylabel.getText()+","));
};
// Copies the display back into the entry so later digits and backspace work on the text that now
// includes the comma.
RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext = mostCurrent._displaylabel.getText();
 };
 }else {
 //toggle the sign
RenmeMex.RenmeMexRoomDisplay.inputnumerico._sign = (int) (_sign*-1);
 //refresh the display
mostCurrent._displaylabel.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2((_sign*mostCurrent._roomdisplaymodule._parsedoublesafe(mostCurrent.activityBA,RenmeMex.RenmeMexRoomDisplay.inputnumerico.mostCurrent._numbertext))/(double)_decimalscale,(int) (1),(int) (mostCurrent._roomdisplaymodule._mode),(int) (mostCurrent._roomdisplaymodule._mode),anywheresoftware.b4a.keywords.Common.False)));
 };
 
return "";
}
}
