// Replacement for B4A's runtime class File, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	// marks the app's assets in place of a folder
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	/**
	 * Only the file system is checked, so with getDirAssets() as the folder it looks for a folder
	 * actually named by that marker, whereas B4A's File.Exists looks the name up among the app's
	 * assets.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	// The names in the folder; an uninitialized List where the folder can't be read.
	public static List ListFiles(String dir) {
		List result = new List();
		String[] names = new java.io.File(dir).list();
		if (names != null) {
			result.Initialize();
			for (String name : names)
				result.Add(name);
		}
		return result;
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.stream = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
		return in;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
		return out;
	}

	public static class InputStreamWrapper {
		InputStream stream;

		public InputStream getObject() {
			return stream;
		}
	}

	public static class OutputStreamWrapper {
		OutputStream stream;

		public OutputStream getObject() {
			return stream;
		}
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) {
			reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		}

		public boolean Ready() throws IOException {
			return reader.ready();
		}

		public String ReadLine() throws IOException {
			return reader.readLine();
		}

		public void Close() throws IOException {
			reader.close();
		}
	}

	public static class TextWriterWrapper {
		private BufferedWriter writer;

		public void Initialize(OutputStream out) {
			writer = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
		}

		public void WriteLine(String text) throws IOException {
			writer.write(text);
			writer.write('\n');
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}
