// Stand-in for AndEngine (GLES1): a packer of atlas sources, with the exception a build may throw.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureBuilder<T, A> {
	class TextureAtlasSourcePackingException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasSourcePackingException(String pMessage) {
			super(pMessage);
		}
	}
}
