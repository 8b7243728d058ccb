/*
 * Parses effect text into a group and finds a shape in a group by its id.
 */
package com.garlevel.effectengine;

import java.nio.charset.StandardCharsets;

import android.graphics.Color;

public class Util {

	/**
	 * Makes a group from an effect file: a line per effect with its index, its length in ticks,
	 * and its shape's id, width, height and colour; lines starting with # are comments.
	 */
	public static EffectGroup loadEffect(byte[] data) {
		EffectGroup group = new EffectGroup();
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			// A blank line trims to one empty field, which the check below skips.
			String[] f = line.trim().split("\\s+");
			if (f[0].isEmpty() || f[0].startsWith("#")) {
				continue;
			}
			// Lines with fewer than six fields, non-numbers or an unknown colour throw instead of
			// being skipped.
			ERect shape = new ERect(Integer.parseInt(f[2]), Integer.parseInt(f[3]), Integer.parseInt(f[4]), Color.parseColor(f[5]));
			// A repeated index replaces the earlier effect.
			group.effects.put(Integer.parseInt(f[0]), new Effect(Integer.parseInt(f[1]), shape));
		}
		return group;
	}

	public static ERect findShape(EffectGroup group, int id) {
		// When ids are shared, the match found depends on HashMap order; the result is null when
		// none matches.
		for (Effect effect : group.effects.values()) {
			if (effect.shape.getId() == id) {
				return effect.shape;
			}
		}
		return null;
	}

}
