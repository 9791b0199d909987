/*
 * Builds a MissionGameEngine on the Light Rinse levels, with a dictionary indexed from both raw
 * English word lists and a real HeadsUpDisplay, and plays it by submitting letters for the pattern
 * shown in the HUD. The tests read the HUD texts and the preferences to check the pass and fail
 * paths of level 1, and the step to the last level and its achievement.
 */
package com.norlelio.poppop.game.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.norlelio.poppop.HeadsUpDisplay;
import com.norlelio.poppop.R;
import com.norlelio.poppop.game.ScoreManager;
import com.norlelio.poppop.game.dictionary.IndexDictionary;
import com.norlelio.poppop.game.dictionary.LetterScores;
import com.norlelio.poppop.game.level.missionlight.MissionLightFactory;
import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mission rules, on Light Rinse levels with the English dictionary. */
@RunWith(RobolectricTestRunner.class)
public class MissionGameEngineTest {

	/**
	 * Indexes of the HUD's children, matching the base test class's HUD_MATCH, HUD_TOP_RIGHT and
	 * HUD_COUNTDOWN; here the top-right text counts the words left.
	 */
	private static final int MATCH = 5, WORDS_LEFT = 6, COUNTDOWN = 7;

	private List<String> mWords = new ArrayList<String>();
	private HeadsUpDisplay mHud;
	private SharedPreferences mPreferences;
	private MissionGameEngine mEngine;

	@Before
	public void setUp() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		for (int raw : new int[] {R.raw.words_to_7_0, R.raw.words_to_7_1}) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(raw)));
			for (String word; (word = reader.readLine()) != null;) {
				mWords.add(word);
			}
			reader.close();
		}
		IndexDictionary dictionary = new IndexDictionary();
		// The lists are joined with newlines into one stream and indexed before the engine gets
		// the dictionary.
		dictionary.appendWords(new ByteArrayInputStream(String.join("\n", mWords).getBytes()));
		dictionary.generateAlphabetIndeces();
		TextureRegion icon = new TextureRegion(null, 0, 0, 64, 64);
		mHud = new HeadsUpDisplay(new Font(null, Typeface.DEFAULT, 48, true, Color.WHITE), 1, 480, 800, icon, icon);
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		mEngine = new MissionGameEngine(mHud, dictionary, mPreferences);
		mEngine.setMissionLevelFactory(new MissionLightFactory());
		mEngine.setLevel(1);
		mEngine.reset();
	}

	private String hud(int child) {
		return ((Text) mHud.getChild(child)).getText();
	}

	/** A dictionary word that fills the shown pattern. */
	private String word() {
		String pattern = hud(MATCH);
		for (String word : mWords) {
			// Slots become regex dots, so matches needs a word of the same length with every fixed
			// letter in place; the first such word in list order is taken.
			if (word.matches(pattern.replace('-', '.'))) {
				return word;
			}
		}
		throw new AssertionError("no word for " + pattern);
	}

	/** Submits the word's letters for the shown pattern's slots; returns its length. */
	private int enter(String word) {
		String pattern = hud(MATCH);
		for (int i = 0; i < word.length(); i++) {
			// Fixed letters are skipped; only the letters for '-' slots are submitted, one call
			// each.
			if (pattern.charAt(i) == '-') {
				mEngine.submitCharacter(word.charAt(i));
			}
		}
		return word.length();
	}

	@Test
	public void passingMultipliesTheScoreByTheFiveSecondsLeftAndOpensTheNextLevel() {
		float left = 45;
		while (!hud(WORDS_LEFT).equals("00")) {
			// Tracks the time the test expects on the clock: 45 s at the start plus 3 s per letter
			// of each word entered, until words left reads 00.
			left += 3 * enter(word());
		}
		assertFalse(mEngine.isGameOver());
		// The last word leaves 12 s, two whole blocks of five; the long wait brings its multiplier to 1.
		String last = word();
		// Ticks away all but 12 s of the time that will be on the clock once the last word's 3 s
		// per letter are added.
		mEngine.update(left + 3 * last.length() - 12);
		// Expected score before the time bonus: the current score plus ten times the last word's
		// letter sum.
		long score = mEngine.getScore() + LetterScores.getWordScore(last.toCharArray()) * 10;
		enter(last);
		assertTrue(mEngine.isGameOver());
		assertTrue(mEngine.isPassed());
		assertEquals(2 * score, mEngine.getScore());
		// Passing level 1 stores LightRinse2 as true.
		assertTrue(mPreferences.getBoolean("LightRinse2", false));
	}

	@Test
	public void aWrongWordCostsFiveSecondsAndTheLevelFailsWhenTimeRunsOut() {
		enter(hud(MATCH).replace('-', 'Q'));
		// Filling every slot with Q makes a wrong word: the 45 s clock drops to 40, and the six
		// words left stay six.
		assertEquals("40", hud(COUNTDOWN));
		assertEquals("06", hud(WORDS_LEFT));
		mEngine.update(39.9f);
		assertFalse(mEngine.isGameOver());
		// 39.9 s leaves 0.1 s on the clock, so the next 0.2 s runs it out and fails the level.
		mEngine.update(0.2f);
		assertTrue(mEngine.isGameOver());
		assertFalse(mEngine.isPassed());
		assertFalse(mPreferences.contains("LightRinse2"));
	}

	@Test
	public void nextLevelGoesFrom14To15AndEndsAfterTheLastWhichAwardsTheSet() {
		ScoreManager scoreManager = new ScoreManager(Robolectric.buildActivity(Activity.class).get());
		Achievement beat = ScoreloopManagerSingleton.get().getAchievement("com.norlelio.poppop.lightrinsebeat");
		mEngine.setLevel(14);
		mEngine.awardAchievements(scoreManager);
		assertFalse(beat.isAchieved());
		// From 14 the next level is 15, and only the award made at 15 marks lightrinsebeat as
		// achieved.
		assertTrue(mEngine.nextMissionLevel());
		assertEquals(15, mEngine.getMode());
		mEngine.awardAchievements(scoreManager);
		assertTrue(beat.isAchieved());
		// Past 15 there is no next level, and the mode stays 15.
		assertFalse(mEngine.nextMissionLevel());
		assertEquals(15, mEngine.getMode());
	}
}
