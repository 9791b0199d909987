// Stand-in for AndEngine (GLES1): checks that the sound asset opens, then loads it into the SoundManager's SoundPool under its asset path.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	/**
	 * The pool gets the asset path, not the descriptor: Robolectric's SoundPool keeps its sounds by path (a
	 * test asks wasPathPlayed), while a descriptor load is native there and gives no sound id.
	 *
	 * @throws IOException when the asset is missing (or compressed in the apk).
	 */
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().openFd(pAssetPath).close();
		return new Sound(pSoundManager, pSoundManager.getSoundPool().load(pAssetPath, 1));
	}
}
