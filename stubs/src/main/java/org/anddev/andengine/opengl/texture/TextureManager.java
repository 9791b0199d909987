// Stand-in for AndEngine (GLES1): keeps the textures it is given; nothing goes to GL.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Arrays;

public class TextureManager {
	private final ArrayList<ITexture> mTextures = new ArrayList<>();

	public void loadTextures(ITexture... pTextures) {
		mTextures.addAll(Arrays.asList(pTextures));
	}
}
