/*
 * Plays an Endless Scrub round to game over and checks what the game-over menu and the main menu
 * do with scores. The round's score is kept through the Scoreloop manager, Submit Score adds
 * another and opens the post-score overlay, Scoreboard opens the leaderboard for the round's mode,
 * and the main menu's score items open their own screens.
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

import com.norlelio.poppop.util.ArrayUtil;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScoresTest extends PopPopTestBase {

	private List<Score> scores() {
		return ScoreloopManagerSingleton.get().getScores();
	}

	private Intent started(Class<?> screen) {
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Plays an Endless Scrub round with no words until its countdown ends. */
	private void endlessGameOver() {
		// A fixed seed makes the round's random choices the same on every run.
		ArrayUtil.random.setSeed(8);
		launch();
		tapMenu("Start Game");
		tapMenu("Endless Scrub");
		// A tap at (5, 5) starts the round, and 36 s of ticks let its countdown run out with no
		// word made.
		tap(5, 5);
		tick(36);
	}

	@Test
	public void gameOverKeepsTheScoreLocally() {
		endlessGameOver();
		assertEquals(asList("Submit Score", "Scoreboard", "Words Scored", "Restart", "Main Menu"), menuLabels());
		// Game over alone keeps one score, 0 in mode 0, and starts no screen.
		assertEquals(1, scores().size());
		assertEquals(0, scores().get(0).getResult().intValue());
		assertEquals(Integer.valueOf(0), scores().get(0).getMode());
		assertNull(shadowOf(mActivity).getNextStartedActivity());
	}

	@Test
	public void submitScoreOpensTheOverlayAndLeavesNoProgressDialog() {
		endlessGameOver();
		tapMenu("Submit Score");
		// Two scores: the one kept at game over and the one that Submit Score adds.
		assertEquals(2, scores().size());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		started(PostScoreOverlayActivity.class);
	}

	@Test
	public void scoreboardListsTheCurrentModesScores() {
		endlessGameOver();
		tapMenu("Scoreboard");
		Intent intent = started(LeaderboardsScreenActivity.class);
		assertEquals(0, intent.getIntExtra("mode", -1));
		View board = Robolectric.buildActivity(LeaderboardsScreenActivity.class, intent).setup().get()
				.getWindow().getDecorView();
		ArrayList<View> rows = new ArrayList<View>();
		// Row text has the form rank, score, mode, so exactly one row for this 0 in mode 0 must
		// show.
		board.findViewsWithText(rows, "1. 0 (mode 0)", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, rows.size());
	}

	@Test
	public void localScoresOpenLeaderboard3() {
		launch();
		tapMenu("Local Scores");
		assertEquals(3, started(LeaderboardsScreenActivity.class).getIntExtra("leaderboard", -1));
	}

	@Test
	public void globalScoresOpenTheEntryScreen() {
		launch();
		tapMenu("Global Scores");
		started(EntryScreenActivity.class);
	}
}
