/*
 * Shows a landscape setup form whose labels, input fields and buttons are all built in code and
 * placed using scale factors read from the settings module. On a new instance, onCreate installs
 * an empty layout. WaitForLayout then polls until that layout has a size, and afterFirstLayout
 * creates the activity's BA and raises the globals, activity_create and activity_resume subs by
 * name through processBA. Button clicks reach the static _*_click methods through the event names
 * given to each view's Initialize. The static handlers reach views and settings only through
 * mostCurrent, so they need a created, current instance. Saving validates the entered numbers,
 * writes them into the settings module, stores them and closes the form.
 */
package RenmeMex.RenmeMexRoomDisplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import picenainformatica.gbutils.GBUtils;

public class setupfrm extends Activity implements B4AActivity{
	/**
	 * Instance that was most recently created or resumed; onPause sets it to null. Every static
	 * handler below reads its views and modules through this field.
	 */
	public static setupfrm mostCurrent;
	/**
	 * Set to false by each onCreate and to true by WaitForLayout, so the first-layout work runs at
	 * most once for each creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in this process finishes; onCreate uses it to choose
	 * process setup, and activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object created on the first onCreate and reused by every later
	 * instance; all events, hooks and sub lookups go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * that instance so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA, loads the sub table for this class
        // and records screen density. Any later creation skips that and closes a leftover paused
        // instance instead.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "RenmeMex.RenmeMexRoomDisplay", "RenmeMex.RenmeMexRoomDisplay.setupfrm");
            processBA.loadHtSubs(this.getClass());
            // BALayout keeps the density so that scaled sizes match this device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setupfrm).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView, or Android throws, so the window
		// features are set before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the previous instance's BA reference until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag here lets the WaitForLayout created next do the first-layout work for
		// this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to startFromActivity in both cases, but it is posted here, after 5 ms, only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a non-zero width. It then pins the
	 * layout params to the measured size and runs afterFirstLayout once. It does nothing if that
	 * work already ran or if the activity was paused (mostCurrent is null).
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the layout keeps that size
			// while views are added later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, runs the global initializers, then raises create
	 * and resume in that order. It ends early if another instance became current while this one
	 * was waiting for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "RenmeMex.RenmeMexRoomDisplay", "RenmeMex.RenmeMexRoomDisplay.setupfrm");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter so views created for this instance are numbered from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode path only: SHELL is raised once per process, and CREATE hands the activity
        // objects to the runtime before the wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "RenmeMex.RenmeMexRoomDisplay.setupfrm", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the main class first. initializeGlobals then gives mostCurrent
        // fresh view wrappers, which must exist before activity_create calls Initialize on them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setupfrm) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so any later creation in this process reports false.
		isFirst = false;
		// activity_create can lead to a pause or a new instance. In that case the resume below is
		// skipped, and onResume of the current instance takes care of it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setupfrm) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection on API 11 and above so the options menu is rebuilt; a failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
			    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Collects menu items in call order. The list is created on first use, and duplicates are kept
	 * as separate entries. onCreateOptionsMenu turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises its own event name in lower case with "_click" appended; for
			// example, an event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) { 
    // The home button is handled only by raising activity_actionbarhomeclick. Every other item
    // goes to the default handling, because the entries added above use click listeners instead.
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
    // The hook's result is ignored; the menu is always shown.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the sub exists, so no lookup fails for forms that
       // lack it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event with the clicked item's title as sender and always reports the click
	 * as consumed.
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
		return setupfrm.class;
	}
    /**
     * Cached results of the sub lookups; null means the lookup has not run yet, so each lookup
     * runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        boolean handled = false;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                handled = new HandleKeyDelayed().runDirectly(keyCode);
            }
        }
        if (handled)
            return true;
        else
		    return super.onKeyDown(keyCode, event);
			}
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        /**
         * Reads the sub's result. null or true means consumed. false with the back key finishes
         * the activity. With _activity_keypress below, back yields true, so back never closes this
         * form, while menu yields false and is not consumed.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
		
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same convention as key presses: a missing sub or a false result lets the system handle
        // the key-up.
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
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the activity pauses before afterFirstLayout has run; no
        // pause event is raised for that instance.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing() becomes the UserClosed argument, so pressing back or calling Finish
        // reports true, while being sent to the background reports false.
        BA.LogInfo("** Activity (setupfrm) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs from acting on
        // this paused instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume after creation is raised by afterFirstLayout; later resumes are posted
        // as a message so they run after the current lifecycle call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * current when the message runs; a pause in between makes mostCurrent null and skips it.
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
            BA.LogInfo("** Activity (setupfrm) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The full result goes to processBA; the hook receives only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which replaces every view wrapper on mostCurrent with a new,
	 * uninitialized one.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Looks up the main class of the running package by reflection and calls its static
			// initializeProcessGlobals. Any failure is rethrown unchecked, so creation stops.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * View wrappers for the form. _globals creates them and _initializeviews sets them up. The module
 * references after them supply stored values, the IP prefix and the scale factors used throughout.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitlebar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblipserver = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblipprefix = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtiplastoctet = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblroominterval = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtroominterval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblimageinterval = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtimageinterval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclockinterval = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtclockinterval = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnresethome = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpassword = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtpassword = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhost1 = null;
public RenmeMex.RenmeMexRoomDisplay.main _main = null;
public RenmeMex.RenmeMexRoomDisplay.RoomDisplayModule _settings = null;
public RenmeMex.RenmeMexRoomDisplay.servizio _servizio = null;
public RenmeMex.RenmeMexRoomDisplay.inputnumerico _inputnumerico = null;
/**
 * Returns false only for the menu key, which then passes to the system. Every other key returns
 * true and is consumed, so, for example, back leaves the form open.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return anywheresoftware.b4a.keywords.Common.Not(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU);
}
/**
 * The order matters. Landscape is forced first, then the settings module computes screen sizes and
 * scale factors, which _initializeviews reads. Only after the views exist are they filled with the
 * stored values, and the home-page button label is refreshed last.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
GBUtils.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
mostCurrent._settings._initscreenandpaths(mostCurrent.activityBA);
_showwhenlocked();
_initializeviews();
mostCurrent._edtiplastoctet.setText(mostCurrent._settings._ip);
// The prefix label shows the stored prefix with a trailing dot, so a prefix of 10.0.0 reads
// 10.0.0. beside the field for the last number.
mostCurrent._lblipprefix.setText(mostCurrent._main._ipprefix+".");
mostCurrent._edtpassword.setText(mostCurrent._settings._pin);
mostCurrent._edtroominterval.setText(mostCurrent._settings._intervallo);
mostCurrent._edtimageinterval.setText(mostCurrent._settings._intervalloimmagine);
mostCurrent._edtclockinterval.setText(mostCurrent._settings._intervalloorologio);
mostCurrent._edtheader.setText(mostCurrent._settings._intestazione);
mostCurrent._settings._homepackage = mostCurrent._settings._gethomepackagename(mostCurrent.activityBA);
_updatehomebuttontext();
return "";
}
/**
 * Nothing is stored on pause; edits are kept only through the Salva button.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Re-reads the default home package so the button label reflects changes made while the form was
 * hidden, such as in the system settings opened by _resettahome_click.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._settings._homepackage = mostCurrent._settings._gethomepackagename(mostCurrent.activityBA);
_updatehomebuttontext();
return "";
}
/**
 * Closes the form without writing anything, so all edits are discarded.
 */
public static String  _annulla_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Asks for confirmation and records the answer in _settings._closeconfirmed. If the home package
 * does not contain the checked text, a plain yes or no is enough. Otherwise yes also clears that
 * package's preferred-activity defaults through the package manager. The form finishes only when
 * confirmed.
 */
public static String  _chiudiapp_click() throws Exception{
boolean _result = false;
anywheresoftware.b4a.agraham.reflection.Reflection _reflct = null;
// Reset first, so a "No" answer in either branch leaves it false and the form stays open.
mostCurrent._settings._closeconfirmed =anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._settings._homepackage.contains("RenmeMex"))) { 
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Chiudo l'Applicazione?",mostCurrent._settings._titolo,"Si","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE;
if (_result) { 
mostCurrent._settings._closeconfirmed =anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Disattivare la HOMEPAGE"+anywheresoftware.b4a.keywords.Common.CRLF+"e chiudere l'Applicazione?",mostCurrent._settings._titolo,"Si","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
// clearPackagePreferredActivities is reached by reflection: context, then package manager, then
// the call with the package name as a String argument.
_reflct = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflct.Target = (Object)(_reflct.GetContext(processBA));
_reflct.Target = _reflct.RunMethod("getPackageManager");
_reflct.Target = _reflct.RunMethod2("clearPackagePreferredActivities",mostCurrent._settings._homepackage,"java.lang.String");
mostCurrent._settings._closeconfirmed =anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._settings._closeconfirmed) { 
mostCurrent._activity.Finish();};
return "";
}
/**
 * Called through the globals event on every creation, so each instance gets its own fresh
 * wrappers; they are not usable views until _initializeviews calls Initialize on them.
 */
public static String  _globals() throws Exception{
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitlebar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblipserver = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblipprefix = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtiplastoctet = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtheader = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblroominterval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtroominterval = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblimageinterval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtimageinterval = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblclockinterval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtclockinterval = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnresethome = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblpassword = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtpassword = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tabhost1 = new anywheresoftware.b4a.objects.TabHostWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Uses reflection on the current activity's window to add two flags combined with bitwise OR, so
 * the form appears over the lock screen and dismisses the keyguard. The flag value is passed as a
 * string with the type name "java.lang.int".
 */
public static String  _showwhenlocked() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetActivity(processBA));
_r.Target = _r.RunMethod("getWindow");
_r.RunMethod2("addFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD),"java.lang.int");
return "";
}
/**
 * Creates every view, styles it and adds it to the activity. Text sizes are multiplied by
 * _settings._scale. Positions and sizes are design units multiplied by _rappx_h horizontally and
 * _rappy_h vertically. For example, with _rappx_h at 1.5 the last-number field starts at 300 × 1.5
 * = 450 px.
 */
public static String  _initializeviews() throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _statelstdrw = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradin = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradout = null;
int[] _grcolor = null;
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbltitle.setTextSize((float) (34*mostCurrent._settings._scale));
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (71),(int) (68),(int) (68)));
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setText("Setup RenmeMex Room Display");
// The grey title bar and the transparent title share the same rectangle. The bar is added first,
// so the title text draws on top of it.
mostCurrent._lbltitlebar.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitlebar.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lbltitlebar.setTextSize((float) (34*mostCurrent._settings._scale));
mostCurrent._lbltitlebar.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbltitlebar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitlebar.setText("");
mostCurrent._lblipserver.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblipserver.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblipserver.setTextSize((float) (22*mostCurrent._settings._scale));
mostCurrent._lblipserver.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblipserver.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblipserver.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lblipserver.setText("IP del Server");
mostCurrent._lblipprefix.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblipprefix.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblipprefix.setTextSize((float) (25*mostCurrent._settings._scale));
mostCurrent._lblipprefix.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblipprefix.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lblipprefix.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._edtiplastoctet.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtiplastoctet.setTextSize((float) (25*mostCurrent._settings._scale));
mostCurrent._edtiplastoctet.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._edtiplastoctet.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtiplastoctet.setInputType(mostCurrent._edtiplastoctet.INPUT_TYPE_NUMBERS);
mostCurrent._edtiplastoctet.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtiplastoctet.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtiplastoctet.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblheader.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblheader.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblheader.setTextSize((float) (22*mostCurrent._settings._scale));
mostCurrent._lblheader.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblheader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lblheader.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblheader.setText("Intestazione");
mostCurrent._edtheader.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtheader.setTextSize((float) (25*mostCurrent._settings._scale));
mostCurrent._edtheader.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._edtheader.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtheader.setInputType(mostCurrent._edtiplastoctet.INPUT_TYPE_TEXT);
mostCurrent._edtheader.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtheader.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (200)));
mostCurrent._edtheader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblroominterval.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblroominterval.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblroominterval.setTextSize((float) (22*mostCurrent._settings._scale));
mostCurrent._lblroominterval.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblroominterval.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblroominterval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lblroominterval.setText("Intervallo Sala Secondi");
mostCurrent._edtroominterval.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtroominterval.setTextSize((float) (25*mostCurrent._settings._scale));
mostCurrent._edtroominterval.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._edtroominterval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtroominterval.setInputType(mostCurrent._edtiplastoctet.INPUT_TYPE_NUMBERS);
mostCurrent._edtroominterval.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtroominterval.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtroominterval.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblimageinterval.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblimageinterval.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblimageinterval.setTextSize((float) (22*mostCurrent._settings._scale));
mostCurrent._lblimageinterval.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblimageinterval.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblimageinterval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lblimageinterval.setText("Intervallo Immagine Sec.");
mostCurrent._edtimageinterval.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtimageinterval.setTextSize((float) (25*mostCurrent._settings._scale));
mostCurrent._edtimageinterval.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._edtimageinterval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtimageinterval.setInputType(mostCurrent._edtiplastoctet.INPUT_TYPE_NUMBERS);
mostCurrent._edtimageinterval.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtimageinterval.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtimageinterval.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblclockinterval.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblclockinterval.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblclockinterval.setTextSize((float) (22*mostCurrent._settings._scale));
mostCurrent._lblclockinterval.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblclockinterval.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblclockinterval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lblclockinterval.setText("Intervallo Orologio Sec.");
mostCurrent._edtclockinterval.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtclockinterval.setTextSize((float) (25*mostCurrent._settings._scale));
mostCurrent._edtclockinterval.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._edtclockinterval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtclockinterval.setInputType(mostCurrent._edtiplastoctet.INPUT_TYPE_NUMBERS);
mostCurrent._edtclockinterval.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtclockinterval.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtclockinterval.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The event name "ResettaHome" is what routes this button's clicks to _resettahome_click;
// "Annulla", "Salva" and "ChiudiApp" below do the same for their handlers.
mostCurrent._btnresethome.Initialize(mostCurrent.activityBA,"ResettaHome");
mostCurrent._btnresethome.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnresethome.setTextSize((float) (19*mostCurrent._settings._scale));
mostCurrent._btnresethome.setText("Reset Home Page");
mostCurrent._lblpassword.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblpassword.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblpassword.setTextSize((float) (22*mostCurrent._settings._scale));
mostCurrent._lblpassword.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblpassword.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblpassword.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lblpassword.setText("Password");
mostCurrent._edtpassword.Initialize(mostCurrent.activityBA,"");
mostCurrent._edtpassword.setTextSize((float) (25*mostCurrent._settings._scale));
mostCurrent._edtpassword.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._edtpassword.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edtpassword.setInputType(mostCurrent._edtiplastoctet.INPUT_TYPE_NUMBERS);
mostCurrent._edtpassword.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtpassword.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtpassword.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Numeric input with password masking hides the typed PIN.
mostCurrent._edtpassword.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
// One state-list wrapper and two gradient wrappers serve all three colored buttons. They are set
// up again with new colors before each button takes its background: yellow for back, green for
// save and red for close.
_statelstdrw = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_gradin = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gradout = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grcolor = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (164),(int) (164),(int) (0))};
_gradin.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),_grcolor);
_gradin.setCornerRadius((float) (mostCurrent._settings._bradius));
_gradout.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP")),_grcolor);
_gradout.setCornerRadius((float) (mostCurrent._settings._bradius));
_statelstdrw.Initialize();
// Pressed is added before Enabled because a state list uses the first matching entry. A pressed,
// enabled button therefore shows the reversed BOTTOM_TOP gradient, and the TOP_BOTTOM one shows
// otherwise.
_statelstdrw.AddState(_statelstdrw.State_Pressed,(android.graphics.drawable.Drawable)(_gradout.getObject()));
_statelstdrw.AddState(_statelstdrw.State_Enabled,(android.graphics.drawable.Drawable)(_gradin.getObject()));
mostCurrent._btncancel.Initialize(mostCurrent.activityBA,"Annulla");
mostCurrent._btncancel.setText("Indietro");
mostCurrent._btncancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btncancel.setBackground((android.graphics.drawable.Drawable)(_statelstdrw.getObject()));
mostCurrent._btncancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btncancel.setTextSize((float) (20*mostCurrent._settings._scale));
_grcolor = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (200),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (0))};
_gradin.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),_grcolor);
_gradin.setCornerRadius((float) (mostCurrent._settings._bradius));
_gradout.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP")),_grcolor);
_gradout.setCornerRadius((float) (mostCurrent._settings._bradius));
_statelstdrw.Initialize();
_statelstdrw.AddState(_statelstdrw.State_Pressed,(android.graphics.drawable.Drawable)(_gradout.getObject()));
_statelstdrw.AddState(_statelstdrw.State_Enabled,(android.graphics.drawable.Drawable)(_gradin.getObject()));
mostCurrent._btnsave.Initialize(mostCurrent.activityBA,"Salva");
mostCurrent._btnsave.setText("Salva");
mostCurrent._btnsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnsave.setBackground((android.graphics.drawable.Drawable)(_statelstdrw.getObject()));
mostCurrent._btnsave.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnsave.setTextSize((float) (20*mostCurrent._settings._scale));
_grcolor = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (0),(int) (0))};
_gradin.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),_grcolor);
_gradin.setCornerRadius((float) (mostCurrent._settings._bradius));
_gradout.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP")),_grcolor);
_gradout.setCornerRadius((float) (mostCurrent._settings._bradius));
_statelstdrw.Initialize();
_statelstdrw.AddState(_statelstdrw.State_Pressed,(android.graphics.drawable.Drawable)(_gradout.getObject()));
_statelstdrw.AddState(_statelstdrw.State_Enabled,(android.graphics.drawable.Drawable)(_gradin.getObject()));
mostCurrent._btnclose.Initialize(mostCurrent.activityBA,"ChiudiApp");
mostCurrent._btnclose.setText("Chiudi Applicazione");
mostCurrent._btnclose.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnclose.setBackground((android.graphics.drawable.Drawable)(_statelstdrw.getObject()));
mostCurrent._btnclose.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._btnclose.setTextSize((float) (20*mostCurrent._settings._scale));
// Coordinates are left, top, width and height in pixels, and the (int) casts truncate. The title
// row spans the full screen width and is 45 design units tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitlebar.getObject()),(int) (0),(int) (0),mostCurrent._settings._screenw_h,(int) (45*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),(int) (0),mostCurrent._settings._screenw_h,(int) (45*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblipserver.getObject()),(int) (10*mostCurrent._settings._rappx_h),(int) (80*mostCurrent._settings._rappy_h),(int) (400*mostCurrent._settings._rappx_h),(int) (30*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblipprefix.getObject()),(int) (175*mostCurrent._settings._rappx_h),(int) (77*mostCurrent._settings._rappy_h),(int) (130*mostCurrent._settings._rappx_h),(int) (30*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtiplastoctet.getObject()),(int) (300*mostCurrent._settings._rappx_h),(int) (70*mostCurrent._settings._rappy_h),(int) (80*mostCurrent._settings._rappx_h),(int) (50*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblroominterval.getObject()),(int) (10*mostCurrent._settings._rappx_h),(int) (180*mostCurrent._settings._rappy_h),(int) (250*mostCurrent._settings._rappx_h),(int) (30*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtroominterval.getObject()),(int) (300*mostCurrent._settings._rappx_h),(int) (170*mostCurrent._settings._rappy_h),(int) (80*mostCurrent._settings._rappx_h),(int) (50*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblimageinterval.getObject()),(int) (10*mostCurrent._settings._rappx_h),(int) (240*mostCurrent._settings._rappy_h),(int) (250*mostCurrent._settings._rappx_h),(int) (30*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtimageinterval.getObject()),(int) (300*mostCurrent._settings._rappx_h),(int) (230*mostCurrent._settings._rappy_h),(int) (80*mostCurrent._settings._rappx_h),(int) (50*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblclockinterval.getObject()),(int) (10*mostCurrent._settings._rappx_h),(int) (300*mostCurrent._settings._rappy_h),(int) (250*mostCurrent._settings._rappx_h),(int) (30*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtclockinterval.getObject()),(int) (300*mostCurrent._settings._rappx_h),(int) (290*mostCurrent._settings._rappy_h),(int) (80*mostCurrent._settings._rappx_h),(int) (50*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblheader.getObject()),(int) (400*mostCurrent._settings._rappx_h),(int) (180*mostCurrent._settings._rappy_h),(int) (390*mostCurrent._settings._rappx_h),(int) (30*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtheader.getObject()),(int) (400*mostCurrent._settings._rappx_h),(int) (230*mostCurrent._settings._rappy_h),(int) (390*mostCurrent._settings._rappx_h),(int) (50*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblpassword.getObject()),(int) (480*mostCurrent._settings._rappx_h),(int) (77*mostCurrent._settings._rappy_h),(int) (150*mostCurrent._settings._rappx_h),(int) (30*mostCurrent._settings._rappy_h));
// The password field is placed from the right edge: its left is screen width minus 110 units, and
// it is 100 wide. With a width of 1280 and _rappx_h of 1.6, that gives a left of 1104 and a 16 px
// gap on the right.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtpassword.getObject()),(int) (mostCurrent._settings._screenw_h-110*mostCurrent._settings._rappx_h),(int) (70*mostCurrent._settings._rappy_h),(int) (100*mostCurrent._settings._rappx_h),(int) (50*mostCurrent._settings._rappy_h));
// The bottom row, 410 units down, holds back, close and save left to right. Save ends at 610 + 180
// = 790 design units.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btncancel.getObject()),(int) (10*mostCurrent._settings._rappx_h),(int) (410*mostCurrent._settings._rappy_h),(int) (180*mostCurrent._settings._rappx_h),(int) (55*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnclose.getObject()),(int) (200*mostCurrent._settings._rappx_h),(int) (410*mostCurrent._settings._rappy_h),(int) (400*mostCurrent._settings._rappx_h),(int) (55*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnsave.getObject()),(int) (610*mostCurrent._settings._rappx_h),(int) (410*mostCurrent._settings._rappy_h),(int) (180*mostCurrent._settings._rappx_h),(int) (55*mostCurrent._settings._rappy_h));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnresethome.getObject()),(int) (396*mostCurrent._settings._rappx_h),(int) (288*mostCurrent._settings._rappy_h),(int) (398*mostCurrent._settings._rappx_h),(int) (58*mostCurrent._settings._rappy_h));
return "";
}
/**
 * A stored home package that is neither empty nor "android" means a specific default home is set.
 * That default is cleared, and system app settings are then opened for the resulting home app.
 * With no such package, the system home chooser is opened instead.
 */
public static String  _resettahome_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _it = null;
String _result = "";
anywheresoftware.b4a.agraham.reflection.Reflection _reflct = null;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
// An empty name and "android" are both treated as having no specific default home, the same test
// _updatehomebuttontext uses.
if (!mostCurrent._settings._homepackage.equals("") && !mostCurrent._settings._homepackage.equals("android")) { 
_result = mostCurrent._settings._gethomepackagename(mostCurrent.activityBA);
// clear the preferred home activities until a launcher is the default one
do {
// If clearing leaves no specific default, the stored package and button label are refreshed and
// the method ends without opening any settings screen.
if (_result.equals("") || _result.equals("android")) { 
mostCurrent._settings._homepackage = mostCurrent._settings._gethomepackagename(mostCurrent.activityBA);
_updatehomebuttontext();
return "";
 };
_reflct = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflct.Target = (Object)(_reflct.GetContext(processBA));
_reflct.Target = _reflct.RunMethod("getPackageManager");
// This is a do-while loop, so at least one clear always runs, even when the first name already
// contains "launcher". Example: x.app is cleared, the lookup returns y.launcher, and the loop
// exits.
_reflct.Target = _reflct.RunMethod2("clearPackagePreferredActivities",_result,"java.lang.String");
_result = mostCurrent._settings._gethomepackagename(mostCurrent.activityBA);
 } while (!_result.contains("launcher"));
try { 
// The data URI is "package:" followed by the name, which opens the details screen of the app left
// as the default home.
_it.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+_result);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_it.getObject()));
return "";
 } 
       catch (Exception e16) {
			// Each failure is recorded on processBA. The next screen is then tried: first app
			// details, then the applications list, then a message asking for manual removal.
			processBA.setLastException(e16);
try { 
_it.Initialize("android.settings.MANAGE_APPLICATIONS_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_it.getObject()));
return "";
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.Msgbox("Eliminare Manualmente"+anywheresoftware.b4a.keywords.Common.CRLF+"Le Impostazioni Predefinite di HOME","",mostCurrent.activityBA);
return "";
 }
 }
 };
// no default home set: open the home chooser
_it.Initialize("android.intent.action.MAIN","");
// Only the HOME category is added, so the chooser lists home apps.
_it.AddCategory("android.intent.category.HOME");
_it.setFlags((int) (54525952));
_it.SetComponent("android/com.android.internal.app.ResolverActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_it.getObject()));
return "";
}
/**
 * Validates the form, writes the values into the settings module, stores them with _salvasettings
 * and closes. The only early return is a rejected last number, which restores the field and
 * neither saves nor closes. Out-of-range intervals are replaced by defaults without being shown to
 * the user.
 */
public static String  _salva_click() throws Exception{
int _serveroctet = 0;
long _rocfg = 0L;
long _imcfg = 0L;
long _clcfg = 0L;
_serveroctet = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edtiplastoctet.getText())) { 
// The text is parsed as a double and truncated, so "12.7" becomes 12.
_serveroctet = (int) (Double.parseDouble(mostCurrent._edtiplastoctet.getText()));
// Rejected when equal to main's _iplastoctet, when negative, or when 255 or more; so 0 to 254
// passes, apart from main's own value. Example: "255" restores the stored value and returns.
if (mostCurrent._main._iplastoctet==_serveroctet || _serveroctet<0 || _serveroctet>=255) { 
mostCurrent._edtiplastoctet.setText(mostCurrent._settings._ip);
return "";
 };
 }else {
// For non-numeric text the field shows 0, _serveroctet stays 0, and saving goes on with that
// value.
mostCurrent._edtiplastoctet.setText(0);
 };
// The interval must be 5 to 30 seconds after truncation to long; anything else becomes 5. For
// example, "40" is stored as 5 and "7.9" as 7.
_rocfg = (long) (mostCurrent._settings._parsedoublesafe(mostCurrent.activityBA,mostCurrent._edtroominterval.getText()));
if (_rocfg<5 || _rocfg>30) { 
_rocfg = (long) (5);
 };
mostCurrent._settings._intervallo =_rocfg;
_imcfg = (long) (mostCurrent._settings._parsedoublesafe(mostCurrent.activityBA,mostCurrent._edtimageinterval.getText()));
// The image interval must be 0 to 20; anything else becomes 2.
if (_imcfg<0 || _imcfg>20) { 
_imcfg = (long) (2);
 };
mostCurrent._settings._intervalloimmagine =_imcfg;
_clcfg = (long) (mostCurrent._settings._parsedoublesafe(mostCurrent.activityBA,mostCurrent._edtclockinterval.getText()));
// The clock interval must be 0 to 20; anything else becomes 5.
if (_clcfg<0 || _clcfg>20) { 
_clcfg = (long) (5);
 };
mostCurrent._settings._intervalloorologio =_clcfg;
// Semicolons become spaces before trimming, so the stored header contains no ';'. For example, "
// Sala;A " becomes "Sala A".
mostCurrent._settings._intestazione =mostCurrent._edtheader.getText().replace(";"," ").trim();
mostCurrent._settings._ip =_serveroctet;
mostCurrent._settings._pin =mostCurrent._edtpassword.getText().trim();
// Settings are stored before Finish, so the values written above are persisted even though the
// form closes right after.
mostCurrent._settings._salvasettings(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Sets the home-page button label from the stored package. Empty or "android" means no specific
 * default home and gives the set label; any other value gives the clear label.
 */
public static String  _updatehomebuttontext() throws Exception{
if (mostCurrent._settings._homepackage.equals("") || mostCurrent._settings._homepackage.equals("android")) { 
mostCurrent._btnresethome.setText("Imposta Home Page");
 }else {
mostCurrent._btnresethome.setText("Azzera Home Page");
 };
return "";
}
}
