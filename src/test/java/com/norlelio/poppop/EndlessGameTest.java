/*
 * Plays Endless Scrub from the mode chooser to its score scene. The checks cover the opening
 * pattern and countdown, popping bubbles into the pattern with or without sound, the score and
 * time a real word earns, the time a non-word costs, and the Restart and Main Menu paths. Helpers
 * find bubbles that can be tapped without hitting another, and letter runs that no English list
 * holds.
 */
package com.norlelio.poppop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.norlelio.poppop.entity.Bubble;
import com.norlelio.poppop.game.dictionary.LetterScores;
import com.norlelio.poppop.game.level.WordCreatorLevel;
import com.norlelio.poppop.util.ArrayUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** Endless Scrub from the mode chooser to its score scene, and Words Scored. */
public class EndlessGameTest extends PopPopTestBase {

	@Before
	public void seed() {
		// A fixed seed makes bubble letters and patterns repeat on every run.
		ArrayUtil.random.setSeed(3);
	}

	/** Endless Scrub chosen once bubbles have grown, and the round started off the bubbles. */
	private void startRound() {
		launch();
		// Ticks long enough for bubbles to grow before the mode is chosen.
		tick(40);
		startEndlessRound();
	}

	private boolean popPlayed() {
		ShadowSoundPool pool = shadowOf(mActivity.getEngine().getSoundManager().getSoundPool());
		return pool.wasPathPlayed("mfx/pop1.ogg") || pool.wasPathPlayed("mfx/pop2.ogg") || pool.wasPathPlayed("mfx/pop3.ogg");
	}

	/** A grown bubble on the screen whose centre no other bubble covers. */
	private Bubble loneBubble() {
		for (Bubble bubble : grownBubbles()) {
			// A centre at zero or less is off the screen and cannot be tapped.
			boolean alone = bubble.getCenterX() > 0 && bubble.getCenterY() > 0;
			for (int i = 0; i < scene().getChildCount(); i++) {
				if (scene().getChild(i) != bubble && scene().getChild(i).isVisible() && scene().getChild(i) instanceof Bubble) {
					// Another visible bubble over this centre would take the tap, so such a bubble
					// does not count as alone.
					alone &= !((Bubble) scene().getChild(i)).collidesWith(bubble.getCenterX(), bubble.getCenterY());
				}
			}
			if (alone) {
				return bubble;
			}
		}
		throw new AssertionError("no lone bubble");
	}

	private int countdown() {
		return Integer.parseInt(hudText(HUD_COUNTDOWN));
	}

	/** Grown bubbles' letters, in a row, that the game's English word lists do not hold. */
	private String nonWord(int length) throws IOException {
		Set<String> words = new HashSet<String>();
		// Both English lists are read, so the returned letters are a word in neither.
		for (int list : new int[] {R.raw.words_to_7_0, R.raw.words_to_7_1}) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(mActivity.getResources().openRawResource(list)));
			for (String word; (word = reader.readLine()) != null;) {
				words.add(word);
			}
			reader.close();
		}
		List<Bubble> bubbles = grownBubbles();
		// Slides a window of length letters over the grown bubbles in order. For example, with
		// five bubbles and length 3, it tries positions 0 to 2.
		for (int i = 0; i + length <= bubbles.size(); i++) {
			StringBuilder letters = new StringBuilder();
			for (Bubble bubble : bubbles.subList(i, i + length)) {
				letters.append(bubble.getCharacter());
			}
			if (!words.contains(letters.toString())) {
				return letters.toString();
			}
		}
		throw new AssertionError("no non-word");
	}

	@Test
	public void aTapStartsTheRoundAndAPoppedBubbleFillsThePattern() {
		startRound();
		// Both ads are hidden while a round is in play.
		assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.adView).getVisibility());
		assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.adView_bottom).getVisibility());
		assertEquals(mActivity.getString(R.string.instructions), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		String pattern = hudText(HUD_MATCH);
		// The first endless tier deals only two- and three-slot open patterns.
		assertTrue(pattern, pattern.matches("---?"));
		assertEquals("30", hudText(HUD_COUNTDOWN));
		for (Bubble bubble : grownBubbles()) {
			assertTrue(new String(WordCreatorLevel.characters).indexOf(bubble.getCharacter()) >= 0);
		}

		// A tap that hits no bubble changes nothing and plays no sound.
		tapEmptySpot();
		assertEquals(pattern, hudText(HUD_MATCH));
		assertFalse(popPlayed());
		Bubble bubble = loneBubble();
		tap(bubble.getCenterX(), bubble.getCenterY());
		assertFalse(bubble.isVisible());
		// The popped letter takes the first slot. For example, pattern "---" becomes "T--" after
		// popping T.
		assertEquals(bubble.getCharacter() + pattern.substring(1), hudText(HUD_MATCH));
		assertTrue(popPlayed());
	}

	@Test
	public void aPopIsSilentWhenSoundIsOff() {
		// Turns sound off before launch, so the game reads it when it starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("playSound", false).commit();
		startRound();
		Bubble bubble = loneBubble();
		tap(bubble.getCenterX(), bubble.getCenterY());
		assertEquals(bubble.getCharacter(), hudText(HUD_MATCH).charAt(0));
		assertFalse(popPlayed());
	}

	@Test
	public void wordsAreScoredOrCostTimeUntilTheScoreSceneListsTheWordsScored() throws IOException {
		startRound();
		String pattern = hudText(HUD_MATCH);
		String word = fillingWord(pattern, R.raw.words_to_7_0);
		int before = countdown();
		popWord(word, pattern);
		int wordScore = LetterScores.getWordScore(word.toCharArray());
		long score = Long.parseLong(hudText(HUD_SCORE));
		// The shown score must lie above 90 and at most 100 times the letter value. For "CAT"
		// (3+1+1=5), that is between 451 and 500.
		assertTrue(score + " for " + word, score > wordScore * 90 && score <= wordScore * 100);
		// Each letter adds 2.5 seconds, cut to a whole number, less one for time ticked meanwhile.
		// For example, three letters give at least 7−1=6 more.
		assertTrue(countdown() >= before + (int) (word.length() * 2.5) - 1);
		assertTrue(mActivity.getEngine().getCamera().getHUD().getChild(0).isVisible()); // the right mark
		pattern = hudText(HUD_MATCH);
		assertTrue(pattern, pattern.matches("---?"));

		before = countdown();
		// Letters from the bubbles that form no listed word take off five seconds, or six once a
		// tick is counted, and leave the score unchanged.
		popWord(nonWord(pattern.length()), pattern);
		assertTrue(mActivity.getEngine().getCamera().getHUD().getChild(HUD_WRONG).isVisible());
		assertTrue(countdown() <= before - 5 && countdown() >= before - 6);
		assertEquals(score, Long.parseLong(hudText(HUD_SCORE)));

		// Runs out the countdown so the score scene shows.
		tick(40);
		assertEquals(Arrays.asList("Submit Score", "Scoreboard", "Words Scored", "Restart", "Main Menu"), menuLabels());
		// The score scene pads the score to eight digits.
		assertEquals(String.format("Score: %08d", score), ((Text) shownScene().getChild(1)).getText());
		tapMenu("Words Scored");
		ListView list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.word_list);
		// Only the word that scored is listed; the rejected letters are not.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(word, list.getAdapter().getItem(0));
	}

	@Test
	public void restartStartsAFreshRoundAndMainMenuLeavesTheScoreScene() {
		startRound();
		AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
		// Dismissing with the negative button means no new instructions dialog appears after
		// Restart, as the same-dialog check further on shows.
		instructions.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		tick(31);
		// With no pops, the round ends on a zero score.
		assertEquals("Score: 00000000", ((Text) shownScene().getChild(1)).getText());
		tapMenu("Restart");
		assertNull(shownScene());
		assertEquals("Tap to Start", hudText(HUD_MATCH));
		tapEmptySpot();
		// The latest dialog is still the dismissed one, so starting again opened no new
		// instructions.
		assertSame(instructions, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("30", hudText(HUD_COUNTDOWN));
		assertTrue(hudText(HUD_MATCH).matches("---?"));

		tick(31);
		assertNotNull(shownScene());
		tapMenu("Main Menu");
		// Main Menu brings back the four-item menu and shows the top ad again.
		assertEquals(Arrays.asList("Start Game", "Local Scores", "Global Scores", "Options"), menuLabels());
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.adView).getVisibility());
	}
}
