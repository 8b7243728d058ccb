/*
 * Behaves exactly as a Zombi drawn from the bat's image; only its class tells it apart.
 */
package com.garlevel.zombis;

import com.garlevel.gtantra.GTantra;

/**
 * A bat: it flies down the road like a zombie, but bullets and allies never target it.
 */
public class ZombiBat extends Zombi {

	public ZombiBat(GTantra gtBat, int health) {
		super(gtBat, health);
	}

}
