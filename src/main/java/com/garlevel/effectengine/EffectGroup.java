/*
 * Maps effect indexes to template effects filled by the loader; callers take fresh copies to play
 * and rescale the shared shapes once.
 */
package com.garlevel.effectengine;

import java.util.HashMap;

/**
 * The effects of one effect file, by index.
 */
public class EffectGroup {

	final HashMap<Integer, Effect> effects = new HashMap<>();

	/**
	 * A new playing copy of effect index.
	 */
	public Effect createEffect(int index) {
		// The index must be present; the copy starts at tick 0 but shares the template's shape.
		Effect effect = effects.get(index);
		return new Effect(effect.length, effect.shape);
	}

	/**
	 * Rescales the group's shapes to xPercent of their width and yPercent of their height.
	 */
	public void port(int xPercent, int yPercent) {
		for (Effect effect : effects.values()) {
			effect.shape.port(xPercent, yPercent);
		}
	}

}
