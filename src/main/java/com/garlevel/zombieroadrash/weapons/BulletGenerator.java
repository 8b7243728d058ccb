/*
 * Owns the selected gun and draws the fire button with its reload progress. The constructor picks
 * the gun and button icon from Constant.GUN_TYPE; load, update, paint, reset and unload forward to
 * that gun. Presses call addBulletToFire unless the jetpack power is active.
 */
package com.garlevel.zombieroadrash.weapons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Util;
import com.garlevel.zombieroadrash.AbilitiesOfCharecterManagement;
import com.garlevel.zombieroadrash.Constant;

public class BulletGenerator {

	/**
	 * Set only for GUN_TYPE 0 to 3; any other value leaves gun and imgGunType null, and every
	 * forwarding method needs them.
	 */
	IGun gun;
	/**
	 * Set on a press only when the gun is reloaded; cleared on key or pointer release.
	 */
	boolean isFireButtonPressed = false;
	private ImageLoadInfo imgGunType;
	public static final int BULLLET_TYPE_1 = 1;
	int clipX;
	int clipY;
	int clipWidth;
	int clipHeight;

	public BulletGenerator() {
		
		AbilitiesOfCharecterManagement.weaponsLoadiongTime();
		
		switch (Constant.GUN_TYPE) {
		case 0:
			imgGunType = Constant.IMG_FIRE_BUTTON_RIFILE;
			gun = new Rifile(0, BULLLET_TYPE_1);
			break;
		case 1:
			imgGunType = Constant.IMG_FIRE_BUTTON_SMG;
			gun = new Rifile(Rifile.TYPE_SMG, BULLLET_TYPE_1);
			break;
		case 2:
			imgGunType = Constant.IMG_FIRE_BUTTON_SHOTGUN;
			gun = new ShortGun(0, BULLLET_TYPE_1);
			break;
		case 3:
			imgGunType = Constant.IMG_FIRE_BUTTON_ROCKET;
			gun = new RocketLamber(0, BULLLET_TYPE_1);
			break;

		default:
			break;
		}

	}

	public void load() {
		Constant.IMG_FIRE_BUTTON.loadImage();
		gun.load();
		imgGunType.loadImage();
	}

	public void unload() {
		Constant.IMG_FIRE_BUTTON.clear();
		gun.unload();
		imgGunType.clear();
		// imgGunType is null afterwards, so load needs a new BulletGenerator.
		imgGunType = null;
	}

	public void reset() {
		gun.reset();
	}

	public void paint(Canvas g, Paint paintObject) {
		gun.paint(g, paintObject);
	}

	public void paintFireButton(Canvas g, Paint paintObject) {

		// Button sits at the right edge with a gap of 1/16 its width, centred vertically: width 96
		// on WIDTH 800 gives x = 800 - (96 + 6) = 698.
		GraphicsUtil.drawBitmap(g, Constant.IMG_FIRE_BUTTON.getImage(), Constant.WIDTH - (Constant.IMG_FIRE_BUTTON.getWidth() + (Constant.IMG_FIRE_BUTTON.getWidth() >> 4)), (Constant.HEIGHT >> 1) - (Constant.IMG_FIRE_BUTTON.getHeight() >> 1),
				0);

		int percentage;
		
		// With waitLoading 0 and a non-negative counter this test fails, so the division below
		// never divides by zero.
		if(gun.getWaitCounterLoading() < gun.getWaitLoading() ){
			// Example: counter 30 of 60 gives 50.
			percentage = (gun.getWaitCounterLoading() * 100) / gun.getWaitLoading();
		} else {
			percentage = 100;
		}
		
		// Rows of the loading overlay still shown: height 120 at 50% leaves 60, shrinking to 0
		// when reloaded.
		int unloadedHeight = Constant.IMG_FIRE_BUTTON.getHeight() - ((Constant.IMG_FIRE_BUTTON.getHeight() * percentage) / 100);


		Bitmap img = cropImage(g, Constant.IMG_FIRE_BUTTON_LOADING.getImage(), Constant.WIDTH - (Constant.IMG_FIRE_BUTTON.getWidth() + (Constant.IMG_FIRE_BUTTON.getWidth() >> 4)), (Constant.HEIGHT >> 1) - (Constant.IMG_FIRE_BUTTON.getHeight() >> 1), Constant.IMG_FIRE_BUTTON.getWidth(), unloadedHeight, paintObject);

		GraphicsUtil.drawBitmap(g, img, Constant.WIDTH - (Constant.IMG_FIRE_BUTTON.getWidth() + (Constant.IMG_FIRE_BUTTON.getWidth() >> 4)), (Constant.HEIGHT >> 1) - (Constant.IMG_FIRE_BUTTON.getHeight() >> 1), 0);

		if (isFireButtonPressed) {
			GraphicsUtil.drawBitmap(g, Constant.IMG_FIRE_BUTTON_PRESS.getImage(), Constant.WIDTH - (Constant.IMG_FIRE_BUTTON.getWidth() + (Constant.IMG_FIRE_BUTTON.getWidth() >> 4)), (Constant.HEIGHT >> 1)
					- (Constant.IMG_FIRE_BUTTON.getHeight() >> 1), 0);
		}

		GraphicsUtil.drawBitmap(g, imgGunType.getImage(), Constant.WIDTH - (Constant.IMG_FIRE_BUTTON.getWidth() + (Constant.IMG_FIRE_BUTTON.getWidth() >> 4)), (Constant.HEIGHT >> 1) - (Constant.IMG_FIRE_BUTTON.getHeight() >> 1), 0);
	}

	private Bitmap cropImage(Canvas g, Bitmap img, int rx, int ry, int w, int h, Paint paintObject) {
		// Bitmap.createBitmap rejects a zero height, so a full reload still shows a 1-row strip.
		if ((h <= 0)) {
			h = 1;
		}
		return Bitmap.createBitmap(img, 0, 0, w, h, null, false);
	}

	public void update() {
		gun.update();
	}

	public void keyPressed() {
		if (!Constant.IS_JETPACK_POWER) {
			// The pressed image needs a full reload, but addBulletToFire is called either way and
			// the gun decides whether to fire.
			if (gun.getWaitCounterLoading() >= gun.getWaitLoading()) {
				isFireButtonPressed = true;
			}
			gun.addBulletToFire();
		}
	}

	public void keyReleased(int keyCode, int gameKey) {
		isFireButtonPressed = false;
	}

	/**
	 * Returns true when the touch was taken as a fire press.
	 */
	public boolean pointerPressed(int x, int y) {
		boolean collitionOccured = false;
		// in accelerometer mode any touch fires
		if (Constant.IS_ACCELEROMETOR_MODE || Util.isInRect(Constant.WIDTH - (Constant.IMG_FIRE_BUTTON.getWidth() + (Constant.IMG_FIRE_BUTTON.getWidth() >> 4)), (Constant.HEIGHT >> 1) - (Constant.IMG_FIRE_BUTTON.getHeight() >> 1),
				Constant.IMG_FIRE_BUTTON.getWidth(), Constant.IMG_FIRE_BUTTON.getHeight(), x, y)) {
			keyPressed();
			collitionOccured = true;
		}
		return collitionOccured;
	}

	public void pointerReleased(int x, int y) {
		isFireButtonPressed = false;
	}

}
