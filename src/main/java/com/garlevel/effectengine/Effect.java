/*
 * Counts ticks while painting its rectangle each frame. Copies made by EffectGroup share one
 * ERect, so rescaling the group resizes every copy. Calling reset, or painting with loop set,
 * restarts the count.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A timed effect: its shape shows for its length in ticks.
 */
public class Effect {

	final int length;
	final ERect shape;
	private int tick;

	Effect(int length, ERect shape) {
		this.length = length;
		this.shape = shape;
	}

	public void reset() {
		tick = 0;
	}

	public boolean isEffectOver() {
		return tick >= length;
	}

	/**
	 * Paints the effect and steps it on; once over, a looping effect starts again and any other
	 * holds its last frame.
	 */
	public void paint(Canvas g, int x, int y, boolean loop, Paint paint) {
		// With length 3 and loop set, the count goes 1, 2, 3; the next paint restarts it at 0 and
		// counts it to 1.
		if (loop && isEffectOver()) {
			tick = 0;
		}
		shape.paint(g, x, y, paint);
		if (!isEffectOver()) {
			tick++;
		}
	}

	/**
	 * Paints the effect turned by angle degrees about (x, y).
	 */
	public void paint(Canvas g, int x, int y, boolean loop, int angle, int a, int b, int c, Paint paint) {
		g.save();
		g.rotate(angle, x, y);
		paint(g, x, y, loop, paint);
		g.restore();
	}

}
