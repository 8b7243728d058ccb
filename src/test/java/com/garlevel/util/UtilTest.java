/*
 * Checks Util's frame stepping and car collision, and LineWalker, with hand-worked numbers.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Point;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void nextFrameTurnsTheShortWayRound() {
		// On a ring of 8 frames, going from 0 to 6 is two steps back, so the next frame is 7.
		// Going from 6 to 1 is three steps forward, through 7. Equal frames stay put.
		assertEquals(7, Util.getNextFrame(0, 6, 8));
		assertEquals(7, Util.getNextFrame(6, 1, 8));
		assertEquals(1, Util.getNextFrame(0, 3, 8));
		assertEquals(3, Util.getNextFrame(3, 3, 8));
	}

	@Test
	public void lineWalkStopsAtItsEnd() {
		LineWalker lineWalker = new LineWalker();
		lineWalker.init(0, 0, 30, 40);
		lineWalker.update(20);
		// The line is 50 long, so 20 along is two fifths of (30, 40). The next 40 would run past
		// the end, so the walker stops there.
		assertEquals(12, lineWalker.getX());
		assertEquals(16, lineWalker.getY());
		assertFalse(lineWalker.isOver());
		lineWalker.update(40);
		assertEquals(30, lineWalker.getX());
		assertEquals(40, lineWalker.getY());
		assertTrue(lineWalker.isOver());
	}

	@Test
	public void turnedCarCollidesOnlyWithWhatItCovers() {
		// a diamond round (50, 50): its bounding box's corners lie outside it
		Point[] car = { new Point(50, 0), new Point(100, 50), new Point(50, 100), new Point(0, 50) };
		// The box (0,0)-(20,20) sits in the bounding box's corner, outside the diamond. The box
		// (20,20)-(40,40) lies inside it. A box starting at x 101 is past the diamond's right tip
		// at 100.
		assertFalse(Util.isRectCollisionCar(car[0], car[1], car[2], car[3], 0, 0, 20, 20));
		assertTrue(Util.isRectCollisionCar(car[0], car[1], car[2], car[3], 20, 20, 20, 20));
		assertFalse(Util.isRectCollisionCar(car[0], car[1], car[2], car[3], 101, 40, 20, 20));
	}

}
