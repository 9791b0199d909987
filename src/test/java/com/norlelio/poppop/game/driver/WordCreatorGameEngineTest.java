/*
 * Drives a WordCreatorGameEngine that writes into the running game's real HUD, with a one-pattern
 * level and a checker that accepts only TIED. Letters go in through submitCharacter, the engine
 * fills the open slots and judges each finished word, and the tests read the match, countdown and
 * score back from the HUD. update stands in for time passing. A last test checks that
 * EvilLetterGameEngine ends its round on one wrong word.
 */
package com.norlelio.poppop.game.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norlelio.poppop.HeadsUpDisplay;
import com.norlelio.poppop.PopPopTestBase;
import com.norlelio.poppop.game.level.ILevel;
import com.norlelio.poppop.game.level.WordCreatorLevel;

import org.junit.Before;
import org.junit.Test;

public class WordCreatorGameEngineTest extends PopPopTestBase {

	private HeadsUpDisplay mHud;
	private WordCreatorGameEngine mEngine;

	/** The game's HUD, from Endless Scrub; a level of one pattern with fixed letters; only TIED a word. */
	@Before
	public void setUp() {
		// The HUD is fetched only after Endless Scrub has started, so the engine writes into the
		// HUD that game set on the camera.
		launch();
		tapMenu("Start Game");
		tapMenu("Endless Scrub");
		mHud = (HeadsUpDisplay) mActivity.getEngine().getCamera().getHUD();
		mEngine = new WordCreatorGameEngine(mHud, new ILevel() {
			public void nextLevel() {}
			public String[] getMatches() { return new String[] {"T-E-"}; }
			public char[] getPotentionalChars() { return "TIED".toCharArray(); }
			public float getCountDown() { return 30; }
			public void reset() {}
		}, word -> "TIED".equals(String.valueOf(word)));
		mEngine.reset();
	}

	private void submit(String letters) {
		for (char letter : letters.toCharArray()) {
			mEngine.submitCharacter(letter);
		}
	}

	@Test
	public void fillsTheSlotsPastFixedLettersAndScoresWords() {
		submit("I");
		assertEquals("TIE-", hudText(HUD_MATCH));
		submit("D"); // 5 points x 10 x multiplier 10; 30 s + (int) (4 x 2.5)
		assertEquals(500, mEngine.getScore());
		assertEquals("40", hudText(HUD_COUNTDOWN));
		assertEquals("T-E-", hudText(HUD_MATCH));
		mEngine.update(2); // the multiplier, 10 + 8, decays to 16
		submit("ID");
		// Second word: 5 x 10 x 16 = 800 on top of 500, and the countdown goes 40 - 2 + 10 = 48.
		assertEquals(1300, mEngine.getScore());
		assertEquals("48", hudText(HUD_COUNTDOWN));
		mEngine.update(40); // never below 1
		submit("ID");
		// The countdown goes 48 - 40 = 8, so the round goes on, and the multiplier floor of 1 adds
		// 5 x 10 x 1 = 50.
		assertEquals(1350, mEngine.getScore());
		assertEquals("00001350", hudText(HUD_SCORE));
		assertArrayEquals(new String[] {"TIED", "TIED", "TIED"}, mEngine.getWords());
	}

	@Test
	public void wrongWordsAndTheCountdownEndTheRound() {
		// O and D fill the open slots as TOED, which the checker rejects; the wrong word costs 5 s
		// (30 to 25) and empties the slots.
		submit("OD");
		assertTrue(mHud.getChild(HUD_WRONG).isVisible());
		assertEquals("25", hudText(HUD_COUNTDOWN));
		assertEquals("T-E-", hudText(HUD_MATCH));
		assertEquals(0, mEngine.getScore() + mEngine.getWords().length);
		mEngine.update(20);
		submit("OD"); // its 5 s are the last
		assertTrue(mEngine.isGameOver());
		assertEquals("Tap to Start", hudText(HUD_MATCH));

		mEngine.reset();
		assertFalse(mEngine.isGameOver());
		// reset brings back the level's 30 s; with 0.1 s left the round goes on, and 0.2 s more
		// takes it past zero and ends it.
		mEngine.update(29.9f);
		assertFalse(mEngine.isGameOver());
		mEngine.update(0.2f);
		assertTrue(mEngine.isGameOver());
	}

	@Test
	public void aWrongWordEndsAnEvilLetterRound() {
		EvilLetterGameEngine evil = new EvilLetterGameEngine(mHud, new WordCreatorLevel(), word -> false);
		evil.reset();
		for (char letter : "TIED".toCharArray()) {
			evil.submitCharacter(letter);
		}
		assertTrue(evil.isGameOver());
	}
}
