/*
 * Integer geometry tests for rectangles, the car's turned outline and a circle, plus screen-angle
 * and ring-step maths and a health-bar drawer that borrows the caller's Paint.
 */
package com.garlevel.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * Geometry and drawing helpers shared by the game.
 */
public class Util {

	public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// Edges are half-open, so rectangles that only touch do not collide.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		// Includes the left and top edges and excludes the right and bottom ones.
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	/**
	 * The car's corners c0..c3, in order round the car, against a rectangle: they overlap unless
	 * one of the axes of either shape separates them.
	 */
	public static boolean isRectCollisionCar(Point c0, Point c1, Point c2, Point c3, int x, int y, int w, int h) {
		Point[] car = { c0, c1, c2, c3 };
		Point[] rect = { new Point(x, y), new Point(x + w, y), new Point(x + w, y + h), new Point(x, y + h) };
		// The car's axes are the normals of its edges c0-c1 and c1-c2; the rectangle needs only
		// the x and y axes.
		int[][] axes = { { 1, 0 }, { 0, 1 }, { c1.y - c0.y, c0.x - c1.x }, { c2.y - c1.y, c1.x - c2.x } };
		for (int[] axis : axes) {
			long[] carRange = project(car, axis);
			long[] rectRange = project(rect, axis);
			// Ranges that only touch count as separated.
			if (carRange[1] <= rectRange[0] || rectRange[1] <= carRange[0]) {
				return false;
			}
		}
		return true;
	}

	private static long[] project(Point[] points, int[] axis) {
		long min = Long.MAX_VALUE;
		long max = Long.MIN_VALUE;
		for (Point p : points) {
			// Products are computed in long so that large coordinates cannot overflow int.
			long d = (long) p.x * axis[0] + (long) p.y * axis[1];
			min = Math.min(min, d);
			max = Math.max(max, d);
		}
		return new long[] { min, max };
	}

	public static boolean isCollisionCircleWithRectangle(int cx, int cy, int radius, int x, int y) {
		long dx = x - cx;
		long dy = y - cy;
		// True when point (x, y) lies inside the circle or on its edge.
		return dx * dx + dy * dy <= (long) radius * radius;
	}

	/**
	 * Direction from the first point to the second in whole degrees 0..359, 0 pointing right and
	 * growing clockwise on the screen.
	 */
	public static int getAngle(int x1, int y1, int x2, int y2) {
		// Screen y grows downward, so (0,0) to (0,10) gives 90, and (0,0) to (10,-10) gives -45,
		// which becomes 315.
		int angle = (int) Math.round(Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)));
		return (angle + 360) % 360;
	}

	/**
	 * One step from current toward target the short way round a ring of count frames.
	 */
	public static int getNextFrame(int current, int target, int count) {
		// The double modulo keeps negative differences in 0..count-1; count must be positive.
		int forward = ((target - current) % count + count) % count;
		if (forward == 0) {
			return current;
		}
		// Exactly half way round goes forward; current 1, target 6 and count 8 give forward 5,
		// which is more than 4, so the step goes back to 0.
		return forward <= count / 2 ? (current + 1) % count : (current + count - 1) % count;
	}

	public static void drawHelthBar(Canvas g, int x, int y, int w, int h, int health, int maxHealth, Paint paint) {
		int color = paint.getColor();
		paint.setColor(Color.RED);
		g.drawRect(x, y, x + w, y + h, paint);
		paint.setColor(Color.GREEN);
		// Health below 0 draws no green, and maxHealth must be non-zero; width 60 with health 30
		// of 100 fills 18 pixels.
		g.drawRect(x, y, x + (w * Math.max(health, 0)) / maxHealth, y + h, paint);
		paint.setColor(color);
	}

}
