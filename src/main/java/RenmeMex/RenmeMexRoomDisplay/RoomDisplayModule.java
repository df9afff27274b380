/*
 * Static helpers and process-wide state for a display app that shows rotating images and a
 * heading. _process_globals sets the defaults. _initscreenandpaths fills _pathbase (internal
 * storage) and _pathimmagini (the image folder found by _findsdcard) and computes the scale
 * factors. _loadsettings, _salvasettings and _loadlista use those paths, so _initscreenandpaths
 * must run before them. Network state goes through _connected, _updatewifi and _setwifistate,
 * which cache the MAC in _mac and store the IP prefix and last octet in fields of _main. The rest
 * are drawable builders and small string and number helpers.
 */
package RenmeMex.RenmeMexRoomDisplay;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

import picenainformatica.gbutils.GBUtils;

public class RoomDisplayModule {
	/**
	 * Single instance created when the class loads; static methods reach _main's IP fields through
	 * it.
	 */
	private static RoomDisplayModule mostCurrent = new RoomDisplayModule();
	public static String _titolo = "";
	public static String _sottotitolo = "";
	public static GBUtils _utils = null;
    /**
     * Mutable record type: callers must call Initialize to set IsInitialized and reset the fields,
     * and toString formats it through BA.TypeToString.
     */
    public static class _salatype{
        public boolean IsInitialized;
        public int Tavolo;
        public String AliasTavolo;
        public double Coperti;
        public int Icona;
        public int TavoloFiglio;
        public int Stato;
        public String StatoT;
        /**
         * Sets IsInitialized to true and resets every other field to zero or the empty string.
         */
        public void Initialize() {
            IsInitialized = true;
            Tavolo = 0;
            AliasTavolo = "";
            Coperti = 0;
            Icona = 0;
            TavoloFiglio = 0;
            Stato = 0;
            StatoT = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
	public static String _piede = "";
	/**
	 * Raw directory listing of _pathimmagini, sorted by _loadlista; it can include non-image
	 * names.
	 */
	public static anywheresoftware.b4a.objects.collections.List _files = null;
	/**
	 * Image file names filtered by _loadlista; when none are found it holds a single empty string,
	 * so it is never zero-length after a load.
	 */
	public static String[] _immagini;
	/**
	 * Current position in _immagini; _loadlista resets it to 0 when it falls past the end of a
	 * shorter list.
	 */
	public static int _indiceimmagini = 0;
	public static String _maintext = "";
	public static String _pin = "";
	public static long _intervallo = 0;
	public static long _intervalloimmagine = 0;
	public static long _intervalloorologio = 0;
	public static String _intestazione = "";
	public static long _timeoutwifi = 0;
	public static int _max_rssi = 0;
	public static int _min_rssi = 0;
	public static float _rappx_v = 0f;
	public static float _rappy_v = 0f;
	public static float _rappx_h = 0f;
	public static float _rappy_h = 0f;
	public static float _scale = 0f;
	public static int _w = 0;
	public static int _h = 0;
	public static int _screenw_h = 0;
	public static int _screenh_h = 0;
	public static int _bradius = 0;
	public static String _codicetrovato = "";
	public static String _ttemp = "";
	public static int _mode = 0;
	public static double _maxvalue = 0;
	public static double _d2 = 0;
	public static int _maxdigits = 0;
	public static boolean _masked = false;
	public static boolean _signkey = false;
	public static String _testo = "";
    public static String _mac = "";
	public Common __c = null;
	public main _main = null;
	public servizio _servizio = null;
	public inputnumerico _inputnumerico = null;
	public setupfrm _setupfrm = null;
	public static String _homepackage = "";
	public static String _pathbase = "";
	public static String _pathimmagini = "";
	public static int _lockdevices = 0;
	public static int _locktime = 0;
	public static int _nriga = 0;
	public static boolean _crondisp = false;
	public static int _ip = 0;
	public static boolean _closeconfirmed = false;
	/**
	 * Sixteen two-slot bitmap arrays; _process_globals creates every slot as an uninitialized
	 * BitmapWrapper.
	 */
	public static CanvasWrapper.BitmapWrapper[] _ret1 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret2 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret3 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret4 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret5 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret6 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret7 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret8 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret9 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret10 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret11 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret12 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret13 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret14 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret15 = null;
	public static CanvasWrapper.BitmapWrapper[] _ret16 = null;
	/**
	 * The module exposes only static members, so there is no instance object to return.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Resets the settings to built-in defaults, then overrides them from Settings.dat in _pathbase
	 * when that file exists. Each line has the form key;value. Lines without a semicolon and
	 * unknown keys are skipped, and the order of lines does not matter.
	 */
	public static String  _loadsettings(BA ba) throws Exception{
		_ip = (int) (0);
		_pin = "1234";
		_intervallo = (long) (15);
		_intervalloimmagine = (long) (2);
		_intervalloorologio = (long) (5);
		_intestazione = "Benvenuti";
		if (File.Exists(_pathbase,"Settings.dat")) { 
			File.TextReaderWrapper _tr = new File.TextReaderWrapper();
			String[] _ls = null;
			String _riga = "";
			_tr.Initialize(File.OpenInput(_pathbase,"Settings.dat").getObject());
			_ls = new String[(int) (0)];
			Arrays.fill(_ls,"");
			try {
			while (_tr.Ready()) {
				// A null line becomes "" through _safetrim, and that line is then skipped.
				_riga = _safetrim(ba,_tr.ReadLine());
				if (_riga.indexOf(";")>-1) {
					_ls = _riga.split(";",-1);
					// Keys match exactly and are case-sensitive. The pin is stored under the empty
					// key, which is the same key _salvasettings writes. A key with no text after
					// the semicolon yields "", and parseDouble throws on it for the numeric keys.
					switch (BA.switchObjectToInt(_ls[(int) (0)],"intervallo","intervalloorologio","intervalloimmagine","serverip","","intestazione")) {
					case 0: {
						// Values are parsed as double and truncated, so "15.7" gives 15.
						// Non-numeric text throws out of the method after the finally block closes
						// the reader.
						_intervallo = (long) (Double.parseDouble(_ls[(int) (1)]));
						break; }
					case 1: {
						_intervalloorologio = (long) (Double.parseDouble(_ls[(int) (1)]));
						break; }
					case 2: {
						_intervalloimmagine = (long) (Double.parseDouble(_ls[(int) (1)]));
						break; }
					case 3: {
						_ip = (int) (Double.parseDouble(_ls[(int) (1)]));
						break; }
					case 4: {
						_pin = _ls[(int) (1)];
						break; }
					case 5: {
						_intestazione = _ls[(int) (1)];
						break; }
					}
				}
			}
			} finally {
			_tr.Close();
			}
		}
		return "";
	}
	// Looks for an external card among known mount points, falling back to the root external directory
	public static String  _findsdcard(BA ba) throws Exception{
		String _lpath = "";
		String _spath = "";
		boolean _blnfound = false;
		int _step = 0;
		// The first candidate is external_sd under the external root, or under internal storage
		// when external storage is not writable.
		_lpath = (File.getExternalWritable()) ? (File.getDirRootExternal()) : (File.getDirInternal());
		_spath = _lpath+"/external_sd";
		_step = (int) (0);
		_blnfound = true;
		while (_blnfound) { 
			// File.Exists with an empty name tests the directory itself.
			if (File.Exists(_spath,"")) { 
				_makeappdir(ba,_spath);
				try {
					List _diritems = new List();
					_diritems.Initialize();
					// The app folder is listed to confirm the card is readable. An initialized
					// list selects this card path.
					_diritems = File.ListFiles(_spath+"/RenmeMexRoomDisplay/");
					if (_diritems.IsInitialized()) { 
						_blnfound = false;
						_lpath = _spath;
					}
				} 
				catch (Exception e18) {
					((ba.processBA == null) ? ba : ba.processBA).setLastException(e18);
					_lpath = File.getDirRootExternal();
					_makeappdir(ba,_lpath);
					_blnfound = false;
				}
			}
			else {
				switch (_step) {
				case 0: {
					// _lpath is cleared so the next two candidates are the absolute paths /sdcard2
					// and then /extsd. When none exists, the default branch uses the external
					// root.
					_lpath = "";
					_spath = _lpath+"/sdcard2";
					_step = (int) (1);
					break; }
				case 1: {
					_spath = _lpath+"/extsd";
					_step = (int) (2);
					break; }
				default: {
					_lpath = File.getDirRootExternal();
					_makeappdir(ba,_lpath);
					_blnfound = false;
					break; }
				}
			}
		}
		return _lpath;
	}
	/**
	 * Rebuilds _immagini from _pathimmagini in two passes over the sorted listing. The first pass
	 * counts the matching names, and the second fills an array of exactly that size, in ascending
	 * name order.
	 */
	public static String  _loadlista(BA ba) throws Exception{
		int _j = 0;
		int _count = 0;
		String _itemnome = "";
		_immagini = new String[(int) (0+1)];
		Arrays.fill(_immagini,"");
		_immagini[(int) (0)] = "";
		_files = File.ListFiles(_pathimmagini);
		if (_files.getSize()>0) { 
			_files.Sort(true);
			{
				final int step5 = 1;
				final int limit5 = (int) (_files.getSize()-1);
				for (_j = (int) (0) ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
					_itemnome = BA.ObjectToString(_files.Get(_j));
					// The match is a case-insensitive substring test, so "a.JPG" and "x.png.old"
					// both count.
					if (_itemnome.toLowerCase().indexOf(".jpg")>-1 || _itemnome.toLowerCase().indexOf(".bmp")>-1 || _itemnome.toLowerCase().indexOf(".png")>-1) { 
						_count = (int) (_count+1);
					}
				}
			};
			if (_count>0) { 
				// The second pass must repeat the first pass's test exactly, or _count would index
				// past the array.
				_immagini = new String[(int) (_count)];
				Arrays.fill(_immagini,"");
				_count = (int) (0);
				{
					final int step13 = 1;
					final int limit13 = (int) (_files.getSize()-1);
					for (_j = (int) (0) ; (step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13); _j = ((int)(0 + _j + step13)) ) {
						_itemnome = BA.ObjectToString(_files.Get(_j));
						if (_itemnome.toLowerCase().indexOf(".jpg")>-1 || _itemnome.toLowerCase().indexOf(".bmp")>-1 || _itemnome.toLowerCase().indexOf(".png")>-1) { 
							_immagini[_count] = _itemnome;
							_count = (int) (_count+1);
						}
					}
				};
			}
		}
		// This keeps the slideshow index valid after the folder shrinks. For example, index 5 with
		// 3 images resets to 0.
		if (_indiceimmagini>=_immagini.length) { 
			_indiceimmagini = (int) (0);
		}
		return "";
	}
	/**
	 * Asks the PackageManager through reflection which activity resolves a MAIN intent with the
	 * HOME category, and returns that activity's package name. It returns "" when nothing
	 * resolves.
	 */
	public static String  _gethomepackagename(BA ba) throws Exception{
		String _packagename = "";
		Object _homeinfo = null;
		IntentWrapper _iw = new IntentWrapper();
		Reflection _r = new Reflection();
		_iw.Initialize("android.intent.action.MAIN","");
		_iw.AddCategory("android.intent.category.HOME");
		_r.Target = _r.GetContext(((ba.processBA == null) ? ba : ba.processBA));
		_r.Target = _r.RunMethod("getPackageManager");
		// The int 0 is passed as the flags argument, so no extra match flags are applied.
		_homeinfo = _r.RunMethod4("resolveActivity",new Object[]{(Object)(_iw.getObject()),(Object)(0)},new String[]{"android.content.Intent","java.lang.int"});
		if (_homeinfo==null){ 
			_packagename = "";
		}
		else {
			_r.Target = _homeinfo;
			_r.Target = _r.GetField("activityInfo");
			_r.Target = _r.GetField("applicationInfo");
			_packagename = BA.ObjectToString(_r.GetField("packageName"));
		}
		return _packagename;
	}
	/**
	 * With _lockdevices nonzero, it disables the keyguard through a KeyguardLock and sets window
	 * flags so the current activity shows over and dismisses the lock screen. With _lockdevices at
	 * 0, it re-enables the keyguard.
	 */
	public static String  _blocco(BA ba) throws Exception{
		Reflection _r = new Reflection();
		Reflection _reflector = new Reflection();
		_r.Target = _r.GetContext(((ba.processBA == null) ? ba : ba.processBA));
		_r.Target = _r.RunMethod2("getSystemService","keyguard","java.lang.String");
		_r.Target = _r.RunMethod2("newKeyguardLock","keyguard","java.lang.String");
		if (_lockdevices!=0) { 
			_r.RunMethod("disableKeyguard");
			_reflector.Target = _reflector.GetActivity(((ba.processBA == null) ? ba : ba.processBA));
			_reflector.Target = _reflector.RunMethod("getWindow");
			// The two flags are OR-ed into one int and passed as a decimal string, which
			// Reflection converts back to int.
			_reflector.RunMethod2("addFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD),"java.lang.int");
		}
		else {
			_r.RunMethod("reenableKeyguard");
		}
		return "";
	}
	/**
	 * Darkens or brightens a color by scaling its red, green and blue channels and leaving alpha
	 * unchanged.
	 */
	public static int  _foscolore(BA ba,int _color,float _factor) throws Exception{
		int[] _argb = null;
		int _i = 0;
		// The four channels are split with masks and unsigned shifts, so alpha 0xFF becomes 255
		// and not -1.
		_argb = new int[]{Bit.UnsignedShiftRight(Bit.And(_color,(int)(0xff000000)),(int)(24)),Bit.UnsignedShiftRight(Bit.And(_color,(int)(0xff0000)),(int)(16)),Bit.UnsignedShiftRight(Bit.And(_color,(int)(0xff00)),(int)(8)),Bit.And(_color,(int)(0xff))};
		{
			final int step2 = 1;
			final int limit2 = 3;
			_i = (int) (1) ;
			// Indices 1 to 3 are scaled and the results are truncated. For example, 0xFF8040C0
			// with factor 0.6 gives R 128→76, G 64→38, B 192→115, alpha 255. A factor above 1 can
			// push a channel past 255.
			for (;((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) ;_i += step2 ) {
				_argb[_i] = (int) (_argb[_i]*_factor);
			}
		};
		return Colors.ARGB(_argb[(int) (0)],_argb[(int) (1)],_argb[(int) (2)],_argb[(int) (3)]);
	}
	/**
	 * Fills _mac once from the current Wi-Fi info, with separators removed and in upper case. It
	 * then splits the device IP into _main's prefix and last octet. It returns early when both are
	 * already set. On any failure both are cleared and Wi-Fi is switched on.
	 */
	public static String  _updatewifi(BA ba) throws Exception{
		try {
			// The MAC is read only while _mac is empty, so it is cached for the life of the
			// process.
			if (_mac.equals("")) { 
				try {
					_utils.LoadWifi(((ba.processBA == null) ? ba : ba.processBA));
					_mac = _utils.GetCurrentWifiInfo().MacAddress.replace(":","").toUpperCase().replace(".","");
				} catch (Exception e7) {
					((ba.processBA == null) ? ba : ba.processBA).setLastException(e7);_mac = "";
				}
			}
			// A cached prefix only counts when the last octet is nonzero, so an address ending in
			// .0 is read again on every call.
			if (mostCurrent._main._ipprefix.equals("")==false && mostCurrent._main._iplastoctet!=0) { 
				return "";
			}
			else {
				try {
					mostCurrent._main._ipprefix = _utils.GetMyIP();
				} catch (Exception e13) {
					((ba.processBA == null) ? ba : ba.processBA).setLastException(e13);}
				if (mostCurrent._main._ipprefix==null) { 
					mostCurrent._main._ipprefix = "";
				}
			}
			if (mostCurrent._main._ipprefix.equals("")==false) { 
				try {
					mostCurrent._main._iplastoctet = (int) (_parsedoublesafe(ba,mostCurrent._main._ipprefix.substring((int) (mostCurrent._main._ipprefix.lastIndexOf(".")+1))));
					mostCurrent._main._ipprefix = mostCurrent._main._ipprefix.substring((int) (0),(int) (mostCurrent._main._ipprefix.lastIndexOf(".")));
				} catch (Exception e24) {
					((ba.processBA == null) ? ba : ba.processBA).setLastException(e24);mostCurrent._main._ipprefix = "";
					mostCurrent._main._iplastoctet = (int) (0);
					_setwifistate(ba,true);
				}
			}
			else {
				mostCurrent._main._ipprefix = "";
				mostCurrent._main._iplastoctet = (int) (0);
				_setwifistate(ba,true);
			}
		} catch (Exception e30) {
			((ba.processBA == null) ? ba : ba.processBA).setLastException(e30);mostCurrent._main._ipprefix = "";
			mostCurrent._main._iplastoctet = (int) (0);
			_setwifistate(ba,true);
		}
		return "";
	}
	/**
	 * Builds a button background from three gradient shapes with corner radius _bradius. The
	 * enabled and disabled shapes run from the base color to a darker color (factor 0.6) top to
	 * bottom, and the pressed shape reverses the gradient.
	 */
	public static StateListDrawable  _getselector(BA ba,int _idefault,String _sdisabledcolor) throws Exception{
		StateListDrawable _ret = null;
		GradientDrawable _shapeenabled = null;
		GradientDrawable _shapepressed = null;
		GradientDrawable _shapedisabled = null;
		int[] _colors = null;
		int[] _colors2 = null;
		_ret = new StateListDrawable();
		_shapeenabled = new GradientDrawable();
		_shapepressed = new GradientDrawable();
		_shapedisabled = new GradientDrawable();
		_colors = new int[(int) (2)];
		_colors[(int) (0)] = _idefault;
		_colors[(int) (1)] = _foscolore(ba,_colors[(int) (0)],(float) (0.6));
		_colors2 = new int[(int) (2)];
		// The disabled color arrives as decimal text of the int color, so it must be numeric, or
		// parseDouble throws.
		_colors2[(int) (0)] = (int) (Double.parseDouble(_sdisabledcolor));
		_colors2[(int) (1)] = _foscolore(ba,_colors2[(int) (0)],(float) (0.6));
		_shapeenabled.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
		_shapeenabled.setCornerRadius(_bradius);
		_shapepressed.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_colors);
		_shapepressed.setCornerRadius(_bradius);
		_shapedisabled.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors2);
		_shapedisabled.setCornerRadius(_bradius);
		_ret.Initialize();
		// States are matched in the order they were added, and a pressed button is also enabled,
		// so the pressed state must come first.
		_ret.AddState(android.R.attr.state_pressed,_shapepressed.getObject());
		_ret.AddState(android.R.attr.state_enabled,_shapeenabled.getObject());
		_ret.AddState(-android.R.attr.state_enabled,_shapedisabled.getObject());
		return _ret;
	}
	/**
	 * Both parts are evaluated by the caller before the choice, so this does not skip the side
	 * effects of the unused branch.
	 */
	public static Object  _iif(BA ba,boolean _expression,Object _truepart,Object _falsepart) throws Exception{
		if (_expression) { 
			return _truepart;
		}
		else {
			return _falsepart;
		}
	}
	/**
	 * Loads an asset bitmap and uses the same image for the enabled and disabled states, so the
	 * view looks the same in both.
	 */
	public static StateListDrawable  _createimagestatedrawable(BA ba,String _sfilename) throws Exception{
		StateListDrawable _ret = null;
		BitmapDrawable _bd = null;
		CanvasWrapper.BitmapWrapper _resbit = null;
		_ret = new StateListDrawable();
		_bd = new BitmapDrawable();
		_resbit = new CanvasWrapper.BitmapWrapper();
		_resbit.Initialize(File.getDirAssets(),_sfilename);
		_bd.Initialize((android.graphics.Bitmap)(_resbit.getObject()));
		_ret.Initialize();
		_ret.AddState(android.R.attr.state_enabled,_bd.getObject());
		_ret.AddState(-android.R.attr.state_enabled,_bd.getObject());
		return _ret;
	}
	// Busy-waits for the given number of milliseconds while still processing events
	public static String  _ritardo(BA ba,long _millisecondi) throws Exception{
		long _t = 0L;
		_t = DateTime.getNow();
		// The loop runs against a fixed deadline, so zero or a negative delay returns at once.
		while (_t+_millisecondi>DateTime.getNow()) { 
			Common.DoEvents();
		}
		return "";
	}
	/**
	 * Resets every process global to its start value and recreates the utility object and the file
	 * list. The interval and pin defaults here differ from those _loadsettings assigns, and
	 * _loadsettings overrides them when it runs.
	 */
	public static String _process_globals() throws Exception{
		_titolo = BA.__b(new byte[]{}, 536228);
		_sottotitolo = BA.__b(new byte[]{}, 169219);
		_utils = new GBUtils();
		_piede = BA.__b(new byte[]{}, 635349);
		_files = new anywheresoftware.b4a.objects.collections.List();
		_immagini = new String[(int) (0+1)];
		Arrays.fill(_immagini,"");
		_indiceimmagini = 0;
		_maintext = BA.__b(new byte[]{}, 576872);
		_pin = "";
		// Interval values are plain counts; their unit is defined by the code that consumes them.
		_intervallo = 5;
		_intervalloimmagine = 2;
		_intervalloorologio = 5;
		_intestazione = BA.__b(new byte[]{}, 19946);
		_timeoutwifi = 0;
		_max_rssi = -55;
		_min_rssi = -100;
		_rappx_v = 0f;
		_rappy_v = 0f;
		_rappx_h = 0f;
		_rappy_h = 0f;
		_scale = 0f;
		_w = 0;
		_h = 0;
		_screenw_h = 0;
		_screenh_h = 0;
		_bradius = 0;
		_codicetrovato = "";
		_ttemp = "";
		_mode = 0;
		_maxvalue = 0;
		_d2 = 0;
		_maxdigits = 0;
		_masked = false;
		_signkey = false;
		_testo = "";
		_mac = "";
		_homepackage = "";
		_pathbase = "";
		_pathimmagini = "";
		_lockdevices = 1;
		_locktime = 1;
		_nriga = 0;
		_crondisp = false;
		_ip = 0;
		_closeconfirmed = false;
		// Each of the sixteen arrays gets two fresh, uninitialized bitmap wrappers.
		_ret1 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret1.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret1[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret2 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret2.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret2[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret3 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret3.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret3[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret4 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret4.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret4[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret5 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret5.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret5[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret6 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret6.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret6[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret7 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret7.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret7[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret8 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret8.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret8[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret9 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret9.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret9[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret10 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret10.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret10[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret11 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret11.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret11[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret12 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret12.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret12[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret13 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret13.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret13[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret14 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret14.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret14[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret15 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret15.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret15[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		_ret16 = new CanvasWrapper.BitmapWrapper[(int) (2)];
		{
			int d0 = _ret16.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_ret16[i0] = new CanvasWrapper.BitmapWrapper();
			}
		}
		;
		return "";
	}
	/**
	 * Returns at most the first _numchars characters. For example, ("abcdef", 3) gives "abc", and
	 * ("abcdef", 10) gives "abcdef". A negative count throws.
	 */
	public static String  _left(BA ba,String _str,long _numchars) throws Exception{
		long _i = 0L;
		_i = _numchars;
		if (_i>_str.length()) { 
			_i = _str.length();
		}
		return _str.substring((int) (0),(int) (_i));
	}
	// 1-based substring of the given length
	public static String  _mid(BA ba,String _str,int _start,int _length) throws Exception{
		// For example, ("abcdef", 2, 3) gives substring(1, 4), which is "bcd". Nothing is clamped,
		// so a range past the end throws.
		return _str.substring((int) (_start-1),(int) (_start+_length-1));
	}
	/**
	 * Concatenates _str _times times; zero or a negative count gives "".
	 */
	public static String  _replicate(BA ba,String _str,int _times) throws Exception{
		String _ret = "";
		int _i = 0;
		for (_i = 1; _i <= _times; _i++) {
			_ret = _ret+_str;
		}
		return _ret;
	}
	/**
	 * Sets the date pattern to day-month-year with dashes and returns the current time in
	 * milliseconds.
	 */
	public static long  _initdateformat(BA ba,boolean _withtime) throws Exception{
		DateTime.setDateFormat("dd-MM-yyyy");
		if (_withtime) { 
			DateTime.setTimeFormat("");
		}
		else {
			DateTime.setTimeFormat("");
		}
		return DateTime.getNow();
	}
	/**
	 * A null input makes trim throw, and the method returns "" for it.
	 */
	public static String  _safetrim(BA ba,String _in) throws Exception{
		String _out = "";
		try {
			_out = _in.trim();
		} catch (Exception e3) {
			((ba.processBA != null) ? ba.processBA : ba).setLastException(e3);_out = "";
		}
		return _out;
	}
	/**
	 * Returns the last _numchars characters, clamped to the length. For example, ("abcdef", 2)
	 * gives substring(4), which is "ef".
	 */
	public static String  _right(BA ba,String _str,long _numchars) throws Exception{
		long _i = 0L;
		_i = _numchars;
		if (_i>_str.length()) { 
			_i = _str.length();
		}
		return _str.substring((int) (_str.length()-_i));
	}
	/**
	 * Rewrites Settings.dat from scratch in the key;value format that _loadsettings reads. If the
	 * delete fails, the file is still overwritten because append is false.
	 */
	public static String  _salvasettings(BA ba) throws Exception{
		File.TextWriterWrapper _tw = null;
		if (File.Exists(_pathbase,"Settings.dat")) { 
			try {
				File.Delete(_pathbase,"Settings.dat");
			} catch (Exception e4) {
				((ba.processBA != null) ? ba.processBA : ba).setLastException(e4);}
		}
		_tw = new File.TextWriterWrapper();
		_tw.Initialize(File.OpenOutput(_pathbase,"Settings.dat",false).getObject());
		_tw.WriteLine("serverip"+";"+BA.NumberToString(_ip));
		_tw.WriteLine("intervallo"+";"+BA.NumberToString(_intervallo));
		_tw.WriteLine("intervalloorologio"+";"+BA.NumberToString(_intervalloorologio));
		_tw.WriteLine("intervalloimmagine"+";"+BA.NumberToString(_intervalloimmagine));
		// The heading must not contain a semicolon, because _loadsettings keeps only the field
		// after the first one.
		_tw.WriteLine("intestazione"+";"+_intestazione);
		_tw.WriteLine(""+";"+_pin);
		_tw.Close();
		return "";
	}
	/**
	 * Calls WifiManager.setWifiEnabled through reflection; the boolean is passed as the text
	 * "true" or "false" and converted by Reflection.
	 */
	public static String  _setwifistate(BA ba,boolean _stato) throws Exception{
		Reflection _r2 = new Reflection();
		_r2.Target = _r2.GetContext(((ba.processBA != null) ? ba.processBA : ba));
		_r2.Target = _r2.RunMethod2("getSystemService","wifi","java.lang.String");
		_r2.RunMethod2("setWifiEnabled",BA.ObjectToString(_stato),"java.lang.boolean");
		return "";
	}
	/**
	 * _splitchar is a regular expression, so "." or "|" must be escaped to split on the literal
	 * character.
	 */
	public static String[]  _split(BA ba,String _textstrip,String _splitchar) throws Exception{
		return Regex.Split(_splitchar,_textstrip);
	}
	/**
	 * Resolves the home package and the paths, then computes the scale factors against an 800x480
	 * reference. The utility object is initialized before DisplayDensity is used.
	 */
	public static String  _initscreenandpaths(BA ba) throws Exception{
		int _larghezza = 0;
		int _altezza = 0;
		_homepackage = _gethomepackagename(ba);
		_pathbase = File.getDirInternal();
		_utils.Initialize(((ba.processBA == null) ? ba : ba.processBA));
		_pathimmagini = _findsdcard(ba)+"/RenmeMexRoomDisplay";
		_larghezza = Common.PerXToCurrent((float) (100),ba);
		_altezza = Common.PerYToCurrent((float) (100),ba);
		// Only the current orientation's pair is filled here. The block keeps running while the
		// other pair is still zero, so each orientation is measured once and later calls skip it.
		if (_w==0 || _screenw_h==0 || _h==0 || _screenh_h==0) { 
			// Scale factors relative to an 800x480 reference layout
			if (_larghezza>_altezza) { 
				_screenw_h = _larghezza;
				_screenh_h = _altezza;
				// For example, a 1280x800 landscape screen gives 1.6 and 1.667. The smaller
				// factor, 1.6, is divided by density (2 gives 0.8), and _bradius is int(1.6*6) =
				// 9.
				_rappx_h = (float) (_screenw_h/(double)(800));
				_rappy_h = (float) (_screenh_h/(double)(480));
				if (_rappx_h>_rappy_h) { 
					_scale = _rappy_h;
				}
				else {
					_scale = _rappx_h;
				}
				_scale = (float) ((double)_scale/_utils.DisplayDensity());
				_bradius = (int) (_rappx_h*6);
			}
			else {
				_w = _larghezza;
				_h = _altezza;
				_rappx_v = (float) (_w/(double)(480));
				_rappy_v = (float) (_h/(double)(800));
				if (_rappx_v>_rappy_v) { 
					_scale = _rappy_v;
				}
				else {
					_scale = _rappx_v;
				}
				_scale = (float) ((double)_scale/_utils.DisplayDensity());
				_bradius = (int) (_rappx_v*6);
			}
		}
		return "";
	}
	/**
	 * Turns Wi-Fi on when no IP is available and refreshes the cached network data unless all of
	 * it is already set.
	 */
	public static boolean  _connected(BA ba) throws Exception{
		String _myip = "";
		try {
			_myip = _utils.GetMyIP();
		} catch (Exception e1) {
			((ba.processBA == null) ? ba : ba.processBA).setLastException(e1);_myip = "";
		}
		if (_myip==null || _myip.equals("")) { 
			_setwifistate(ba,true);
		}
		// An empty branch means the MAC, prefix and nonzero last octet are all cached, so no
		// refresh is needed.
		if (_mac.equals("")==false && mostCurrent._main._ipprefix.equals("")==false && mostCurrent._main._iplastoctet!=0) { 
			;
		}
		else {
			_updatewifi(ba);
		}
		// The result needs only the MAC and the prefix; a zero last octet still counts as
		// connected.
		if (_mac.equals("")==false && mostCurrent._main._ipprefix.equals("")==false) { 
			return true;
		}
		else {
			return false;
		}
	}
	/**
	 * Removes NUL characters (Chr(0)) before trimming; a null input gives "".
	 */
	public static String  _trimvoid(BA ba,String _in) throws Exception{
		String _out = "";
		try {
			_out = _in.replace(BA.ObjectToString(Common.Chr((int) (0))),"").trim();
		} catch (Exception e3) {
			((ba.processBA != null) ? ba.processBA : ba).setLastException(e3);_out = "";
		}
		return _out;
	}
	/**
	 * Accepts a comma as the decimal separator, so "3,5" gives 3.5. Null or non-numeric text gives
	 * 0 rather than an exception.
	 */
	public static double  _parsedoublesafe(BA ba,String _txtval) throws Exception{
		double _toret = 0;
		String _value = "";
		if (Common.Not(_txtval==null)) { 
			_value = _txtval.replace(",",".");
			_toret = (Common.IsNumber(_value))? (Double.parseDouble(_value)) : (0);
		}
		else {
			_toret = 0;
		}
		return _toret;
	}
	/**
	 * Creates the app folder under _epath; a failure is logged, not thrown, so callers go on with
	 * the given path.
	 */
	public static String  _makeappdir(BA ba,String _epath) throws Exception{
		try {
			File.MakeDir(_epath,"RenmeMexRoomDisplay");
		} catch (Exception e4) {
			((ba.processBA == null) ? ba : ba.processBA).setLastException(e4);Common.Log(Common.LastException(ba).getMessage());
		}
		return "";
	}
}
