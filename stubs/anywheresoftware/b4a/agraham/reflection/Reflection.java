// Replacement for the B4A Reflection library, written for this project from its callers (no registry serves it).
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	// The activity now shown for the given process BA.
	public Activity GetActivity(BA ba) {
		return ba.sharedProcessBA.activityBA.get().activity;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	// Runs a method with one argument, given as text and converted to the type named.
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Object value = arg;
		if (type.equals("java.lang.int"))
			value = Integer.parseInt(arg);
		else if (type.equals("java.lang.boolean"))
			value = Boolean.parseBoolean(arg);
		return RunMethod4(method, new Object[] {value}, new String[] {type});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		// Maps only int and boolean; the Reflection library also maps java.lang.float and other
		// primitives.
		for (int i = 0; i < types.length; i++)
			classes[i] = types[i].equals("java.lang.int") ? int.class
					: types[i].equals("java.lang.boolean") ? boolean.class : Class.forName(types[i]);
		Method m = Target.getClass().getMethod(method, classes);
		m.setAccessible(true);
		return m.invoke(Target, args);
	}

	public Object GetField(String field) throws Exception {
		Field f = Target.getClass().getField(field);
		f.setAccessible(true);
		return f.get(Target);
	}
}
