/*
 * Keeps a gun's bullets and loading counter: load makes the list, and reset empties it and marks
 * the gun loaded. update counts the load up and steps the bullets, and addBulletToFire fires one
 * bullet per entry of spreads from the car's nose. Subclasses change only the figures set in the
 * constructor or the spreads array.
 */
package com.garlevel.zombieroadrash.weapons;

import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.garlevel.util.LineWalker;
import com.garlevel.zombieroadrash.AbilitiesOfCharecterManagement;
import com.garlevel.zombieroadrash.Constant;
import com.garlevel.zombieroadrash.ZombieRoadrashEngine;
import com.garlevel.zombieroadrash.cars.HeroCar;

/**
 * The rifle, one bullet a shot, or with type 2 the SMG, quicker and lighter shots. The other guns
 * differ from it only in their figures.
 */
public class Rifile implements IGun {

	static final int TYPE_SMG = 2;

	Vector<Bullet> bullets;
	private int waitCounterLoading;
	protected int waitLoading;
	protected int damage;
	protected int speedBullet;
	/** Degrees from the car's angle of each bullet of one shot. */
	protected int[] spreads = { 0 };

	public Rifile(int type, int bulletType) {
		if (type == TYPE_SMG) {
			// Loading times are read here, so AbilitiesOfCharecterManagement.weaponsLoadiongTime
			// must run before the gun is built; any type but 2 gets the rifle figures.
			waitLoading = AbilitiesOfCharecterManagement.smgLoadingTime;
			damage = 20;
			speedBullet = Constant.portSingleValueOnHeight(28);
		} else {
			waitLoading = AbilitiesOfCharecterManagement.rifileLoadingTime;
			damage = 50;
			speedBullet = Constant.portSingleValueOnHeight(24);
		}
	}

	@Override
	public void load() {
		bullets = new Vector<>();
	}

	@Override
	public void unload() {
		// After unload, reset, update and paint need load to run again.
		bullets = null;
	}

	@Override
	public void reset() {
		bullets.removeAllElements();
		// A full counter lets the first shot fire at once.
		waitCounterLoading = waitLoading;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		for (int i = 0; i < bullets.size(); i++) {
			bullets.elementAt(i).paint(g, paintObject);
		}
	}

	@Override
	public void update() {
		if (waitCounterLoading < waitLoading) {
			waitCounterLoading++;
		}
		// Runs backwards so that removal does not skip a bullet; a bullet leaves only when it
		// reports isIsCollied.
		for (int i = bullets.size() - 1; i >= 0; i--) {
			Bullet bullet = bullets.elementAt(i);
			bullet.update();
			if (bullet.isIsCollied()) {
				bullets.removeElementAt(i);
			}
		}
	}

	/**
	 * When loaded, fires a bullet for each spread from the car's nose to beyond the screen's edge
	 * and starts loading again.
	 */
	@Override
	public void addBulletToFire() {
		if (waitCounterLoading < waitLoading) {
			return;
		}
		Point[] corners = ZombieRoadrashEngine.getInstance().getHeroCar().getPointsCorners();
		int x = (corners[0].x + corners[1].x) >> 1;
		int y = (corners[0].y + corners[1].y) >> 1;
		// Width plus height exceeds the screen's diagonal, so the end point lies beyond every
		// edge.
		int reach = Constant.WIDTH + Constant.HEIGHT;
		for (int spread : spreads) {
			double angle = Math.toRadians(HeroCar.getHeroCarTheth() + spread);
			LineWalker lineWalker = new LineWalker();
			// y subtracts the cosine because screen y grows downward; spread 10 on a 480 by 800
			// screen gives reach 1280 and an end point 222 to the right and 1260 up.
			lineWalker.init(x, y, x + (int) (Math.sin(angle) * reach), y - (int) (Math.cos(angle) * reach));
			bullets.addElement(new Bullet(x, y, damage, speedBullet, lineWalker));
		}
		// With waitLoading 0, every call fires.
		waitCounterLoading = 0;
	}

	@Override
	public int getWaitCounterLoading() {
		return waitCounterLoading;
	}

	@Override
	public int getWaitLoading() {
		return waitLoading;
	}

}
