// Stand-in for AndEngine (GLES1): a texture, here only kept by the managers; nothing goes to GL.
package org.anddev.andengine.opengl.texture;

public interface ITexture {
}
