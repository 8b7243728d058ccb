package com.garlevel.zombieroadrash;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Starts the game as its host would (gun from -Dgun=N), plays a few seconds tapping the fire button
 * once a second, and writes the screen to target/screen.png. Run it with mvn test -Dtest=Play.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZombieRoadrashMidlet.class);
		intent.putExtra(ZombieRoadrashMidlet.EXTRA_GUN, Integer.getInteger("gun", 0));
		View view = Robolectric.buildActivity(ZombieRoadrashMidlet.class, intent).setup().get().getWindow().getDecorView();
		int button = Constant.IMG_FIRE_BUTTON.getWidth();
		int x = Constant.WIDTH - (button >> 4) - (button >> 1);
		int y = Constant.HEIGHT >> 1;
		// a tap a second; the screen is taken a moment after the last one, its bullets in flight
		for (int second = 0; second < 6; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(second == 0 ? 0 : 1000 - 150));
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y, 0));
		}
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

}
