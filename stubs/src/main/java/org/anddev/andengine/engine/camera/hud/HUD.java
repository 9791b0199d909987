// Stand-in for AndEngine (GLES1): a scene shown over the camera without a background; the engine updates it each tick.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public HUD() {
		setBackgroundEnabled(false);
	}
}
