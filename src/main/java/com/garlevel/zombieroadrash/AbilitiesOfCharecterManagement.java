/*
 * Turns weaponAbilityLevel into the guns' loading times; guns read these when constructed, so
 * weaponsLoadiongTime must run first.
 */
package com.garlevel.zombieroadrash;

/**
 * The character's abilities. Each level of the weapon ability takes a tenth off the guns' loading
 * times.
 */
public class AbilitiesOfCharecterManagement {

	public static int weaponAbilityLevel = 0;

	/** Loading times in updates, as weaponsLoadiongTime() last set them. */
	public static int rifileLoadingTime;
	public static int smgLoadingTime;
	public static int shortGunLoadingTime;
	public static int rocketLoadingTime;

	public static void weaponsLoadiongTime() {
		// Level 3 gives 70 percent, which truncates to rifle 8, SMG 2, shotgun 12 and rocket 13;
		// level 10 gives 0 for all.
		int percent = 100 - 10 * weaponAbilityLevel;
		rifileLoadingTime = 12 * percent / 100;
		smgLoadingTime = 4 * percent / 100;
		shortGunLoadingTime = 18 * percent / 100;
		rocketLoadingTime = 19 * percent / 100;
	}

}
