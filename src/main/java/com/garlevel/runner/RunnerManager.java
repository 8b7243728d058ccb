/*
 * Keeps one shared list of shapes on the road. The engine adds them above the screen; update
 * scrolls them, asks each about a hit and drops old ones; paint draws the visible rest.
 */
package com.garlevel.runner;

import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.runner.model.AddedShape;
import com.garlevel.zombieroadrash.Constant;

/**
 * The road and what stands on it. Screen and road share one frame of coordinates, so the origin
 * handed to the shapes is (0, 0).
 */
public class RunnerManager {

	private static final RunnerManager manager = new RunnerManager();
	private final Vector<AddedShape> onScreenObjects = new Vector<>();

	public static RunnerManager getManager() {
		return manager;
	}

	public Vector<AddedShape> getOnScreenObjects() {
		return onScreenObjects;
	}

	public void addShape(AddedShape addedShape) {
		onScreenObjects.addElement(addedShape);
	}

	public void reset() {
		onScreenObjects.removeAllElements();
	}

	/**
	 * Moves every shape down with the road, lets it check for the car, and drops the shapes that
	 * left the screen or were hidden.
	 */
	public void update() {
		// Walking backwards lets removeElementAt(i) drop an element without skipping the next one.
		for (int i = onScreenObjects.size() - 1; i >= 0; i--) {
			AddedShape addedShape = onScreenObjects.elementAt(i);
			addedShape.setY(addedShape.getY() + Constant.getSpeedCar());
			// Only a return of this same AddedShape counts as a hit; this class sets the flag and
			// never clears it.
			if (addedShape.getShape().checkCollision(0, 0, Constant.WIDTH, Constant.HEIGHT, addedShape) == addedShape) {
				addedShape.setCollisionOccured(true);
			}
			// additionalY is minus half the height, so this tests the top edge: a shape of height
			// 40 on an 800 screen is kept at y 820 (top 800) and dropped at 828 (top 808).
			if (!addedShape.isIsVisible() || addedShape.getY() + addedShape.getAdditionalY() > Constant.HEIGHT) {
				onScreenObjects.removeElementAt(i);
			}
		}
	}

	public void paint(Canvas g, Paint paintObject) {
		for (int i = 0; i < onScreenObjects.size(); i++) {
			AddedShape addedShape = onScreenObjects.elementAt(i);
			if (addedShape.isIsVisible()) {
				// Shapes receive their top-left corner, which is the centre shifted by the stored
				// offsets.
				addedShape.getShape().paint(g, addedShape.getX() + addedShape.getAdditionalX(), addedShape.getY() + addedShape.getAdditionalY(), paintObject);
			}
		}
	}

}
