/*
 * Holds a solid rectangle's size and colour and paints it centred on a point, lending the caller's
 * Paint for the colour and then giving it back.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A rectangle shape of an effect, drawn centred on the effect's position.
 */
public class ERect {

	private final int id;
	private int width;
	private int height;
	private final int color;

	ERect(int id, int width, int height, int color) {
		this.id = id;
		this.width = width;
		this.height = height;
		this.color = color;
	}

	int getId() {
		return id;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	void port(int xPercent, int yPercent) {
		// Division truncates, and repeated calls compound on the current size: width 50 at 150
		// percent becomes 75.
		width = width * xPercent / 100;
		height = height * yPercent / 100;
	}

	void paint(Canvas g, int x, int y, Paint paint) {
		int oldColor = paint.getColor();
		paint.setColor(color);
		// Halving by shift drops a pixel on odd sizes, so width 51 paints 50 wide.
		g.drawRect(x - (width >> 1), y - (height >> 1), x + (width >> 1), y + (height >> 1), paint);
		paint.setColor(oldColor);
	}

}
