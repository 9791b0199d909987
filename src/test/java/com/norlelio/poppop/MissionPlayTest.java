/*
 * Plays Light Rinse and Medium Coat from the main menu through the level grid. The play helper
 * fills each shown pattern with a word from a dictionary list, popping one lone bubble at a time
 * and ticking time when it cannot, until a scene appears. The checks cover which grid buttons are
 * enabled, which menu items follow a passed or failed level, the Words Scored list against the
 * level's patterns, and the beat-the-set achievements.
 */
package com.norlelio.poppop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.norlelio.poppop.entity.Bubble;
import com.norlelio.poppop.game.level.ILevel;
import com.norlelio.poppop.game.level.missionlight.MissionLightFactory;
import com.norlelio.poppop.game.level.missionmedium.MissionMediumFactory;
import com.norlelio.poppop.util.ArrayUtil;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Light Rinse and Medium Coat played from the main menu through the level grid. */
public class MissionPlayTest extends PopPopTestBase {

	private static final List<String> MAIN_MENU = Arrays.asList("Start Game", "Local Scores", "Global Scores", "Options");

	/** Bubble letters and pattern order come from this source; play() picks words from what shows. */
	@Before
	public void seed() {
		// With this seed, play() finds words for every pattern of the levels played here.
		ArrayUtil.random.setSeed(7);
	}

	@Test
	public void lightRinsePassedOpensTheNextLevelAndGoesOn() throws IOException {
		launch();
		tick(40);
		GridView grid = grid("Light Rinse");
		for (int level = 1; level <= 15; level++) {
			assertEquals(String.valueOf(level), button(grid, level).getText().toString());
			// On a fresh install, only level 1 of the fifteen is enabled.
			assertEquals(level == 1, button(grid, level).isEnabled());
		}
		button(grid, 1).performClick();
		// A tap on empty space starts the chosen level.
		tapEmptySpot();
		AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(mActivity.getString(R.string.instructions_level), shadowOf(instructions).getMessage().toString());
		instructions.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		play();
		assertEquals(Arrays.asList("Next Level", "Submit Score", "Scoreboard", "Words Scored", "Replay Level", "Main Menu"), menuLabels());
		String score = ((Text) shownScene().getChild(1)).getText();
		assertTrue(score, score.matches("Score: \\d{8}"));
		assertNotEquals("Score: 00000000", score);
		// The Words Scored dialog is kept so the next level can be checked for opening no new
		// dialog.
		AlertDialog words = played(new MissionLightFactory().createLevel(1));

		tapMenu("Next Level");
		tapEmptySpot();
		// After the level instructions were dismissed with the negative button, the next level
		// shows no instructions, and Words Scored stays the latest dialog.
		assertSame(words, ShadowAlertDialog.getLatestAlertDialog());
		play();
		played(new MissionLightFactory().createLevel(2));
		tapMenu("Replay Level");
		tapEmptySpot();
		play();
		played(new MissionLightFactory().createLevel(2));

		tapMenu("Main Menu");
		grid = grid("Light Rinse");
		for (int level = 1; level <= 15; level++) {
			// Passing levels 1 and 2 enables level 3, and replaying level 2 enables nothing
			// further.
			assertEquals(level <= 3, button(grid, level).isEnabled());
		}
		// Passing some Light Rinse levels does not award the set's achievement.
		assertFalse(ScoreloopManagerSingleton.get().getAchievement("com.norlelio.poppop.lightrinsebeat").isAchieved());
	}

	@Test
	public void mediumCoatLastLevelsPassAndAFailedLevelRestarts() throws IOException {
		launch();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
		// As after passing level 13, with the level instructions turned off.
		preferences.edit().putBoolean("MediumCoat14", true).putBoolean("showInstructionsLevel", false).commit();
		tick(40);
		GridView grid = grid("Medium Coat");
		assertTrue(button(grid, 14).isEnabled());
		assertFalse(button(grid, 15).isEnabled());
		button(grid, 14).performClick();
		tapEmptySpot();
		play();
		played(new MissionMediumFactory().createLevel(14));
		assertFalse(ScoreloopManagerSingleton.get().getAchievement("com.norlelio.poppop.mediumcoatbeat").isAchieved());
		tapMenu("Next Level");
		tapEmptySpot();
		play();
		played(new MissionMediumFactory().createLevel(15));
		// Only passing the last level, 15, awards Medium Coat's achievement.
		assertTrue(ScoreloopManagerSingleton.get().getAchievement("com.norlelio.poppop.mediumcoatbeat").isAchieved());
		tapMenu("Next Level");
		// Next Level after the last level goes back to the main menu.
		assertEquals(MAIN_MENU, menuLabels());

		grid = grid("Medium Coat");
		assertTrue(button(grid, 15).isEnabled());
		button(grid, 1).performClick();
		tapEmptySpot();
		// Fifty seconds with no pops fails level 1, which offers only Restart and Main Menu.
		tick(50);
		assertEquals(Arrays.asList("Restart", "Main Menu"), menuLabels());
		// A failed level stores no unlock for the level after it.
		assertFalse(preferences.contains("MediumCoat2"));
		tapMenu("Restart");
		assertNull(shownScene());
		tapEmptySpot();
		// After Restart, the top-right HUD text reads "10" again.
		assertEquals("10", hudText(HUD_TOP_RIGHT));
		tick(50);
		tapMenu("Main Menu");
		assertEquals(MAIN_MENU, menuLabels());
	}

	private GridView grid(String set) {
		tapMenu("Start Game");
		tapMenu(set);
		return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
	}

	private static Button button(GridView grid, int level) {
		// Grid positions start at 0, so level n is position n − 1. Passing a null convertView
		// makes the adapter build a fresh button that shows the current enabled state.
		return (Button) grid.getAdapter().getView(level - 1, null, grid);
	}

	/** Fills each shown pattern with a dictionary word from grown bubbles' letters until the round ends. */
	private void play() throws IOException {
		// Runs until a score or failure scene replaces play.
		while (shownScene() == null) {
			String pattern = hudText(HUD_MATCH);
			String word = fillingWord(pattern, R.raw.words_to_7_0);
			if (word == null) {
				// Falls back to the second English list when the first has no word for the
				// pattern.
				word = fillingWord(pattern, R.raw.words_to_7_1);
			}
			// Pops the letter for the first open slot. If there is no word, or no lone bubble with
			// that letter, half a second passes so more bubbles can grow.
			if (word == null || !popAlone(word.charAt(pattern.indexOf('-')))) {
				tick(0.5);
			}
		}
	}

	/** Pops a grown bubble with this letter whose centre no other bubble covers. */
	private boolean popAlone(char letter) {
		for (Bubble bubble : grownBubbles()) {
			if (bubble.getCharacter() == letter && alone(bubble, bubble.getCenterX(), bubble.getCenterY())) {
				tap(bubble.getCenterX(), bubble.getCenterY());
				// True only if the tap popped the bubble, which hides it.
				return !bubble.isVisible();
			}
		}
		return false;
	}

	private boolean alone(Bubble bubble, float x, float y) {
		for (Bubble other : grownBubbles()) {
			if (other != bubble && other.collidesWith(x, y)) {
				return false;
			}
		}
		return true;
	}

	/** Opens Words Scored and checks that it holds a word for each of the level's patterns. */
	private AlertDialog played(ILevel level) {
		tapMenu("Words Scored");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = (ListView) dialog.findViewById(R.id.word_list);
		// One scored word per pattern, so the list is exactly as long as the pattern array.
		assertEquals(level.getMatches().length, list.getCount());
		for (String pattern : level.getMatches()) {
			boolean found = false;
			for (int i = 0; i < list.getCount(); i++) {
				// Each '-' becomes the regex wildcard. For example, "-A--" becomes ".A..", which
				// matches "CATS".
				found |= ((String) list.getItemAtPosition(i)).matches(pattern.replace('-', '.'));
			}
			assertTrue(pattern, found);
		}
		return dialog;
	}
}
