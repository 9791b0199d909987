/*
 * Plays Versus challenges started from the Scoreloop challenges screen. A challenge's score is
 * sent with its own progress dialog and no overlay, and its game over shows a shorter menu. The
 * Endless Scrub game after it goes back to the normal game-over menu. A challenge given a mode
 * number plays a mission level and records that mode.
 */
package com.norlelio.poppop;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norlelio.poppop.game.level.missionmedium.MissionMediumFactory;
import com.norlelio.poppop.util.ArrayUtil;
import com.scoreloop.client.android.ui.ChallengesScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class VersusTest extends PopPopTestBase {

	@Test
	public void aChallengeEndsOnTheChallengeSceneAndTheNextGameIsNone() {
		ArrayUtil.random.setSeed(8);
		launch();
		startChallenge(null);
		tap(5, 5);
		// Uses the same seed, corner tap and 36 s as the Endless Scrub game over in ScoresTest.
		tick(36);
		assertEquals(asList("Versus", "Words Scored", "Main Menu"), menuLabels());
		// Submitted as a challenge: sent online (its progress dialog closed again), no overlay.
		assertEquals(1, ScoreloopManagerSingleton.get().getScores().size());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(mActivity).getNextStartedActivity());

		tapMenu("Main Menu");
		tapMenu("Start Game");
		tapMenu("Endless Scrub");
		tap(5, 5);
		tick(36);
		// The following game is no challenge: the full menu returns, a second score is kept, and
		// again no screen starts.
		assertEquals(asList("Submit Score", "Scoreboard", "Words Scored", "Restart", "Main Menu"), menuLabels());
		assertEquals(2, ScoreloopManagerSingleton.get().getScores().size());
		assertNull(shadowOf(mActivity).getNextStartedActivity());
	}

	@Test
	public void aChallengeInAMissionModePlaysThatLevel() {
		launch();
		startChallenge("17");
		tap(5, 5);
		// Mode 17 must show one of the patterns that MissionMediumFactory builds for level 2.
		assertTrue(asList(new MissionMediumFactory().createLevel(2).getMatches()).contains(hudText(HUD_MATCH)));
		tick(50);
		assertEquals(asList("Versus", "Words Scored", "Main Menu"), menuLabels());
		assertEquals(Integer.valueOf(17), ScoreloopManagerSingleton.get().getScores().get(0).getMode());
	}

	/** Start Game, Versus, then Start Challenge on the challenges screen, in this mode when not null. */
	private void startChallenge(String mode) {
		tapMenu("Start Game");
		tapMenu("Versus");
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(ChallengesScreenActivity.class.getName(), intent.getComponent().getClassName());
		ChallengesScreenActivity challenges = Robolectric.buildActivity(ChallengesScreenActivity.class, intent)
				.setup().get();
		View root = challenges.getWindow().getDecorView();
		if (mode != null) {
			ArrayList<View> fields = new ArrayList<View>();
			// The mode field is taken as the first view whose text contains 0.
			root.findViewsWithText(fields, "0", View.FIND_VIEWS_WITH_TEXT);
			((EditText) fields.get(0)).setText(mode);
		}
		ArrayList<View> buttons = new ArrayList<View>();
		root.findViewsWithText(buttons, "Start Challenge", View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		// Start Challenge must close the challenges screen; the game then waits for the starting
		// tap.
		assertTrue(challenges.isFinishing());
	}
}
