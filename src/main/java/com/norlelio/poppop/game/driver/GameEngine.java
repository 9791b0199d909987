/*
 * Drives the base matching game, where the player must pop the characters of mStringMatch in
 * order. The phrases come from a shuffled copy of the current level's matches. getBubbleCharacter
 * deals letters from a shuffled level alphabet. submitCharacter checks each popped letter against
 * the phrase: a miss goes through failed(), which costs a life, and a finished phrase scores and
 * loads the next one. reset must run before submitCharacter, because it loads the first level and
 * phrase. Subclasses override nextMatchPhrase, failed and submitCharacter to change the rules
 * while reusing this flow.
 */
package com.norlelio.poppop.game.driver;

import com.norlelio.poppop.HeadsUpDisplay;
import com.norlelio.poppop.game.level.ILevel;
import com.norlelio.poppop.util.ArrayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GameEngine implements IGameEngine {

	protected float mTimeElapsed = 0;
	protected int mMatchIndex = 0;

	protected List<String> mMatches = new ArrayList<String>();

	protected boolean mGameOver;
	protected int mLife;

	protected char[] mChars;
	protected int mCharIndex = 0;
	protected long mScore = 0;
	protected List<String> mWordList = new ArrayList<String>();

	protected ILevel mLevel;

	protected HeadsUpDisplay mHud;
	protected float mCountDown;
	protected String mStringMatch;
	protected float mTimeMultiplier;

	public GameEngine(HeadsUpDisplay hud, ILevel level) {
		mLevel = level;
		mHud = hud;
		init();
	}

	@Override
	public char getBubbleCharacter() {
		// at the end of the list fetch a new
		// character set and shuffle it
		if (mCharIndex == mChars.length) {
			// Once every dealt letter is used up, a fresh alphabet is fetched and reshuffled, so
			// letters repeat only after a full pass.
			mCharIndex = 0;
			mChars = mLevel.getPotentionalChars();
			ArrayUtil.shuffle(mChars);
		}
		return mChars[mCharIndex++];
	}

	@Override
	public long getScore() {
		return mScore;
	}

	@Override
	public boolean isGameOver() {
		return mGameOver;
	}

	@Override
	public void reset() {
		// init rewinds the level and the alphabet, and nextLevel then loads the countdown and
		// matches that nextMatchPhrase draws from.
		init();
		mGameOver = false;
		mScore = 0;
		mWordList.clear();
		nextLevel();
		nextMatchPhrase();
	}


	@Override
	public void submitCharacter(char character) {
		// The index advances even on a miss, and the next phrase resets it to 0.
		boolean match = (mStringMatch.charAt(mMatchIndex++) == character);
		mHud.characterSelected(match);
		if (!match) {
			failed();
		} else if (mMatchIndex == mStringMatch.length()) {
			if (match) {
				// Scores the unused countdown, e.g. countdown 10 with 4 elapsed adds 30.
				mScore += (int) ((mCountDown - mTimeElapsed) * 5f);
				mHud.setScore(mScore);
			}
			nextMatchPhrase();
		}
	}

	protected void failed() {
		mLife--;
		mHud.setTopRightText(mLife);
		// The game ends once no life is left.
		if (mLife <= 0) {
			gameOver();
		} else {
			nextMatchPhrase();
		}
	}
	
	protected void gameOver() {
		mGameOver = true;
		mHud.setupLevel();
	}


	protected void init() {
		mLevel.reset();

		mChars = mLevel.getPotentionalChars();
		ArrayUtil.shuffle(mChars);
	}
	
	protected void nextLevel() {
		mLevel.nextLevel();
		mCountDown = mLevel.getCountDown();
		mMatches.clear();
		// Copies the matches into the list, so removing phrases leaves the level's array
		// untouched.
		for (String match : mLevel.getMatches()) {
			mMatches.add(match);
		}
		Collections.shuffle(mMatches, ArrayUtil.random);
	}
	
	
	protected void nextMatchPhrase() {
		// When the level's phrases run out, the game advances a level and refills mMatches before
		// removing from it.
		if (mMatches.size() == 0) {
			nextLevel();
		}
		mTimeElapsed = 0;
		mMatchIndex = 0;
        mStringMatch = mMatches.remove(0);
			
		mHud.setMatchText(mLevel.getCountDown(), mStringMatch);
	}

	@Override
	public String[] getWords() {
		return mWordList.toArray(new String[mWordList.size()]);
	}
}
