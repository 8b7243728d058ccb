/*
 * Test harness held in statics. start builds the activity with the gun extra and sizes a bitmap to
 * its decor view. frames, touch and place all act on that view or on the game it started, so start
 * must come first. Each frame advances the main looper's clock by one tick, running whatever is
 * due, and redraws into the same bitmap.
 */
package com.garlevel.zombieroadrash;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;

/**
 * The host's part for the launcher and the tests: starts the game and shows its frames, as a
 * device's display would.
 */
public class Game {

	private static View view;
	private static Bitmap screen;

	/** Starts the game with the gun given as the Intent extra; returns its window's view. */
	public static View start(int gun) {
		// Both flags are static, so clearing them keeps one test's setting from reaching the next
		// start.
		Constant.IS_JETPACK_POWER = false;
		Constant.IS_ACCELEROMETOR_MODE = false;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZombieRoadrashMidlet.class);
		intent.putExtra(ZombieRoadrashMidlet.EXTRA_GUN, gun);
		view = Robolectric.buildActivity(ZombieRoadrashMidlet.class, intent).setup().get().getWindow().getDecorView();
		screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		return view;
	}

	/** Lets the game run for count ticks, drawing the view after each; returns the last frame. */
	public static Bitmap frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ZombieRoadrashMidlet.TICK_MILLIS));
			// The bitmap is reused, so a returned frame is overwritten by the next call, and a
			// count of 0 returns the last frame unchanged.
			view.draw(new Canvas(screen));
		}
		return screen;
	}

	public static void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** The fire button's centre. */
	public static int[] fireButton() {
		int size = Constant.IMG_FIRE_BUTTON.getWidth();
		// The x is the right edge inset by a sixteenth of the image's width, then half a width
		// further in: with a 64-wide image, 480 - 4 - 32 = 444.
		return new int[] { Constant.WIDTH - (size >> 4) - (size >> 1), Constant.HEIGHT >> 1 };
	}

	/** Puts the shape on the road centred at (x, y). */
	public static AddedShape place(CustomShape shape, int x, int y) {
		AddedShape addedShape = new AddedShape(shape, x, y);
		RunnerManager.getManager().addShape(addedShape);
		return addedShape;
	}

}
