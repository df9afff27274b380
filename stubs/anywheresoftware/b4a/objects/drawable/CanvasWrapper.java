// Replacement for B4A's runtime class CanvasWrapper, written for this project from its callers (no registry serves B4A).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		// Decodes the image file, from the assets too.
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
				bitmap = BitmapFactory.decodeStream(in);
			}
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
