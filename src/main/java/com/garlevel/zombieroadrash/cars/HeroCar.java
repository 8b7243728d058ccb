/*
 * Computes the car's fixed corners once from the screen and sprite sizes. The gun reads the front
 * corners for its muzzle, and paint draws the sprite at the first corner.
 */
package com.garlevel.zombieroadrash.cars;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.garlevel.gtantra.GTantra;
import com.garlevel.zombieroadrash.Constant;

/**
 * The player's car: at the screen's centre x with the quarter-height line across its front part,
 * nose up the road, so that an ally landing on that line rides on its back. It has no steering.
 */
public class HeroCar {

	private final GTantra gtCar;
	/** Front-left, front-right, back-right, back-left. */
	private final Point[] pointsCorners;

	public HeroCar(GTantra gtCar) {
		this.gtCar = gtCar;
		int left = (Constant.WIDTH - gtCar.getFrameWidth(0)) >> 1;
		// On an 800-tall screen a 150-tall car gets top 170 and bottom 320, so the line y 200
		// crosses its front fifth.
		int top = (Constant.HEIGHT >> 2) - gtCar.getFrameHeight(0) / 5;
		int right = left + gtCar.getFrameWidth(0);
		int bottom = top + gtCar.getFrameHeight(0);
		pointsCorners = new Point[] { new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom) };
	}

	/**
	 * The car's angle in degrees, 0 being straight up the road.
	 */
	public static int getHeroCarTheth() {
		// Always 0 here, so guns fire straight up the screen.
		return 0;
	}

	public Point[] getPointsCorners() {
		// Returns the array itself, so changes made by callers move the car.
		return pointsCorners;
	}

	public int getxCenterOfCar() {
		return Constant.WIDTH >> 1;
	}

	public void paint(Canvas g, Paint paintObject) {
		gtCar.drawFrame(g, 0, pointsCorners[0].x, pointsCorners[0].y, paintObject);
	}

}
