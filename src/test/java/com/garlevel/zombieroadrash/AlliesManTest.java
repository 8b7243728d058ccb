/*
 * Runs an AlliesMan in a freshly started game through Game's ticks: it walks down, jumps onto the
 * car with its power help shown, rides until its health or the jetpack power ends it, is knocked
 * down by the car, and turns toward and attacks zombies.
 */
package com.garlevel.zombieroadrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.zombieroadrash.weapons.AlliesMan;
import com.garlevel.zombis.Zombi;
import com.garlevel.zombis.ZombiBat;

@RunWith(RobolectricTestRunner.class)
public class AlliesManTest {

	private AlliesMan ally;

	private AddedShape start(int x, int y) {
		Game.start(0);
		ally = new AlliesMan(Constant.ALLIES_MAN_HEATH);
		return Game.place(ally, x, y);
	}

	/** An ally beside the car's path walks down, jumps onto the car and lands on it. */
	private AddedShape landOnCar() {
		// Starting 70 right of the centre keeps the ally off the car's path. The loop waits at
		// most 40 frames for the help to show and checks that the ally walks down every frame.
		AddedShape shape = start((Constant.WIDTH >> 1) + 70, 60);
		Help help = ZombieRoadrashEngine.getInstance().getHelp();
		for (int i = 0; i < 40 && help.ticksLeft == 0; i++) {
			int y = shape.getY();
			Game.frames(1);
			assertTrue(shape.getY() > y);
		}
		assertEquals(Constant.STR_POWER_ALISE, help.text);
		Game.frames(20);
		// Once landed, the ally is at the car's centre x and on the quarter-height row where the
		// car is drawn.
		assertEquals(Constant.WIDTH >> 1, shape.getX());
		assertEquals(Constant.HEIGHT >> 2, shape.getY() + shape.getAdditionalY());
		return shape;
	}

	private static boolean rides(AddedShape shape) {
		int y = shape.getY();
		Game.frames(1);
		// A rider keeps its y across a frame, while a shape left on the road moves down.
		return shape.getY() == y;
	}

	@Test
	public void walksJumpsOnTheCarRidesLosingHealthAndFinishes() {
		AddedShape shape = landOnCar();
		assertTrue(rides(shape));
		// These frame counts tie the ride's length to ALLIES_MAN_HEATH, with 20 frames' slack for
		// the finish effect.
		Game.frames(Constant.ALLIES_MAN_HEATH / 2);
		assertTrue(rides(shape));
		// health gone, the finish effect plays, then the ally stops and the road carries it off
		Game.frames(Constant.ALLIES_MAN_HEATH / 2 + 20);
		assertFalse(rides(shape));
	}

	@Test
	public void jetpackPowerFinishesARider() {
		AddedShape shape = landOnCar();
		Constant.IS_JETPACK_POWER = true;
		Game.frames(21);
		assertFalse(rides(shape));
	}

	@Test
	public void hitByTheCarWhileWalkingIsKnockedDownAndHidden() {
		AddedShape shape = start(Constant.WIDTH >> 1, 0);
		for (int i = 0; i < 20 && !shape.isCollisionOccured(); i++) {
			Game.frames(1);
		}
		assertTrue(shape.isCollisionOccured());
		assertEquals(0, ZombieRoadrashEngine.getInstance().getHelp().ticksLeft);
		Game.frames(10);
		assertFalse(RunnerManager.getManager().getOnScreenObjects().contains(shape));
	}

	@Test
	public void locksTurnsFacingByFacingAndAttacksAZombieInReach() {
		start(400, 300);
		// the zombie's top-left 60 to the ally's left: facing 4
		Zombi zombi = new Zombi(new GTantra("/zombi.png"), 100);
		Game.place(zombi, 340, 324);
		int facing = ally.IdanimGunMan;
		for (int i = 0; i < 6; i++) {
			Game.frames(1);
			assertTrue(Math.abs(ally.IdanimGunMan - facing) <= 1);
			facing = ally.IdanimGunMan;
		}
		assertEquals(4, facing);
		assertTrue(ally.lock);
		// The zombie's 100 health is gone within four frames of the lock, and one frame later the
		// ally lets go of the downed target.
		Game.frames(4);
		assertTrue(zombi.isIsCollitionOccured());
		Game.frames(1);
		assertFalse(ally.lock);
	}

	@Test
	public void facingFromTheDirectionOfATarget() {
		start(400, 300);
		// There are eight facings, one per 45 degrees from +x, with screen y growing downward: +y
		// gives 2 and -y gives 6. The direction (10, -2) is nearest +x, so it gives 0.
		assertEquals(0, ally.findMMGTrgetedDiractionAngleInsideCircle(0, 0, 10, 0));
		assertEquals(2, ally.findMMGTrgetedDiractionAngleInsideCircle(0, 0, 0, 10));
		assertEquals(4, ally.findMMGTrgetedDiractionAngleInsideCircle(0, 0, -10, 0));
		assertEquals(6, ally.findMMGTrgetedDiractionAngleInsideCircle(0, 0, 0, -10));
		assertEquals(7, ally.findMMGTrgetedDiractionAngleInsideCircle(0, 0, 10, -10));
		assertEquals(0, ally.findMMGTrgetedDiractionAngleInsideCircle(0, 0, 10, -2));
	}

	@Test
	public void letsGoOutOfReachAndNeverTargetsBats() {
		start(400, 300);
		ZombiBat bat = new ZombiBat(new GTantra("/zombi_bat.png"), 100);
		Game.place(bat, 340, 324);
		Game.frames(3);
		assertFalse(ally.lock);
		// With 1000 health this zombie stays standing while the lock is checked. Moved to x 100,
		// 300 from the ally, it is out of reach.
		Zombi zombi = new Zombi(new GTantra("/zombi.png"), 1000);
		AddedShape zombiShape = Game.place(zombi, 340, 324);
		Game.frames(1);
		assertTrue(ally.lock);
		zombiShape.setX(100);
		Game.frames(1);
		assertFalse(ally.lock);
	}

}
