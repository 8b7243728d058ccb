/*
 * Caches one GAnim per id so its tick survives between lookups; all callers asking for the same id
 * step the same instance.
 */
package com.garlevel.gtantra;

import java.util.HashMap;

/**
 * The animations of a sprite set, each kept from call to call so that it plays on.
 */
public class GAnimGroup {

	private final GTantra gTantra;
	private final HashMap<Integer, GAnim> anims = new HashMap<>();

	public GAnimGroup(GTantra gTantra) {
		this.gTantra = gTantra;
	}

	public GAnim getAnim(int animId) {
		return anims.computeIfAbsent(animId, id -> new GAnim(gTantra, id));
	}

}
