/*
 * Endless level made of fixed tiers of words of growing length, starting at tier 0 with a
 * 14-second countdown. Each nextLevel takes one second off the countdown, down to 6, and moves to
 * the next tier until it reaches the last tier. reset restores both values.
 */
package com.norlelio.poppop.game.level;

public class ContinousLevel implements ILevel {
	private int mCurrentLevel;
	private int mCountDown;
	private static final String[][] mLevels = {
		{"I", "A"},
		{"AN", "IS", "OR", "TO", "IN", "ON", "SO"},
		{"CAT", "BED", "SIN", "SIT", "LOT", "BOT", "RED", "RAN"},
		{"BALL", "SAND", "BLUE", "SURE", "BOAT", "CONE", "SALT"},
		{"CREST", "CRANE", "NOTES", "ROUND"},
		{"CATTLE"}
		};
	private static final char[] POTENTIONAL_CHARS = {
		'A', 'B', 'C', 'D', 'E', 'I', 'L',
		'N', 'O', 'R', 'S', 'T', 'U'};
	private static final int MIN_COUNT_DOWN = 6;

	public ContinousLevel() {
		mCurrentLevel = 0;
		mCountDown = 14;
	}
	
	@Override
	public char[] getPotentionalChars() {
		// Callers get a copy, so changing it leaves the shared static array intact.
		return POTENTIONAL_CHARS.clone();
	}

	@Override
	public void nextLevel() {
		// Starting from 14, eight calls bring the countdown to the minimum of 6.
		if (mCountDown > MIN_COUNT_DOWN) {
			--mCountDown;
		}
		if (mCurrentLevel < mLevels.length - 1) {
			++mCurrentLevel;
		}
	}

	@Override
	public String[] getMatches() {
		// Returns the shared row itself, not a copy.
		return mLevels[mCurrentLevel];
	}

	@Override
	public float getCountDown() {
		return mCountDown;
	}

	@Override
	public void reset() {
		mCurrentLevel = 0;
		mCountDown = 14;
	}

}
