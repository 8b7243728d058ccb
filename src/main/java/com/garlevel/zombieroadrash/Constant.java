/*
 * Holds global settings and the screen size. setScreenSize must run before anything reads the
 * scaled values. They are computed on each call from WIDTH and HEIGHT, and values stored earlier
 * keep the base screen's figures.
 */
package com.garlevel.zombieroadrash;

import com.garlevel.util.ImageLoadInfo;

/**
 * Settings and screen figures. Sizes and speeds are made for a base screen of BASE_WIDTH x
 * BASE_HEIGHT and scaled to the real one by portSingleValueOnWidth / portSingleValueOnHeight.
 */
public class Constant {

	private static final int BASE_WIDTH = 480;
	private static final int BASE_HEIGHT = 800;
	private static final int SPEED_CAR = 8;

	/**
	 * These start at the base screen's size until setScreenSize replaces them.
	 */
	public static int WIDTH = BASE_WIDTH;
	public static int HEIGHT = BASE_HEIGHT;
	/** Percent that effect shapes are scaled by for this screen. */
	public static int PORT_EFFECT_SIZE = 100;
	/** The road's edges, between which the car and what rides it stay. */
	public static int CAR_MOVING_MIN_X;
	public static int CAR_MOVING_MAX_X;

	/** 0 rifle, 1 SMG, 2 shotgun, 3 rocket launcher. */
	public static int GUN_TYPE = 0;
	public static boolean IS_JETPACK_POWER = false;
	public static boolean IS_ACCELEROMETOR_MODE = false;

	public static final int ALLIES_MAN_HEATH = 300;
	public static final String STR_POWER_ALISE = "An ally rides your car and shoots zombies!";

	/**
	 * Created unloaded; ZombieRoadrashEngine loads and clears the ones it uses.
	 */
	public static final ImageLoadInfo IMG_FIRE_BUTTON = new ImageLoadInfo("/fire_button.png");
	public static final ImageLoadInfo IMG_FIRE_BUTTON_LOADING = new ImageLoadInfo("/fire_button_loading.png");
	public static final ImageLoadInfo IMG_FIRE_BUTTON_PRESS = new ImageLoadInfo("/fire_button_press.png");
	public static final ImageLoadInfo IMG_FIRE_BUTTON_RIFILE = new ImageLoadInfo("/fire_button_rifile.png");
	public static final ImageLoadInfo IMG_FIRE_BUTTON_SMG = new ImageLoadInfo("/fire_button_smg.png");
	public static final ImageLoadInfo IMG_FIRE_BUTTON_SHOTGUN = new ImageLoadInfo("/fire_button_shotgun.png");
	public static final ImageLoadInfo IMG_FIRE_BUTTON_ROCKET = new ImageLoadInfo("/fire_button_rocket.png");

	public static void setScreenSize(int width, int height) {
		WIDTH = width;
		HEIGHT = height;
		// A 720-wide screen gives 150, so effect shapes grow by half.
		PORT_EFFECT_SIZE = portSingleValueOnWidth(100);
		// The road spans all but an eighth on each side; a 720-wide screen gives 90 to 630.
		CAR_MOVING_MIN_X = width >> 3;
		CAR_MOVING_MAX_X = width - (width >> 3);
	}

	public static int portSingleValueOnWidth(int value) {
		// Multiplies before dividing so small values keep their share; 3 on a 720-wide screen
		// gives 4, truncated from 4.5.
		return value * WIDTH / BASE_WIDTH;
	}

	public static int portSingleValueOnHeight(int value) {
		return value * HEIGHT / BASE_HEIGHT;
	}

	/** Pixels the road passes under the car each update. */
	public static int getSpeedCar() {
		// A 1280-tall screen gives 12 pixels, truncated from 12.8.
		return portSingleValueOnHeight(SPEED_CAR);
	}

}
