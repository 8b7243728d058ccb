/*
 * Builds bullets directly and tests them against zombies placed in a started game, then fires one
 * through the engine to watch it leave the screen and be dropped.
 */
package com.garlevel.zombieroadrash.weapons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.gtantra.GTantra;
import com.garlevel.util.LineWalker;
import com.garlevel.zombieroadrash.Game;
import com.garlevel.zombieroadrash.ZombieRoadrashEngine;
import com.garlevel.zombis.Zombi;
import com.garlevel.zombis.ZombiBat;

@RunWith(RobolectricTestRunner.class)
public class BulletTest {

	/**
	 * A straight vertical path from (x, y) to (x, toY).
	 */
	private static Bullet bullet(int x, int y, int toY, int speed) {
		LineWalker lineWalker = new LineWalker();
		lineWalker.init(x, y, x, toY);
		return new Bullet(x, y, 30, speed, lineWalker);
	}

	@Test
	public void damagesEachZombieItOverlapsButNoBatOrDownZombie() {
		Game.start(0);
		GTantra gtZombi = new GTantra("/zombi.png");
		ZombiBat bat = new ZombiBat(new GTantra("/zombi_bat.png"), 30);
		Zombi down = new Zombi(gtZombi, 30);
		down.healthRemaning(30);
		Game.place(bat, 100, 300);
		Game.place(down, 100, 300);
		// Speed 0 keeps the shot at its start, so update only tests what overlaps (100, 300): here
		// a bat and a downed zombie, and neither is hit.
		Bullet passing = bullet(100, 300, 0, 0);
		passing.update();
		assertFalse(passing.isIsCollied());
		assertFalse(bat.isIsCollitionOccured());

		Zombi first = new Zombi(gtZombi, 30);
		Zombi second = new Zombi(gtZombi, 30);
		Game.place(first, 90, 290);
		Game.place(second, 110, 310);
		Bullet hitting = bullet(100, 300, 0, 0);
		hitting.update();
		// Both offset zombies are downed by one update, so a hit does not stop at the first
		// zombie.
		assertTrue(hitting.isIsCollied());
		assertTrue(first.isIsCollitionOccured());
		assertTrue(second.isIsCollitionOccured());
		assertFalse(bat.isIsCollitionOccured());
	}

	@Test
	public void leavesTheScreenFlaggedAndIsDropped() {
		Game.start(0);
		Bullet leaving = bullet(10, 5, -100, 10);
		leaving.update();
		assertTrue(leaving.isIsCollied());

		Rifile rifle = (Rifile) ZombieRoadrashEngine.getInstance().getBulletGenerator().gun;
		ZombieRoadrashEngine.getInstance().getBulletGenerator().keyPressed();
		Game.frames(1);
		// The bullet is gone within ten frames, because the game's own ticks remove the flagged
		// bullet from the gun's list.
		assertFalse(rifle.bullets.isEmpty());
		Game.frames(10);
		assertTrue(rifle.bullets.isEmpty());
	}

}
