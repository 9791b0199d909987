/*
 * Drives an Endless Scrub round through the pause paths: Back opens a Resume/Quit menu that
 * freezes the bubbles and swaps the camera's HUD, Resume restores the same HUD and countdown and
 * lets play go on, and Quit leads to the main menu, where a second Back finishes the activity.
 * Pausing and resuming the activity controller also brings up the pause menu. Each test begins
 * with startRound, and all timing goes through the base class's ticks of the main looper.
 */
package com.norlelio.poppop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;
import org.junit.Test;

/** Back and leaving the activity during a round; Back on the main menu. */
public class PauseTest extends PopPopTestBase {

	private static final List<String> PAUSE_MENU = Arrays.asList("Resume", "Quit");

	private void startRound() {
		launch();
		tick(40);
		startEndlessRound();
		tick(2);
	}

	private void back() {
		// Only a key-down is sent, and it goes straight to onKeyDown rather than through a view;
		// the 50 ms tick lets its result show.
		mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tick(0.05);
	}

	/** Where the shown bubbles are and how big. */
	private String bubbles() {
		StringBuilder bubbles = new StringBuilder();
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChild(i);
			if (child.isVisible()) {
				// Each shown child adds its x, y and scale, so two equal strings mean no child
				// moved or grew in between.
				bubbles.append(child.getX()).append(',').append(child.getY()).append(',').append(child.getScaleX()).append(' ');
			}
		}
		return bubbles.toString();
	}

	@Test
	public void backPausesTheRoundAndResumeGoesOn() {
		startRound();
		HUD hud = mActivity.getEngine().getCamera().getHUD();
		String countdown = hudText(HUD_COUNTDOWN);
		back();
		assertEquals(PAUSE_MENU, menuLabels());
		assertNotSame(hud, mActivity.getEngine().getCamera().getHUD());
		String bubbles = bubbles();
		// Five seconds of ticks with the pause menu open must leave every bubble where it was.
		tick(5);
		assertEquals(bubbles, bubbles());

		tapMenu("Resume");
		assertNull(shownScene());
		assertSame(hud, mActivity.getEngine().getCamera().getHUD());
		assertEquals(countdown, hudText(HUD_COUNTDOWN));
		tick(2);
		assertNotEquals(bubbles, bubbles());
		assertTrue(Integer.parseInt(hudText(HUD_COUNTDOWN)) < Integer.parseInt(countdown));
	}

	@Test
	public void quitGoesToTheMainMenuWhereBackFinishes() {
		startRound();
		back();
		tapMenu("Quit");
		assertEquals(Arrays.asList("Start Game", "Local Scores", "Global Scores", "Options"), menuLabels());
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.adView).getVisibility());
		assertFalse(mActivity.isFinishing());
		back();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void leavingTheActivityPausesARunningRound() {
		startRound();
		mController.pause();
		mController.resume();
		tick(1);
		assertEquals(PAUSE_MENU, menuLabels());
	}
}
