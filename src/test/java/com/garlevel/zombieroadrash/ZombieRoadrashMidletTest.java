/*
 * Starts the game through Game and checks that it runs on its own, draws the car and the fire
 * button, and scales values to the screen size.
 */
package com.garlevel.zombieroadrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;

@RunWith(RobolectricTestRunner.class)
public class ZombieRoadrashMidletTest {

	@Test
	public void startsAndRunsTheGameByItself() {
		Game.start(0);
		assertEquals(480, Constant.WIDTH);
		Bitmap screen = Game.frames(20);
		assertFalse(RunnerManager.getManager().getOnScreenObjects().isEmpty());
		AddedShape shape = RunnerManager.getManager().getOnScreenObjects().firstElement();
		int y = shape.getY();
		Game.frames(1);
		// The first on-screen shape has moved down one frame later, so the road advances with no
		// input.
		assertTrue(shape.getY() > y);
		// the car across the quarter-height line at the centre, the fire button at the right
		assertEquals(Color.rgb(245, 205, 0), screen.getPixel(Constant.WIDTH >> 1, Constant.HEIGHT >> 2));
		int[] button = Game.fireButton();
		assertEquals(Color.rgb(220, 30, 30), screen.getPixel(button[0], button[1] + 30));
	}

	@Test
	public void rulesOfTheScreen() {
		Constant.setScreenSize(960, 400);
		// At 960 by 400, widths scale by 2 and heights by a half. The car's x range keeps an
		// eighth of the width, 120, clear on each side.
		assertEquals(200, Constant.portSingleValueOnWidth(100));
		assertEquals(50, Constant.portSingleValueOnHeight(100));
		assertEquals(4, Constant.getSpeedCar());
		assertEquals(120, Constant.CAR_MOVING_MIN_X);
		assertEquals(840, Constant.CAR_MOVING_MAX_X);
	}

}
