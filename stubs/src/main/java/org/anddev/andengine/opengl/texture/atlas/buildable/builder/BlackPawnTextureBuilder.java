// Stand-in for AndEngine (GLES1): the packer the game builds its font atlas with; nothing is packed.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureBuilder<T, A> implements ITextureBuilder<T, A> {
	public BlackPawnTextureBuilder(int pTextureAtlasSourceSpacing) {
	}
}
