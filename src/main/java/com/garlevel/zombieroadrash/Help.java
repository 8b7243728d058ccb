/*
 * Holds one hint: init sets its sprite frame, text and countdown, update counts down, and paint
 * draws a dark strip with the frame and text until the count runs out. At the game's 50 ms update
 * interval a hint shows for about three seconds.
 */
package com.garlevel.zombieroadrash;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;

/**
 * A hint shown for a while at the bottom of the screen: a sprite and a text beside it.
 */
public class Help {

	private static final int SHOW_TICKS = 60;

	private GTantra gTantra;
	private int frame;
	String text;
	int ticksLeft;

	/**
	 * Shows text beside frame of gTantra; the last two arguments are not used by this help.
	 */
	public void init(GTantra gTantra, int frame, String text, int a, int b) {
		this.gTantra = gTantra;
		this.frame = frame;
		this.text = text;
		ticksLeft = SHOW_TICKS;
	}

	public void update() {
		if (ticksLeft > 0) {
			ticksLeft--;
		}
	}

	public void paint(Canvas g, Paint paintObject) {
		// A hint that was never inited has ticksLeft 0, so gTantra is not touched.
		if (ticksLeft == 0) {
			return;
		}
		int height = gTantra.getFrameHeight(frame);
		// Frame height 100 on an 800 screen gives a strip from 650 to 750, half a frame above the
		// bottom, with text size 33 and baseline 712.
		int top = Constant.HEIGHT - height - (height >> 1);
		int color = paintObject.getColor();
		paintObject.setColor(Color.argb(200, 0, 0, 0));
		g.drawRect(0, top, Constant.WIDTH, top + height, paintObject);
		gTantra.drawFrame(g, frame, 0, top, null);
		paintObject.setColor(Color.WHITE);
		paintObject.setTextSize(height / 3);
		g.drawText(text, gTantra.getFrameWidth(frame) + 4, top + (height >> 1) + (height >> 3), paintObject);
		paintObject.setColor(color);
	}

}
