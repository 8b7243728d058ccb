/*
 * Moves one shot along a line walker and applies its damage to zombies it overlaps. Each update
 * advances the walker by speed_bullet, copies the new point into x and y, and tests a box of the
 * bullet's size centred there against on-screen zombies other than bats and ones already hit. A
 * hit, or leaving the screen, sets isCollied, which isIsCollied exposes.
 */
package com.garlevel.zombieroadrash.weapons;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.Util;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.LineWalker;
import com.garlevel.zombieroadrash.Constant;
import com.garlevel.zombieroadrash.ZombieRoadrashEngine;
import com.garlevel.zombieroadrash.cars.HeroCar;
import com.garlevel.zombis.Zombi;
import com.garlevel.zombis.ZombiBat;

public class Bullet {

	private int x;
	private int y;
	private int widthBullet;
	private int heightBullet;
	/**
	 * Health taken from each zombie the bullet overlaps.
	 */
	private final int damage;
	private final int speed_bullet;
	private boolean isCollied = false;
	private LineWalker lineWalker;
	private Effect effectBullet;

	/**
	 * lineWalker must already be initialised; size comes from shape 2473 of the powers effect
	 * group, and an exception leaves it at 0.
	 */
	public Bullet(int x, int y, int damage, int speed_bullet, LineWalker lineWalker) {

		this.damage = damage;
		this.speed_bullet = speed_bullet;
		this.lineWalker = lineWalker;
		try {
			effectBullet = ZombieRoadrashEngine.getInstance().getEffectGroupPowersEffect().createEffect(17);
			effectBullet.reset();
			ERect bullRect = Util.findShape(ZombieRoadrashEngine.getInstance().getEffectGroupPowersEffect(), 2473);
			widthBullet = bullRect.getWidth();
			heightBullet = bullRect.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.x = x;
		this.y = y;
	}

	/**
	 * Clears only the hit flag; position and walker are unchanged.
	 */
	public void reset() {
		isCollied = false;
	}

	public void paint(Canvas g, Paint paintObject) {
		effectBullet.paint(g, x, y, true, HeroCar.getHeroCarTheth(), 0, 0, 0, paintObject);
	}

	public void update() {
		lineWalker.update(speed_bullet);
		x = lineWalker.getX();
		y = lineWalker.getY();
		AddedShape addedShape;
		// A point outside 0..WIDTH by 0..HEIGHT counts as spent without a hit test.
		if (y >= 0 && x >= 0 && x <= Constant.WIDTH && y <= Constant.HEIGHT) {
			for (int i = RunnerManager.getManager().getOnScreenObjects().size() - 1; i >= 0; i--) {
				addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
				if (addedShape.getShape() instanceof CustomShape && addedShape.getShape() instanceof Zombi) {
					Zombi zombi = (Zombi) addedShape.getShape();
					if (zombi instanceof ZombiBat || zombi.isIsCollitionOccured()) {
						continue;
					}
					// The bullet box is centred on x, y: width 10 at x 100 spans 95 to 105.
					if (com.garlevel.util.Util.isRectCollision((addedShape.getX() + addedShape.getAdditionalX()), addedShape.getY()
							+ addedShape.getAdditionalY(), addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), x
							- (getWidth() >> 1), y - (getHeight() >> 1), getWidth(), getHeight())) {
						zombi.healthRemaning(damage);
						// There is no break, so every zombie overlapped in this update takes
						// damage.
						setIsCollied(true);
					}

				}
			}
		} else {
			setIsCollied(true);
		}

	}

	/**
	 * @param isCollied
	 *            the isCollied to set
	 */
	public void setIsCollied(boolean isCollied) {
		this.isCollied = isCollied;
	}

	/**
	 * @return the isCollied
	 */
	public boolean isIsCollied() {
		return isCollied;
	}

	/**
	 * @return the x
	 */
	public int getX() {
		return x;
	}

	/**
	 * @return the y
	 */
	public int getY() {
		return y;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return widthBullet;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return heightBullet;
	}

}
