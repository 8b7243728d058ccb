/*
 * A rifle-based gun whose constructor swaps in the rocket's loading time, damage and slower bullet
 * speed.
 */
package com.garlevel.zombieroadrash.weapons;

import com.garlevel.zombieroadrash.AbilitiesOfCharecterManagement;
import com.garlevel.zombieroadrash.Constant;

/**
 * The rocket launcher: one slow, heavy shot.
 */
public class RocketLamber extends Rifile {

	public RocketLamber(int type, int bulletType) {
		super(type, bulletType);
		// Set after super, which first fills in the rifle or SMG figures.
		waitLoading = AbilitiesOfCharecterManagement.rocketLoadingTime;
		damage = 150;
		speedBullet = Constant.portSingleValueOnHeight(10);
	}

}
