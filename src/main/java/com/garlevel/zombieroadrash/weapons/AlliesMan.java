/*
 * Runs an ally figure that either rides with the hero car, spending one health point per update as
 * a timer, or walks down the road and jumps toward a point at the screen's horizontal centre, a
 * quarter of the way down, once it comes near the car. The runner's checkCollision call drives
 * update each frame and reports a hit when the ally on foot touches the car or its X leaves the
 * car's moving range. paint stores the screen position that update's range checks read. Targeting
 * locks one zombie in range, turns the eight-way facing toward it, and moves from searching to
 * attacking once the facing matches. When health drops below zero a finish effect plays, after
 * which isDie stops all updates.
 */
package com.garlevel.zombieroadrash.weapons;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.LineWalker;
import com.garlevel.zombieroadrash.Constant;
import com.garlevel.zombieroadrash.ZombieRoadrashEngine;
import com.garlevel.zombieroadrash.ZombieRoadrashMidlet;
import com.garlevel.zombis.Zombi;
import com.garlevel.zombis.ZombiBat;

public class AlliesMan extends CustomShape {

	/**
	 * Set when the car hits the ally or the ally leaves the car's moving range; paint then plays
	 * the die animation and hides the shape.
	 */
	protected boolean				isCollitionOccured;
	private boolean					isJump							= false;

	/**
	 * Distance the line walker advances per jump update; port rescales it from 15 to the screen
	 * height.
	 */
	private static int				SPEED_OF_JUMP					= 15;
	/**
	 * Radius for picking and keeping a zombie target, and also the horizontal distance from the
	 * car centre that triggers a jump; port rescales it from 100 to the screen width.
	 */
	private static int				radiusLineOfAttaking			= 100;

	/**
	 * Facing index 0..7; paint draws animation IdanimGunMan*2+1 while searching and IdanimGunMan*2
	 * while attacking, e.g. facing 3 uses 7 and 6.
	 */
	public int						IdanimGunMan;
	private GTantra					gtGunMan;
	private GAnimGroup				animGroup;
	/**
	 * Screen position saved by paint, with y moved down by half the height; update and findZombi
	 * measure ranges from it.
	 */
	private int x;
	private int y;

	/**
	 * Runner shape of the locked zombie; non-null only while lock is true.
	 */
	private AddedShape				zombiShape;

	/**
	 * Only its length of 8 facings is read; load derives division_angles from it.
	 */
	private int[]					alliesAnimWalk					= new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };

	private int						division_angles;

	/**
	 * Facing index the ally is turning toward; setMMGDirection moves gunManCurrentAngle toward it.
	 */
	private int						gunManTargetAngle;

	private int						gunManCurrentAngle;
	/**
	 * Drops by one per update while riding the car; below zero it switches paint to the finish
	 * effect.
	 */
	private int						health;

	private GAnim					animGunManDie;
	private GAnim					animGunManFinisHealth;
	private GAnim					animGunManJumpStart;
	private GAnim					animGunManJumpEnd;
	/**
	 * Created when the jump starts; nothing here sets it back to null, so a second jump never
	 * starts.
	 */
	private LineWalker				lineWalker;

	private static final int		STATE_FIND_ZOMBIS				= 0;
	private static final int		STATE_ATTACK					= 1;

	private int state = STATE_FIND_ZOMBIS;
	/**
	 * True while zombiShape holds a target; findZombi does nothing while it is set.
	 */
	public boolean					lock							= false;
	/**
	 * Health taken from a zombie once when findZombi locks it and again on every update while
	 * attacking.
	 */
	private int damage = 20;
	protected Effect effectShadow;

	private boolean isStandOnCar = false;
	private boolean isDie = false;
	private Effect effectHealthFinish;

	/**
	 * Reads the effect group that effectLoad fills, so effectLoad must run first for
	 * effectHealthFinish to be created; exceptions are printed and leave that effect unset.
	 */
	public AlliesMan(int health) {
		try {
			effectShadow = ZombieRoadrashEngine.getEffectGroupPowersEffect().createEffect(27);
			effectShadow.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.health = health;
		gtGunMan = ZombieRoadrashEngine.getInstance().getGtAlliesMan();
		animGunManDie = new GAnim(ZombieRoadrashEngine.getInstance().getGtEffect(), 1);
		animGunManFinisHealth = new GAnim(gtGunMan, 17);
		port();
		load();
		try {
			effectHealthFinish = ZombieRoadrashEngine.getEffectsGroupHealthFinish().createEffect(0);
			effectHealthFinish.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always rescales from the literals 15 and 100, so calling it again on each construction gives
	 * the same values.
	 */
	public static void port() {
		SPEED_OF_JUMP = Constant.portSingleValueOnHeight(15);
		radiusLineOfAttaking = Constant.portSingleValueOnWidth(100);
	}

	public void load() {
		// 360 / 8 = 45 degrees per facing, used by findMMGTrgetedDiractionAngleInsideCircle.
		division_angles = 360 / alliesAnimWalk.length;
		animGroup = new GAnimGroup(gtGunMan);
	}

	public static void effectLoad() {
		try {
			// The group is loaded only once; later calls keep the existing one.
			if (ZombieRoadrashEngine.getEffectsGroupHealthFinish() == null) {
				ZombieRoadrashEngine.setEffectsGroupHealthFinish(Util.loadEffect(GTantra.getFileByteData("/allies_effect.effect", ZombieRoadrashMidlet.getInstance())));
				ZombieRoadrashEngine.getEffectsGroupHealthFinish().port(Constant.PORT_EFFECT_SIZE, Constant.PORT_EFFECT_SIZE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void unload() {
		animGroup = null;
		zombiShape = null;
		gtGunMan = null;
	}

	@Override
	public void reset() {
		effectHealthFinish.reset();
		state = STATE_FIND_ZOMBIS;
		gunManCurrentAngle = 1;
		IdanimGunMan = 1;
		lock = false;
		animGunManDie.reset();
		isCollitionOccured = false;
		isJump = false;
		isStandOnCar = true;
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		this.x = x;
		this.y = y+(getHeight()>>1);
		// Below zero only the finish effect is shown; the health bar is not drawn in this branch.
		if(health<0) { // show finish effect
			if(effectHealthFinish.isEffectOver()) {
				// isDie makes update skip every later frame.
				isDie = true;
			} else {
				animGunManFinisHealth.render(g, this.x, this.y, 0, false);
				effectHealthFinish.paint(g, this.x, this.y, false, paintObject);		
			}
		} else {
			if (isCollitionOccured) {
				animGunManDie.render(g, this.x, this.y, 0, false);
				// Once the die animation ends the shape is hidden and isCollitionOccured stays
				// set.
				if (animGunManDie.isAnimationOver()) {
					animGunManDie.reset();
					isCollitionOccured = true;
					setIsVisible(false);
				}
			} else if (isJump) {
				if(animGunManJumpStart != null){
					animGunManJumpStart.render(g, this.x, this.y, 0, false);
				} else if(animGunManJumpEnd != null){
					animGunManJumpEnd.render(g, this.x, this.y, 0, false);
					if(animGunManJumpEnd.isAnimationOver()){
						isJump = false;
						isStandOnCar = true;
					}
				}
			} else {
				effectShadow.paint(g, this.x, this.y+(getHeight()>>2), false, paintObject);
				switch (state) {
				case STATE_FIND_ZOMBIS:
					animGroup.getAnim(IdanimGunMan * 2 + 1).render(g, this.x, this.y, 0, true);
					break;
				case STATE_ATTACK:
					animGroup.getAnim(IdanimGunMan * 2).render(g, this.x, this.y, 0, true);
					break;
				default:
					break;
				}
			}

			com.garlevel.util.Util.drawHelthBar(g, this.x, this.y, getWidth(), getHeight() >> 1, health, Constant.ALLIES_MAN_HEATH, paintObject);
		}
	}

	@Override
	public AddedShape checkCollision(int x, int y, int screenWidth, int screenHeight, AddedShape addedShape) {
		// While the jetpack power is active nothing moves; a riding ally gets health -1, so the
		// next paint starts the finish effect.
		if (Constant.IS_JETPACK_POWER) {
			if(isStandOnCar) {
				health = -1;
			}
			addedShape = null;
		} else {
			// Moving first means the car overlap below tests this frame's position.
			update(x, y, screenWidth, screenHeight, addedShape);
			if (com.garlevel.util.Util.isRectCollisionCar(ZombieRoadrashEngine.getInstance().getHeroCar().getPointsCorners()[0], ZombieRoadrashEngine.getInstance().getHeroCar().getPointsCorners()[1], ZombieRoadrashEngine.getInstance().getHeroCar().getPointsCorners()[2], ZombieRoadrashEngine.getInstance().getHeroCar().getPointsCorners()[3],
					this.x, this.y, getWidth(), getHeight())) {
				// An ally on foot, neither jumping nor riding, that touches the car is run over.
				if (!isJump && !isStandOnCar) {
					isStandOnCar = false;
					isCollitionOccured = true;
					return addedShape;
				} else {
					if(!isCollitionOccured) {
						// A jump start still playing when the car is reached is cut short: landing
						// animation 19 or 21 matches start 18 or 20, and Y snaps to the walker's
						// end point.
						if (animGunManJumpStart != null) {
							if(animGunManJumpStart.getAnimId() == 18){
								animGunManJumpEnd = new GAnim(gtGunMan, 19);							
							} else {
								animGunManJumpEnd = new GAnim(gtGunMan, 21);							
							}
							addedShape.setY(lineWalker.getFinalY() - addedShape.getAdditionalY());
							animGunManJumpStart = null;
						}
					}
					if(!addedShape.isCollisionOccured()) {
						// Example: X at or past CAR_MOVING_MAX_X, or X + width at or left of
						// CAR_MOVING_MIN_X, counts as falling off and reports a collision.
						if((addedShape.getX() + getWidth()) <= Constant.CAR_MOVING_MIN_X || addedShape.getX()>= Constant.CAR_MOVING_MAX_X) {
							isStandOnCar = false;
							isCollitionOccured = true;
							return addedShape;
						}
					}
				}
			}
			// Overlap without a hit, or no overlap at all, reports nothing.
			addedShape = null;
		}
		return addedShape;
	}

	/**
	 * Moves the shape for this frame, then runs targeting; addedShape must be non-null.
	 */
	public void update(int x, int y, int screenWidth, int screenHeight, AddedShape addedShape) {
		if (!isDie) {
			if (isStandOnCar) {
				// Riding: Y moves with the car speed and X stays pinned to the screen centre.
				health--;
				addedShape.setY(addedShape.getY() - Constant.getSpeedCar());
				addedShape.setX(x + (screenWidth >> 1));
				// Returning skips targeting on the frame health runs out.
				if (health < 0) {
					return;
				}
			} else {
				if (isJump) {
					// Keeps moving with the car on top of the walker step in setJumpSpeed.
					addedShape.setY(addedShape.getY() - Constant.getSpeedCar());
				}
				// Jump trigger: no jump yet, the ally's foot line (Y + additionalY) below y +
				// screenHeight/4, and within radiusLineOfAttaking of the car centre; with radius
				// 100, car centre 240 and ally X 160 the distance 80 starts a jump.
				if (lineWalker == null && (addedShape.getY() + addedShape.getAdditionalY()) > (y + (screenHeight >> 2)) && radiusLineOfAttaking > Math.abs(ZombieRoadrashEngine.getInstance().getHeroCar().getxCenterOfCar() - addedShape.getX())) {
					ZombieRoadrashEngine.getInstance().getHelp().init(gtGunMan, 0, Constant.STR_POWER_ALISE, 0, 1);
					isJump = true;
					// The side of the screen centre the ally is on chooses jump animation 18 or 20;
					// each has its own landing animation.
					if ((addedShape.getX()) < x + (screenWidth >> 1)) {
						animGunManJumpStart = new GAnim(gtGunMan, 18);
					} else {
						animGunManJumpStart = new GAnim(gtGunMan, 20);
					}
					lineWalker = new LineWalker();
					lineWalker.init(addedShape.getX(), addedShape.getY() + addedShape.getAdditionalY(), x + (screenWidth >> 1), y + (screenHeight >> 2));
				} else if (lineWalker == null) {
					setWalkSpeed(addedShape);
				} else {
					setJumpSpeed(x, y, screenWidth, screenHeight, addedShape);
				}
			}
			// Turning runs before targeting, so IdanimGunMan below picks up this frame's turn.
			setMMGDirection();
			findZombi();
			int zombiX;
			int zombiY;
			Zombi zombi = null;
			switch (state) {
			case STATE_FIND_ZOMBIS:
				if (lock && zombiShape != null) {
					zombi = (Zombi) zombiShape.getShape();
					zombiX = zombiShape.getX() + zombiShape.getAdditionalX();
					zombiY = zombiShape.getY() + zombiShape.getAdditionalY();
					// The lock is dropped when the zombie has been hit by something else, is
					// hidden or leaves the radius.
					if (!zombi.isIsCollitionOccured() && zombiShape.isIsVisible() && com.garlevel.util.Util.isCollisionCircleWithRectangle(this.x, this.y, radiusLineOfAttaking, zombiX, zombiY)) {
						gunManTargetAngle = findMMGTrgetedDiractionAngleInsideCircle(this.x, this.y, zombiX, zombiY);
						IdanimGunMan = gunManCurrentAngle;
						// Attack starts only when fully facing the target; until then IdanimGunMan
						// follows the turn.
						if (gunManCurrentAngle == gunManTargetAngle) {
							setState(STATE_ATTACK);
						}
					} else {
						lock = false;
						this.zombiShape = null;
						setState(STATE_FIND_ZOMBIS);
					}
				}
				break;
			case STATE_ATTACK:
				if (lock && zombiShape != null) {
					zombi = (Zombi) zombiShape.getShape();
					zombiX = zombiShape.getX() + zombiShape.getAdditionalX();
					zombiY = zombiShape.getY() + zombiShape.getAdditionalY();
					if (!zombi.isIsCollitionOccured() && zombiShape.isIsVisible() && com.garlevel.util.Util.isCollisionCircleWithRectangle(this.x, this.y, radiusLineOfAttaking, zombiX, zombiY)) {
						gunManTargetAngle = findMMGTrgetedDiractionAngleInsideCircle(this.x, this.y, zombiX, zombiY);
						IdanimGunMan = gunManCurrentAngle;
						// Damage lands on every update while these conditions hold.
						zombi.healthRemaning(damage);
					} else {
						lock = false;
						this.zombiShape = null;
						setState(STATE_FIND_ZOMBIS);
					}
				}
				break;

			}

		}

	}

	protected void setWalkSpeed(AddedShape addedShape) {
		// Walks down the road by the speed field from the superclass on each update.
		addedShape.setY(addedShape.getY() + speed);

	}

	/**
	 * Moves only while the jump start animation is set; during landing only update's car-speed
	 * shift applies.
	 */
	private void setJumpSpeed(int x, int y, int screenWidth, int screenHeight, AddedShape addedShape) {
		if (animGunManJumpStart != null) {
			lineWalker.update(SPEED_OF_JUMP);
			addedShape.setX(lineWalker.getX());
			addedShape.setY(lineWalker.getY() - addedShape.getAdditionalY());
			if(lineWalker.isOver()) {
				if(animGunManJumpStart.getAnimId() == 18){
					animGunManJumpEnd = new GAnim(gtGunMan, 19);							
				} else {
					animGunManJumpEnd = new GAnim(gtGunMan, 21);							
				}
				animGunManJumpStart = null;
			} else {
				// Re-aims from the current position at the target point each step, so the path
				// follows that point as x and y change.
				lineWalker.init(addedShape.getX(), addedShape.getY() + addedShape.getAdditionalY(), x + (screenWidth >> 1), y + (screenHeight >> 2));
			}
		}
	}

	@Override
	public int getHeight() {
		// Frame 8's size serves as the ally's size for collision, drawing offsets and the health
		// bar.
		return ZombieRoadrashEngine.getInstance().getGtAlliesMan().getFrameHeight(8);
	}

	@Override
	public int getWidth() {
		return ZombieRoadrashEngine.getInstance().getGtAlliesMan().getFrameWidth(8);
	}

	/**
	 * Maps the angle to a facing index 0..7 after subtracting 23. Examples: angle 10 gives slope
	 * -13, index 0; angle 100 gives slope 77, 77/45 = 1, index 2; angle 350 gives slope 327, which
	 * wraps round to index 0.
	 */
	public int findMMGTrgetedDiractionAngleInsideCircle(int curretX, int curretY, int attackX, int attackY) {
		int slope = com.garlevel.util.Util.getAngle(curretX, curretY, attackX, attackY) - 23;
		int currentAngle;
		if (slope < 0) {
			currentAngle = 0;
		} else if ((slope / division_angles) >= alliesAnimWalk.length - 1) {
			currentAngle = 0;
		} else {
			currentAngle = slope / division_angles + 1;
		}
		return currentAngle;
	}

	private void setMMGDirection() {
		// Called once per update, so the facing goes through Util.getNextFrame over the 8 facings
		// toward the target.
		gunManCurrentAngle = com.garlevel.util.Util.getNextFrame(gunManCurrentAngle, gunManTargetAngle, alliesAnimWalk.length);
	}

	private void findZombi() {
		if (lock) {
			return;
		}
		AddedShape object;
		// The loop does not stop on a match, so every zombie in range takes damage once, and the
		// lock ends on the lowest-index zombie in range.
		for (int i = RunnerManager.getManager().getOnScreenObjects().size() - 1; i >= 0; i--) {
			object = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (object.getShape() instanceof CustomShape && !(object.getShape() instanceof AlliesMan) && object.getShape() instanceof Zombi) {
				Zombi zombi = (Zombi) object.getShape();
				// Bats and zombies already hit are never targeted.
				if (zombi instanceof ZombiBat || zombi.isIsCollitionOccured()) {
					continue;
				}
				if (com.garlevel.util.Util.isCollisionCircleWithRectangle(x, y, radiusLineOfAttaking, (object.getX() + object.getAdditionalX()), (object.getY() + object.getAdditionalY()))) {
					zombi.healthRemaning(damage);
					zombiShape = object;
					// Searching state lets the facing finish turning before the attack begins.
					setState(STATE_FIND_ZOMBIS);
					lock = true;
				}

			}
		}
	}

	public void setState(int state) {
		this.state = state;
	}

}
