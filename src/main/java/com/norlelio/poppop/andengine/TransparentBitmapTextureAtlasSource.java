package com.norlelio.poppop.andengine;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A fully transparent source of the given size, used to clear a texture atlas.
 */
public class TransparentBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int mWidth;
	private final int mHeight;

	/**
	 * The size is the area this source covers in the atlas. onLoadBitmap returns a bitmap of
	 * exactly that size in the config asked for.
	 */
	public TransparentBitmapTextureAtlasSource(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// A new bitmap starts with every pixel transparent.
		return Bitmap.createBitmap(mWidth, mHeight, pBitmapConfig);
	}
}
