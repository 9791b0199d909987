// Stand-in for AndEngine (GLES1): GL state switches, kept as no-ops since nothing is drawn.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableTextures(GL10 pGL) {
	}

	public static void enableTexCoordArray(GL10 pGL) {
	}

	public static void enableDither(GL10 pGL) {
	}
}
