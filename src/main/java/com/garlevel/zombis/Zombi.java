/*
 * A zombie shape that moves itself down by its speed on each collision check, tests its frame-0
 * rectangle against the hero car's four corners, and counts down health from hits. Once it is
 * down, from lost health or from the car, it stops moving itself and checking, and it is drawn at
 * alpha 80. reset restores full health and clears that flag.
 */
package com.garlevel.zombis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;
import com.garlevel.zombieroadrash.ZombieRoadrashEngine;

/**
 * A zombie walking down the road toward the car. It is down once its health is gone or the car hit
 * it, and then lies faded on the road.
 */
public class Zombi extends CustomShape {

	private final GTantra gtZombi;
	private final int fullHealth;
	private int health;
	private boolean isCollitionOccured;

	public Zombi(GTantra gtZombi, int health) {
		this.gtZombi = gtZombi;
		this.fullHealth = health;
		reset();
	}

	@Override
	public void reset() {
		health = fullHealth;
		isCollitionOccured = false;
	}

	/**
	 * Health can fall below zero: 30 health hit for 34 leaves -4 and downs the zombie, and later
	 * hits keep subtracting.
	 */
	public void healthRemaning(int damage) {
		health -= damage;
		if (health <= 0) {
			isCollitionOccured = true;
		}
	}

	public boolean isIsCollitionOccured() {
		return isCollitionOccured;
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		int alpha = paintObject.getAlpha();
		if (isCollitionOccured) {
			paintObject.setAlpha(80);
		}
		gtZombi.drawFrame(g, 0, x, y, paintObject);
		// Restoring the alpha keeps the shared Paint from fading the shapes drawn after this one.
		paintObject.setAlpha(alpha);
	}

	@Override
	public AddedShape checkCollision(int x, int y, int screenWidth, int screenHeight, AddedShape addedShape) {
		if (isCollitionOccured) {
			return null;
		}
		// The move comes before the test, so the hit is judged at the new position.
		addedShape.setY(addedShape.getY() + speed);
		Point[] corners = ZombieRoadrashEngine.getInstance().getHeroCar().getPointsCorners();
		if (Util.isRectCollisionCar(corners[0], corners[1], corners[2], corners[3], x + addedShape.getX() + addedShape.getAdditionalX(), y + addedShape.getY() + addedShape.getAdditionalY(), getWidth(), getHeight())) {
			isCollitionOccured = true;
			return addedShape;
		}
		return null;
	}

	@Override
	public int getWidth() {
		return gtZombi.getFrameWidth(0);
	}

	@Override
	public int getHeight() {
		return gtZombi.getFrameHeight(0);
	}

}
