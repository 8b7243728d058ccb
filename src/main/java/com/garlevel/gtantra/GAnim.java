/*
 * Counts renders up to a fixed number per animation while drawing the sprite set's frame at the
 * given top-left. With loop set the count wraps; otherwise it stops at the end.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;

/**
 * One animation of a sprite set, stepped on each time it is rendered.
 */
public class GAnim {

	/** Ticks an animation of the placeholder sprite set lasts. */
	private static final int ANIMATION_TICKS = 8;

	private final GTantra gTantra;
	private final int animId;
	private int tick;

	public GAnim(GTantra gTantra, int animId) {
		this.gTantra = gTantra;
		this.animId = animId;
	}

	public void render(Canvas g, int x, int y, int flags, boolean loop) {
		gTantra.drawFrame(g, animId, x, y, null);
		if (tick < ANIMATION_TICKS) {
			tick++;
		}
		// With loop set the count wraps back to 0 right after the eighth render, so
		// isAnimationOver stays false.
		if (loop && tick == ANIMATION_TICKS) {
			tick = 0;
		}
	}

	public void reset() {
		tick = 0;
	}

	public boolean isAnimationOver() {
		return tick == ANIMATION_TICKS;
	}

	public int getAnimId() {
		return animId;
	}

}
