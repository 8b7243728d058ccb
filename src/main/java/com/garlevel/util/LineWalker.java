/*
 * Keeps its position in doubles so fractional steps add up, rounding only when the position is
 * read.
 */
package com.garlevel.util;

/**
 * Walks a straight line from (x1, y1) to (x2, y2), a given number of pixels at a time, and stops at
 * its end.
 */
public class LineWalker {

	private double x;
	private double y;
	private int finalX;
	private int finalY;

	public void init(int x1, int y1, int x2, int y2) {
		x = x1;
		y = y1;
		finalX = x2;
		finalY = y2;
	}

	public void update(int step) {
		double distance = Math.hypot(finalX - x, finalY - y);
		if (distance <= step) {
			// Snapping to the end makes isOver's exact comparison true: from (0,0) to (3,4) with
			// step 2 it moves to (1.2,1.6), then (2.4,3.2), then (3,4).
			x = finalX;
			y = finalY;
		} else {
			x += (finalX - x) * step / distance;
			y += (finalY - y) * step / distance;
		}
	}

	public int getX() {
		return (int) Math.round(x);
	}

	public int getY() {
		return (int) Math.round(y);
	}

	public int getFinalY() {
		return finalY;
	}

	public boolean isOver() {
		return x == finalX && y == finalY;
	}

}
