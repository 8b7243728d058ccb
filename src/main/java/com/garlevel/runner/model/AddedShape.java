/*
 * Pairs a CustomShape with its scrolling centre position, the offsets to its top-left corner and a
 * hit flag, which RunnerManager reads and writes each update.
 */
package com.garlevel.runner.model;

/**
 * One shape placed on the road with its centre at (x, y).
 */
public class AddedShape {

	private final CustomShape shape;
	private int x;
	private int y;
	private final int additionalX;
	private final int additionalY;
	private boolean isCollisionOccured;

	public AddedShape(CustomShape shape, int x, int y) {
		this.shape = shape;
		this.x = x;
		this.y = y;
		// The offsets are fixed from the size at construction, so later size changes of the shape
		// do not move the corner; width 61 gives -30.
		additionalX = -(shape.getWidth() >> 1);
		additionalY = -(shape.getHeight() >> 1);
	}

	public CustomShape getShape() {
		return shape;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	/** Offset from x to the shape's left edge. */
	public int getAdditionalX() {
		return additionalX;
	}

	/** Offset from y to the shape's top edge. */
	public int getAdditionalY() {
		return additionalY;
	}

	public boolean isIsVisible() {
		// Visibility lives in the shape, so AddedShapes that share a shape also share its
		// visibility.
		return shape.isVisible;
	}

	public boolean isCollisionOccured() {
		return isCollisionOccured;
	}

	public void setCollisionOccured(boolean isCollisionOccured) {
		this.isCollisionOccured = isCollisionOccured;
	}

}
