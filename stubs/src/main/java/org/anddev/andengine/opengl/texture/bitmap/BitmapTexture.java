// Stand-in for AndEngine (GLES1): only holds the bitmap formats atlases are made with.
package org.anddev.andengine.opengl.texture.bitmap;

public final class BitmapTexture {
	private BitmapTexture() {
	}

	public enum BitmapTextureFormat {
		RGBA_8888
	}
}
