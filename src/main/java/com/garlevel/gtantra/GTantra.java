/*
 * Wraps one loaded image as a sprite set. Every frame query and draw goes to that image whatever
 * the frame number. getFileByteData serves as the game's file reader for images and effect files.
 */
package com.garlevel.gtantra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.util.ImageLoadInfo;

/**
 * A sprite set. With the art missing it is one plain placeholder image: every frame has its size
 * and every animation shows it.
 */
public class GTantra {

	private final ImageLoadInfo image;

	public GTantra(String imageName) {
		// Loading happens in the constructor, so the file must exist before a GTantra is made.
		image = new ImageLoadInfo(imageName);
		image.loadImage();
	}

	/**
	 * Reads a file that ships with the main code; names start with "/".
	 */
	public static byte[] getFileByteData(String name, Context context) {
		// Class.getResourceAsStream resolves a leading "/" from the classpath root. A missing file
		// becomes IllegalArgumentException and a read failure IllegalStateException, so callers
		// never get null.
		try (InputStream in = GTantra.class.getResourceAsStream(name)) {
			if (in == null) {
				throw new IllegalArgumentException("No file " + name);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getFrameWidth(int frame) {
		return image.getWidth();
	}

	public int getFrameHeight(int frame) {
		return image.getHeight();
	}

	/**
	 * Draws the frame with its top-left at (x, y); paint may be null.
	 */
	public void drawFrame(Canvas g, int frame, int x, int y, Paint paint) {
		g.drawBitmap(image.getImage(), x, y, paint);
	}

}
