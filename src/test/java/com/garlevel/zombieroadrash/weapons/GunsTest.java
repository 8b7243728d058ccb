/*
 * Starts each gun by its Intent index (0 rifle, 1 SMG, 2 shotgun, 3 rocket), reads each back as a
 * Rifile, and checks how it fires and loads through keyPressed and game ticks.
 */
package com.garlevel.zombieroadrash.weapons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.gtantra.GTantra;
import com.garlevel.zombieroadrash.AbilitiesOfCharecterManagement;
import com.garlevel.zombieroadrash.Constant;
import com.garlevel.zombieroadrash.Game;
import com.garlevel.zombieroadrash.ZombieRoadrashEngine;
import com.garlevel.zombis.Zombi;

/**
 * Each gun, picked through the start's Intent extra.
 */
@RunWith(RobolectricTestRunner.class)
public class GunsTest {

	private static Rifile start(int gun) {
		Game.start(gun);
		return (Rifile) ZombieRoadrashEngine.getInstance().getBulletGenerator().gun;
	}

	/**
	 * The y of the car's first corner, used here as the car's nose.
	 */
	private static int noseY() {
		return ZombieRoadrashEngine.getInstance().getHeroCar().getPointsCorners()[0].y;
	}

	@Test
	public void rifleFiresOneBulletATapThenLoadsAgain() {
		Rifile rifle = start(0);
		assertEquals(Rifile.class, rifle.getClass());
		BulletGenerator generator = ZombieRoadrashEngine.getInstance().getBulletGenerator();
		generator.keyPressed();
		assertEquals(1, rifle.bullets.size());
		assertEquals(0, rifle.getWaitCounterLoading());
		// A press while the gun is loading adds no bullet.
		generator.keyPressed();
		assertEquals(1, rifle.bullets.size());
		Game.frames(rifle.getWaitLoading() - 1);
		generator.keyPressed();
		// The counter rises by one per tick, so at waitLoading - 1 the gun is still loading and
		// the press is refused.
		assertEquals(rifle.getWaitLoading() - 1, rifle.getWaitCounterLoading());
		Game.frames(1);
		generator.keyPressed();
		// One more tick finishes loading, and the press fires and sets the counter back to zero.
		assertEquals(0, rifle.getWaitCounterLoading());
	}

	@Test
	public void smgLoadsQuickerThanTheRifle() {
		Rifile smg = start(1);
		assertTrue(smg.getWaitLoading() < AbilitiesOfCharecterManagement.rifileLoadingTime);
		BulletGenerator generator = ZombieRoadrashEngine.getInstance().getBulletGenerator();
		generator.keyPressed();
		Game.frames(smg.getWaitLoading());
		generator.keyPressed();
		assertEquals(2, smg.bullets.size());
	}

	@Test
	public void weaponAbilityShortensLoading() {
		AbilitiesOfCharecterManagement.weaponsLoadiongTime();
		int loading = AbilitiesOfCharecterManagement.rifileLoadingTime;
		AbilitiesOfCharecterManagement.weaponAbilityLevel = 5;
		try {
			// The loading time is read before the level is raised, and level 5 must halve it.
			assertEquals(loading / 2, start(0).getWaitLoading());
		} finally {
			// The level is static, so restoring it keeps later tests at normal loading.
			AbilitiesOfCharecterManagement.weaponAbilityLevel = 0;
		}
	}

	@Test
	public void shotgunFiresASpread() {
		Rifile shotgun = start(2);
		assertEquals(ShortGun.class, shotgun.getClass());
		ZombieRoadrashEngine.getInstance().getBulletGenerator().keyPressed();
		// Two ticks let the shot appear, and the three bullets follow the spread's order: left,
		// centre, right.
		Game.frames(2);
		assertEquals(3, shotgun.bullets.size());
		int centre = Constant.WIDTH >> 1;
		assertTrue(shotgun.bullets.get(0).getX() < centre);
		assertEquals(centre, shotgun.bullets.get(1).getX());
		assertTrue(shotgun.bullets.get(2).getX() > centre);
	}

	@Test
	public void rocketIsOneSlowHeavyShot() {
		Rifile rocket = start(3);
		assertEquals(RocketLamber.class, rocket.getClass());
		// a zombie a rifle bullet leaves standing, just ahead of the nose
		Zombi zombi = new Zombi(new GTantra("/zombi.png"), 100);
		Game.place(zombi, Constant.WIDTH >> 1, noseY() - 80);
		ZombieRoadrashEngine.getInstance().getBulletGenerator().keyPressed();
		Game.frames(1);
		assertEquals(1, rocket.bullets.size());
		// After one tick the rocket is still less than half a rifle bullet's speed from the nose.
		// The Rifile here is built only to read that speed.
		assertTrue(noseY() - rocket.bullets.get(0).getY() < new Rifile(0, BulletGenerator.BULLLET_TYPE_1).speedBullet / 2);
		assertFalse(zombi.isIsCollitionOccured());
		Game.frames(2);
		// Two ticks later the rocket hits the 100-health zombie and is gone.
		assertTrue(zombi.isIsCollitionOccured());
		assertTrue(rocket.bullets.isEmpty());
	}

}
