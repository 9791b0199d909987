// Stand-in for AndEngine (GLES1): makes atlas regions the size of their asset's bitmap or of their source.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any string is taken here; AndEngine throws unless the base path is empty or ends with a
	 * slash.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		return createFromSource(pAtlas, new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath + pAssetPath), pX, pY);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas, IBitmapTextureAtlasSource pSource, int pX, int pY) {
		pAtlas.addTextureAtlasSource(pSource, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, pSource.getWidth(), pSource.getHeight());
	}
}
