/*
 * Checks that each score and word-count award is given exactly at its threshold and never one
 * below it. Each Endless Scrub round is driven to game over with the engine's score and word list
 * forced through reflection. The awards already seen are kept across rounds, so each call reports
 * only the new ones.
 */
package com.norlelio.poppop;

import static org.junit.Assert.assertEquals;

import com.norlelio.poppop.game.driver.GameEngine;
import com.norlelio.poppop.util.ArrayUtil;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AchievementsTest extends PopPopTestBase {

	private static final String[] AWARDS = {"highscore10000", "highscore30000", "highscore50000",
			"highscore100000", "highscore200000", "highscore300000", "words15", "words30", "words45",
			"lightrinsebeat", "mediumcoatbeat"};

	/**
	 * Collects the awards reported so far, so that later rounds count only awards achieved for the
	 * first time.
	 */
	private final List<String> mAchieved = new ArrayList<String>();

	private static Field field(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/**
	 * Plays an Endless Scrub round to its game over with this score and word count (set in the
	 * running engine: no play reaches exact thresholds), then says which awards it newly achieved.
	 */
	@SuppressWarnings("unchecked")
	private String gameOver(long score, int words) throws Exception {
		// Tapping the scene starts the round, so the engine fields set below belong to a live
		// round.
		tap(5, 5);
		Object engine = field(BasePopPopActivity.class, "mGameEngine").get(mActivity);
		field(GameEngine.class, "mScore").setLong(engine, score);
		List<String> list = (List<String>) field(GameEngine.class, "mWordList").get(engine);
		for (int i = 0; i < words; i++) {
			list.add("WORD");
		}
		// Runs the clock past the 30-second countdown, so the round reaches game over and its
		// awards are judged.
		tick(36);
		// Restart leaves the score scene and waits for the next tap, ready for the next call.
		tapMenu("Restart");
		StringBuilder awarded = new StringBuilder();
		for (String award : AWARDS) {
			if (!mAchieved.contains(award)
					&& ScoreloopManagerSingleton.get().getAchievement("com.norlelio.poppop." + award).isAchieved()) {
				mAchieved.add(award);
				awarded.append(' ').append(award);
			}
		}
		return awarded.toString().trim();
	}

	@Test
	public void eachThresholdReachedAwardsItsAchievementAndNoOther() throws Exception {
		ArrayUtil.random.setSeed(8);
		launch();
		tapMenu("Start Game");
		tapMenu("Endless Scrub");
		// One below each threshold, such as 9999 points and 14 words, must award nothing.
		assertEquals("", gameOver(9999, 14));
		assertEquals("highscore10000 words15", gameOver(10000, 15));
		assertEquals("", gameOver(29999, 29));
		assertEquals("highscore30000 words30", gameOver(30000, 30));
		assertEquals("", gameOver(49999, 44));
		assertEquals("highscore50000 words45", gameOver(50000, 45));
		// From here the word count stays at 45, already awarded, so only the score awards can show
		// up.
		assertEquals("", gameOver(99999, 45));
		assertEquals("highscore100000", gameOver(100000, 45));
		assertEquals("", gameOver(199999, 45));
		assertEquals("highscore200000", gameOver(200000, 45));
		assertEquals("", gameOver(299999, 45));
		assertEquals("highscore300000", gameOver(300000, 45));
	}
}
