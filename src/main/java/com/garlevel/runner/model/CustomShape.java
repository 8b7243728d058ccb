/*
 * Base for road objects: subclasses give the size, painting at a top-left point and a per-update
 * hit test, while visibility is a flag the runner reads through AddedShape.
 */
package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.zombieroadrash.Constant;

/**
 * A shape on the road with code of its own: the runner moves it with the road, asks it each update
 * whether it hit the car, and paints it while it is visible.
 */
public abstract class CustomShape {

	/** How fast the shape walks down the road by itself. */
	protected int speed = Constant.portSingleValueOnHeight(2);
	/**
	 * Package-private so AddedShape can read it; once it is false, the runner drops the shape on
	 * its next update.
	 */
	boolean isVisible = true;

	public abstract void reset();

	public abstract void paint(Canvas g, int x, int y, Paint paintObject);

	/**
	 * Returns addedShape when the shape hit the car in this update, else null.
	 */
	public abstract AddedShape checkCollision(int x, int y, int screenWidth, int screenHeight, AddedShape addedShape);

	public abstract int getWidth();

	public abstract int getHeight();

	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

}
