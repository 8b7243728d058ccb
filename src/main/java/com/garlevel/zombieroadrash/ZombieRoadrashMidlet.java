/*
 * Sets the static instance that file loading uses, reads the gun choice and shows a GameView. The
 * view starts the engine on its first size and then updates it every TICK_MILLIS on the main
 * thread. It forwards touches and the centre key to the bullet generator.
 */
package com.garlevel.zombieroadrash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

/**
 * The start: a full-screen activity whose view loads the engine and drives it on the main looper.
 * The launching Intent's int extra EXTRA_GUN picks the gun (rifle when absent).
 */
public class ZombieRoadrashMidlet extends Activity {

	public static final String EXTRA_GUN = "gun";
	/** Milliseconds between two updates of the game. */
	public static final int TICK_MILLIS = 50;

	private static ZombieRoadrashMidlet instance;
	private GameView gameView;

	public static ZombieRoadrashMidlet getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the view exists, since loading images goes through getInstance.
		instance = this;
		// Stored before the view's first layout triggers loading.
		Constant.GUN_TYPE = getIntent().getIntExtra(EXTRA_GUN, 0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		gameView = new GameView(this);
		setContentView(gameView);
		gameView.requestFocus();
	}

	@Override
	protected void onDestroy() {
		// Drops the pending run so that no update reaches the engine after unload.
		gameView.removeCallbacks(gameView);
		ZombieRoadrashEngine.getInstance().unload();
		super.onDestroy();
	}

	private static class GameView extends View implements Runnable {

		private final ZombieRoadrashEngine engine = ZombieRoadrashEngine.getInstance();
		private final Paint paint = new Paint();

		GameView(Context context) {
			super(context);
			setFocusableInTouchMode(true);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// Only the first size, from 0 by 0, loads the game and starts the loop; later size
			// changes keep the loaded game.
			if (oldw == 0 && oldh == 0) {
				Constant.setScreenSize(w, h);
				engine.load();
				engine.reset();
				post(this);
			}
		}

		@Override
		public void run() {
			engine.update();
			invalidate();
			// Reposting after each update gives about 20 updates a second; drawing follows on the
			// next frame after invalidate.
			postDelayed(this, TICK_MILLIS);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			engine.paint(canvas, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				engine.getBulletGenerator().pointerPressed((int) event.getX(), (int) event.getY());
			} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				engine.getBulletGenerator().pointerReleased((int) event.getX(), (int) event.getY());
			}
			// Returning true for ACTION_DOWN is what makes the view receive the matching
			// ACTION_UP.
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Other keys go to the default handling.
			if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
				return super.onKeyDown(keyCode, event);
			}
			engine.getBulletGenerator().keyPressed();
			return true;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
				return super.onKeyUp(keyCode, event);
			}
			engine.getBulletGenerator().keyReleased(keyCode, 0);
			return true;
		}

	}

}
