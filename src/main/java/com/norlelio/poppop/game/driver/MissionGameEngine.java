/*
 * Runs a timed mission in which each level's matches are word templates and '-' marks a blank.
 * Popped letters fill the blanks, and a full word is checked against the dictionary. Here
 * mTimeElapsed is the remaining time: update counts it down, a correct word adds three seconds per
 * letter, and each failure takes five seconds. Using up all the matches calls complete(), which
 * multiplies the score by the remaining five-second units, records the level in SharedPreferences
 * and ends the game. setMissionLevelFactory must come before setLevel, nextMissionLevel, getMode
 * and awardAchievements, since each of them reads the factory.
 */
package com.norlelio.poppop.game.driver;

import android.content.SharedPreferences;

import com.norlelio.poppop.HeadsUpDisplay;
import com.norlelio.poppop.game.ScoreManager;
import com.norlelio.poppop.game.dictionary.IWordDictionary;
import com.norlelio.poppop.game.dictionary.LetterScores;
import com.norlelio.poppop.game.level.IMissionLevelFactory;
import com.norlelio.poppop.game.level.missionlight.MissionLevel1;
import com.norlelio.poppop.game.level.missionlight.MissionLightFactory;

public class MissionGameEngine extends GameEngine {

	private int mLevelIndex;
	private IMissionLevelFactory mMissionFactory;

	private int mWordSize;
	private char[] mWord;
	private int mWordIndex = 0;
	private boolean mPassed;

	private int mNumberWords = 0;
	private SharedPreferences mPreferences;


	private IWordDictionary mDictionary;

	public MissionGameEngine(HeadsUpDisplay hud, IWordDictionary dictionary, SharedPreferences preferences) {
		super(hud, new MissionLevel1());
		mPreferences = preferences;
		mDictionary = dictionary;
	}

	public void setMissionLevelFactory(IMissionLevelFactory missionFactory) {
		mMissionFactory = missionFactory;
	}

	public void setLevel(int level) {
		mLevelIndex = level;
		mLevel = mMissionFactory.createLevel(level);
	}

	@Override
	public void reset() {
		mPassed = false;
		mTimeMultiplier = 10;
		// The count is taken before super.reset, which then draws the first word and lowers the
		// shown count by one.
		mNumberWords = mLevel.getMatches().length;
		mHud.setTopRightText(mNumberWords);
		// The time budget starts at the level's countdown.
		mTimeElapsed = mLevel.getCountDown();
		super.reset();
	}

	@Override
	public void submitCharacter(char character) {
		// Steps past letters the template already provides, so popped letters land only in blanks.
		while (mWordIndex < mWordSize && mWord[mWordIndex] != '-') {
			mWordIndex++;
		}

		if (mWordIndex < mWordSize) {
			mHud.setCharacter(character, mWordIndex);
			mWord[mWordIndex++] = character;
		}

		while (mWordIndex < mWordSize && mWord[mWordIndex] != '-') {
			mWordIndex++;
		}

		if (mWordIndex == mWordSize) {
			if (!mDictionary.isWord(mWord)) {
				// Not a word
				mHud.answeredCorrect(false);
				failed();
			} else {
				// Set new score
				mScore += (int) (LetterScores.getWordScore(mWord) * 10 * mTimeMultiplier);
				mWordList.add(String.valueOf(mWord));
				mHud.setScore(mScore);

				mHud.answeredCorrect(true);
				// For example, a five-letter word adds 15 seconds.
				mTimeElapsed += mWordSize * 3;
				mTimeMultiplier += 8;
				nextMatchPhrase();
			}
		}
	}

	@Override
	public void update(float secondsElapsed) {
		mTimeElapsed -= secondsElapsed;
		if (mTimeMultiplier > 1) {
			mTimeMultiplier -= secondsElapsed;
			// The multiplier starts at 10 on reset, loses 1 per second and never drops below 1.
			mTimeMultiplier = Math.max(mTimeMultiplier, 1);
		}

		if (mTimeElapsed > 0) {
			mHud.setCountDown(mTimeElapsed);
		} else {
			// When the time runs out, failed subtracts five more seconds, which leaves the total
			// at or below 0 and ends the game.
			failed();
		}
	}

	@Override
	protected void failed() {
		// The penalty replaces the base life loss; the game ends only once the remaining time is
		// at or below 0.
		mTimeElapsed -= 5f;
		if (mTimeElapsed <= 0) {
			gameOver();
		} else {
			nextMatchPhrase();
		}
	}

	protected void complete() {
		mPassed = true;
		// The factor is truncated, e.g. 23 seconds left gives 4.
		mScore *= (int) (mTimeElapsed / 5f);
		// The key is the factory name followed by mLevelIndex + 1, e.g. index 3 writes the name
		// plus "4".
		mPreferences.edit().putBoolean(mMissionFactory.getName() + (mLevelIndex + 1), true).commit();
		gameOver();
	}

	@Override
	protected void nextMatchPhrase() {
		if (mMatches.size() == 0) {
			complete();
		} else {
			// The HUD shows how many words remain after the one being drawn.
			mHud.setTopRightText(--mNumberWords);
			String s = mMatches.remove(0);
			mWord = s.toCharArray();
			mWordSize = mWord.length;
			mMatchIndex = 0;
			mWordIndex = 0;

			mHud.setMatchText(mTimeElapsed, s);
		}
	}

	public boolean isPassed() {
		return mPassed;
	}

	public boolean nextMissionLevel() {
		boolean advanced = false;
		// Only moves on while a further level exists; it returns true when it advanced. Levels
		// count from 1, so the last one equals the level count.
		if (mLevelIndex < mMissionFactory.numberOfLevels()) {
			mLevelIndex++;
			mLevel = mMissionFactory.createLevel(mLevelIndex);
			advanced = true;
		}
		return advanced;
	}

	@Override
	public int getMode() {
		// Light missions use the level index as the mode; other factories offset it by 15, so
		// level 2 becomes mode 17.
		return (mMissionFactory instanceof MissionLightFactory) ? mLevelIndex : 15 + mLevelIndex;
	}

	public void awardAchievements(ScoreManager scoreManager) {
		// Only true on the set's last level, whose number equals the level count.
		if (mLevelIndex >= mMissionFactory.numberOfLevels()) {
			if (mMissionFactory instanceof MissionLightFactory) {
				// Award Light achievement
				scoreManager.AwardAchievement("com.norlelio.poppop.lightrinsebeat");
			} else {
				// Award Medium achievement
				scoreManager.AwardAchievement("com.norlelio.poppop.mediumcoatbeat");
			}
		}
	}
}
