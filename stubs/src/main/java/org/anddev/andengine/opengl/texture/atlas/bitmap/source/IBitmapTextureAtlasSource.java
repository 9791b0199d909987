// Stand-in for AndEngine (GLES1): a bitmap of a known size that an atlas region is made from.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();

	android.graphics.Bitmap onLoadBitmap(android.graphics.Bitmap.Config pBitmapConfig);
}
