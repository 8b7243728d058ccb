/*
 * Pairs a file name with its decoded bitmap: it is created unloaded, filled by loadImage through
 * GTantra's file reader and emptied by clear.
 */
package com.garlevel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garlevel.gtantra.GTantra;
import com.garlevel.zombieroadrash.ZombieRoadrashMidlet;

/**
 * Names an image file that ships with the main code and holds it while it is loaded.
 */
public class ImageLoadInfo {

	private final String name;
	private Bitmap image;

	public ImageLoadInfo(String name) {
		this.name = name;
	}

	public void loadImage() {
		byte[] data = GTantra.getFileByteData(name, ZombieRoadrashMidlet.getInstance());
		// BitmapFactory returns null for data it cannot decode.
		image = BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public Bitmap getImage() {
		return image;
	}

	public int getWidth() {
		// Valid only between loadImage and clear; at other times the bitmap is null.
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public void clear() {
		image = null;
	}

}
