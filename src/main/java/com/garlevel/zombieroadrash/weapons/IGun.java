/*
 * Contract that BulletGenerator drives for each gun: lifecycle, drawing, firing, and the reload
 * counters shown on the fire button.
 */
package com.garlevel.zombieroadrash.weapons;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IGun {

	public void load();

	public void unload();

	public void reset();
	
	public void paint(Canvas g, Paint paintObject);

	public void update();

	public void addBulletToFire();
	
	int getWaitCounterLoading();
	
	int getWaitLoading();

}
