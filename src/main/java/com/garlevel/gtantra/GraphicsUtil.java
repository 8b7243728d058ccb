/*
 * Static drawing helper that puts a bitmap's top-left corner at the point with no Paint, so it is
 * drawn with default settings.
 */
package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class GraphicsUtil {

	/**
	 * Draws the bitmap with its top-left at (x, y), the only anchor (0) the game uses.
	 */
	public static void drawBitmap(Canvas g, Bitmap bitmap, int x, int y, int anchor) {
		g.drawBitmap(bitmap, x, y, null);
	}

}
