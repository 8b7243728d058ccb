/*
 * A Rifile that, after its super constructor runs, is given the shotgun's loading time, damage, a
 * bullet speed scaled to screen height and a three-entry spread.
 */
package com.garlevel.zombieroadrash.weapons;

import com.garlevel.zombieroadrash.AbilitiesOfCharecterManagement;
import com.garlevel.zombieroadrash.Constant;

/**
 * The shotgun: a spread of bullets a shot.
 */
public class ShortGun extends Rifile {

	public ShortGun(int type, int bulletType) {
		super(type, bulletType);
		waitLoading = AbilitiesOfCharecterManagement.shortGunLoadingTime;
		damage = 34;
		speedBullet = Constant.portSingleValueOnHeight(22);
		spreads = new int[] { -10, 0, 10 };
	}

}
