/*
 * Plays a short scripted game through Game and saves the last frame as a PNG.
 */
package com.garlevel.zombieroadrash;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * Starts the game (gun from -Dgun=N), plays a few seconds tapping the fire button once a second,
 * and writes the screen to target/screen.png. Run it with mvn test -Dtest=Play.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Game.start(Integer.getInteger("gun", 0));
		int[] button = Game.fireButton();
		// This is ticks per second; with a TICK_MILLIS of 50 it would be 20.
		int second = 1000 / ZombieRoadrashMidlet.TICK_MILLIS;
		Bitmap screen = null;
		// the screen is taken three frames after the sixth tap, its bullets in flight
		for (int frame = 0; frame <= 5 * second + 3; frame++) {
			// The button is pressed on each whole second and released three ticks later. The loop
			// ends at 5 seconds plus 3 ticks, which gives six presses.
			if (frame % second == 0) {
				Game.touch(MotionEvent.ACTION_DOWN, button[0], button[1]);
			} else if (frame % second == 3) {
				Game.touch(MotionEvent.ACTION_UP, button[0], button[1]);
			}
			screen = Game.frames(1);
		}
		// FileOutputStream throws if target does not exist in the working directory.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

}
