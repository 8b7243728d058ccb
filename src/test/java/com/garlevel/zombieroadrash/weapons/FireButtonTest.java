/*
 * Drives the fire controls through the game's view: taps inside and outside the button, the centre
 * key, jetpack power, and the loading fill drawn on the button. Each test starts a fresh game with
 * the rifle. fired reads the gun's loading counter, which a shot sets to 0.
 */
package com.garlevel.zombieroadrash.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.zombieroadrash.Constant;
import com.garlevel.zombieroadrash.Game;
import com.garlevel.zombieroadrash.ZombieRoadrashEngine;

/**
 * The fire button and the fire key, through the game's view.
 */
@RunWith(RobolectricTestRunner.class)
public class FireButtonTest {

	private View view;
	private int[] button;

	private BulletGenerator start() {
		view = Game.start(0);
		button = Game.fireButton();
		return ZombieRoadrashEngine.getInstance().getBulletGenerator();
	}

	private static boolean fired(BulletGenerator generator) {
		return generator.gun.getWaitCounterLoading() == 0;
	}

	@Test
	public void tapInsideFiresOutsideOnlyInAccelerometerMode() {
		BulletGenerator generator = start();
		// The screen centre at the button's height lies outside the button.
		Game.touch(MotionEvent.ACTION_DOWN, Constant.WIDTH >> 1, button[1]);
		assertFalse(fired(generator));
		Game.touch(MotionEvent.ACTION_DOWN, button[0], button[1]);
		assertTrue(fired(generator));
		generator.reset();
		Constant.IS_ACCELEROMETOR_MODE = true;
		Game.touch(MotionEvent.ACTION_DOWN, Constant.WIDTH >> 1, button[1]);
		// In accelerometer mode a tap anywhere fires.
		assertTrue(fired(generator));
	}

	@Test
	public void fireKeyFiresAndShowsPressedOnlyWhenLoaded() {
		BulletGenerator generator = start();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertTrue(fired(generator));
		assertTrue(generator.isFireButtonPressed);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		assertFalse(generator.isFireButtonPressed);
		Game.touch(MotionEvent.ACTION_DOWN, button[0], button[1]);
		// A tap while the gun is still loading does not show the button pressed.
		assertFalse(generator.isFireButtonPressed);
		// After a full loading time, the next tap fires and shows the button pressed.
		Game.frames(generator.gun.getWaitLoading());
		Game.touch(MotionEvent.ACTION_DOWN, button[0], button[1]);
		assertTrue(generator.isFireButtonPressed);
		Game.touch(MotionEvent.ACTION_UP, button[0], button[1]);
		assertFalse(generator.isFireButtonPressed);
	}

	@Test
	public void noFiringDuringJetpackPower() {
		BulletGenerator generator = start();
		Constant.IS_JETPACK_POWER = true;
		Game.touch(MotionEvent.ACTION_DOWN, button[0], button[1]);
		// Jetpack power blocks both the shot and the pressed look.
		assertFalse(fired(generator));
		assertFalse(generator.isFireButtonPressed);
	}

	@Test
	public void loadingFillFollowsTheCounter() {
		BulletGenerator generator = start();
		Game.touch(MotionEvent.ACTION_DOWN, button[0], button[1]);
		Game.touch(MotionEvent.ACTION_UP, button[0], button[1]);
		// This is half the loading time after a shot.
		Bitmap screen = Game.frames(generator.gun.getWaitLoading() / 2);
		int x = button[0] - 35; // beside the gun's name
		// The image's top edge, with its height split into quarters to find rows in each half.
		int top = button[1] - (Constant.IMG_FIRE_BUTTON.getHeight() >> 1);
		int quarter = Constant.IMG_FIRE_BUTTON.getHeight() >> 2;
		int red = Color.rgb(220, 30, 30);
		// half loaded: the upper half still covered, the lower half bare
		assertTrue(Color.red(screen.getPixel(x, top + quarter + 2)) < 150);
		assertTrue(Color.red(screen.getPixel(x, top + (quarter << 1) - 2)) < 150);
		assertEquals(red, screen.getPixel(x, top + (quarter << 1) + 2));
		assertEquals(red, screen.getPixel(x, top + 3 * quarter));
	}

}
