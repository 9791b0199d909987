// Stand-in for AndEngine (GLES1): an atlas that a texture builder packs; with no GL texture, building does nothing.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture.BitmapTextureFormat;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(int pWidth, int pHeight, BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pBitmapTextureFormat, pTextureOptions);
	}

	/**
	 * Never throws here; in AndEngine the builder packs the sources and throws when they overflow.
	 */
	public void build(ITextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureBuilder) throws TextureAtlasSourcePackingException {
	}
}
