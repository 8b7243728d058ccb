/*
 * Drives one game: load reads effect files and images and builds the car and bullet generator, and
 * reset empties the road. update adds zombies, bats and allies at fixed tick intervals, then steps
 * the runner, bullets and hint; paint draws the scene back to front. load needs the screen size
 * set first and must come before reset, update and paint. unload releases the road, the bullets,
 * the fire button images and the static effect groups.
 */
package com.garlevel.zombieroadrash;

import java.util.Random;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.zombieroadrash.cars.HeroCar;
import com.garlevel.zombieroadrash.weapons.AlliesMan;
import com.garlevel.zombieroadrash.weapons.BulletGenerator;
import com.garlevel.zombis.Zombi;
import com.garlevel.zombis.ZombiBat;

/**
 * The game: loads what the road, the car and the gun need, puts zombies, bats and allies on the
 * road ahead of the car, and updates and paints them all.
 */
public class ZombieRoadrashEngine {

	private static final int ZOMBI_HEALTH = 100;
	private static final int BAT_HEALTH = 60;
	/** Updates between two zombies, two bats and two allies put on the road. */
	private static final int ZOMBI_EVERY = 15;
	private static final int BAT_EVERY = 70;
	private static final int ALLY_EVERY = 60;
	private static final int LANE_DASH = 80;

	private static final ZombieRoadrashEngine instance = new ZombieRoadrashEngine();
	/**
	 * Static so other classes reach them through the getters without the instance; both are null
	 * after unload.
	 */
	private static EffectGroup effectGroupPowersEffect;
	private static EffectGroup effectsGroupHealthFinish;

	private GTantra gtAlliesMan;
	private GTantra gtEffect;
	private GTantra gtZombi;
	private GTantra gtBat;
	private HeroCar heroCar;
	private final Help help = new Help();
	private BulletGenerator bulletGenerator;
	private final Random random = new Random();
	private int tick;

	public static ZombieRoadrashEngine getInstance() {
		return instance;
	}

	public static EffectGroup getEffectGroupPowersEffect() {
		return effectGroupPowersEffect;
	}

	public static EffectGroup getEffectsGroupHealthFinish() {
		return effectsGroupHealthFinish;
	}

	public static void setEffectsGroupHealthFinish(EffectGroup effectsGroupHealthFinish) {
		ZombieRoadrashEngine.effectsGroupHealthFinish = effectsGroupHealthFinish;
	}

	public GTantra getGtAlliesMan() {
		return gtAlliesMan;
	}

	public GTantra getGtEffect() {
		return gtEffect;
	}

	public HeroCar getHeroCar() {
		return heroCar;
	}

	public Help getHelp() {
		return help;
	}

	public BulletGenerator getBulletGenerator() {
		return bulletGenerator;
	}

	public void load() {
		effectGroupPowersEffect = Util.loadEffect(GTantra.getFileByteData("/powers.effect", ZombieRoadrashMidlet.getInstance()));
		// Scales from the file's sizes by PORT_EFFECT_SIZE, so the screen size must be set before
		// load.
		effectGroupPowersEffect.port(Constant.PORT_EFFECT_SIZE, Constant.PORT_EFFECT_SIZE);
		AlliesMan.effectLoad();
		gtAlliesMan = new GTantra("/allies_man.png");
		gtEffect = new GTantra("/effect.png");
		gtZombi = new GTantra("/zombi.png");
		gtBat = new GTantra("/zombi_bat.png");
		// HeroCar places itself from WIDTH and HEIGHT when it is constructed.
		heroCar = new HeroCar(new GTantra("/hero_car.png"));
		Constant.IMG_FIRE_BUTTON_LOADING.loadImage();
		Constant.IMG_FIRE_BUTTON_PRESS.loadImage();
		bulletGenerator = new BulletGenerator();
		bulletGenerator.load();
	}

	/** A new game: an empty road, no hint and a loaded gun. */
	public void reset() {
		tick = 0;
		// Clearing the count hides any hint left over from the last game.
		help.ticksLeft = 0;
		RunnerManager.getManager().reset();
		bulletGenerator.reset();
	}

	public void unload() {
		RunnerManager.getManager().reset();
		bulletGenerator.unload();
		Constant.IMG_FIRE_BUTTON_LOADING.clear();
		Constant.IMG_FIRE_BUTTON_PRESS.clear();
		effectGroupPowersEffect = null;
		effectsGroupHealthFinish = null;
	}

	public void update() {
		// With intervals 15, 70 and 60, tick 60 adds a zombie and an ally, and all three coincide
		// at tick 420.
		tick++;
		if (tick % ZOMBI_EVERY == 0) {
			addOnRoad(new Zombi(gtZombi, ZOMBI_HEALTH));
		}
		if (tick % BAT_EVERY == 0) {
			addOnRoad(new ZombiBat(gtBat, BAT_HEALTH));
		}
		if (tick % ALLY_EVERY == 0) {
			addOnRoad(new AlliesMan(Constant.ALLIES_MAN_HEATH));
		}
		// Shapes added above are moved one road step in this same update.
		RunnerManager.getManager().update();
		bulletGenerator.update();
		help.update();
	}

	/** Puts the shape just above the screen at a random place across the road. */
	private void addOnRoad(CustomShape shape) {
		// The centre stays half a width inside each road edge: a road from 90 to 630 and a shape
		// width of 60 give 120 to 599. The road must be wider than the shape or nextInt throws.
		int x = Constant.CAR_MOVING_MIN_X + (shape.getWidth() >> 1) + random.nextInt(Constant.CAR_MOVING_MAX_X - Constant.CAR_MOVING_MIN_X - shape.getWidth());
		// A y of minus half the height puts the shape's bottom edge on the screen's top edge.
		RunnerManager.getManager().addShape(new AddedShape(shape, x, -(shape.getHeight() >> 1)));
	}

	public void paint(Canvas g, Paint paintObject) {
		g.drawColor(Color.rgb(40, 110, 40));
		paintObject.setColor(Color.rgb(90, 90, 90));
		g.drawRect(Constant.CAR_MOVING_MIN_X, 0, Constant.CAR_MOVING_MAX_X, Constant.HEIGHT, paintObject);
		// lane dashes that pass down the screen with the road
		paintObject.setColor(Color.WHITE);
		int dash = Constant.portSingleValueOnHeight(LANE_DASH);
		int lane = Constant.portSingleValueOnWidth(3);
		// The first dash starts up to one period above the screen so that dashes enter smoothly;
		// tick 5, speed 8 and period 80 give dashes at -40, 40, 120 and so on, each 40 long.
		for (int y = (tick * Constant.getSpeedCar()) % dash - dash; y < Constant.HEIGHT; y += dash) {
			g.drawRect((Constant.WIDTH >> 1) - lane, y, (Constant.WIDTH >> 1) + lane, y + (dash >> 1), paintObject);
		}
		// Later draws cover earlier ones, so shapes paint over the car and the hint over
		// everything.
		heroCar.paint(g, paintObject);
		RunnerManager.getManager().paint(g, paintObject);
		bulletGenerator.paint(g, paintObject);
		bulletGenerator.paintFireButton(g, paintObject);
		help.paint(g, paintObject);
	}

}
