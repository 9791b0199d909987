package com.norlelio.poppop.game.driver;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.norlelio.poppop.HeadsUpDisplay;
import com.norlelio.poppop.entity.Bubble;
import com.norlelio.poppop.game.level.WordCreatorLevel;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BubbleEngineTest {

	/** Spawn points keep 120 px inside each edge, so on a 241 px screen the only one is (120, 120). */
	@Test
	public void aCrowdedScreenSpawnsNoBubbleUntilOneIsPopped() {
		Font font = new Font(null, Typeface.DEFAULT, 20, true, Color.WHITE);
		// 64 px square, so a grown bubble is at least 128 px across.
		TextureRegion texture = new TextureRegion(null, 0, 0, 64, 64);
		// The last argument accepts every word.
		IGameEngine game = new WordCreatorGameEngine(new HeadsUpDisplay(font, 1, 241, 241, texture, texture),
				new WordCreatorLevel(), word -> true);
		game.reset();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Sound off before the engine reads the preferences; no sounds are given either.
		preferences.edit().putBoolean("playSound", false).commit();
		Scene scene = new Scene();
		// Bubbles grow to twice their texture at least, so a grown one covers that spawn point.
		BubbleEngine engine = new BubbleEngine(2, 241, 241, scene, new TextureRegion[] {texture}, game,
				new Font[] {font}, new Sound[0], preferences);
		engine.update(1); // grown
		engine.update(0.1f); // settled
		engine.update(0.1f); // no room
		engine.update(0.1f);
		// Still one bubble after the later updates: no room for a second.
		assertEquals(1, engine.mBubbles.size());
		assertEquals(1, visibleBubbles(scene));

		Bubble first = engine.mBubbles.get(0);
		// Selecting at its centre pops it.
		engine.selectBubble(first.getCenterX(), first.getCenterY());
		engine.update(0.1f);
		assertEquals(0, engine.mBubbles.size());
		assertEquals(1, visibleBubbles(scene)); // a new one grows in the freed spot
	}

	private static int visibleBubbles(Scene scene) {
		int visible = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			visible += scene.getChild(i).isVisible() ? 1 : 0;
		}
		return visible;
	}
}
