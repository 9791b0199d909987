package com.norlelio.poppop.game.level;

/**
 * The endless level: tiers of blank patterns ('-' a slot) growing in length. Every round starts
 * with the same countdown.
 */
public class WordCreatorLevel implements ILevel {

	/**
	 * The letter bag the bubbles are dealt from, weighted like English letter frequencies and
	 * holding every letter. The mission levels deal from it too.
	 */
	public static final char[] characters = ("EEEEEEEEEEEETTTTTTTTTAAAAAAAAOOOOOOOOIIIIIII"
			+ "NNNNNNNSSSSSSHHHHHHRRRRRRDDDDLLLLCCCUUUMMWWFFGGYYPPBVKJXQZ").toCharArray();

	/**
	 * There are five tiers of six patterns, three of one length and then three one longer, running
	 * from 2 and 3 slots up to 6 and 7.
	 */
	private static final String[][] mLevels = {
		{"--", "--", "--", "---", "---", "---"},
		{"---", "---", "---", "----", "----", "----"},
		{"----", "----", "----", "-----", "-----", "-----"},
		{"-----", "-----", "-----", "------", "------", "------"},
		{"------", "------", "------", "-------", "-------", "-------"}
		};
	private static final int COUNT_DOWN = 30;

	private int mCurrentLevel;

	public WordCreatorLevel() {
		reset();
	}

	@Override
	public void nextLevel() {
		// Stays on the last tier once it is reached.
		if (mCurrentLevel < mLevels.length - 1) {
			++mCurrentLevel;
		}
	}

	@Override
	public String[] getMatches() {
		return mLevels[mCurrentLevel];
	}

	@Override
	public char[] getPotentionalChars() {
		// This is a copy, so a caller may shuffle it without changing the shared bag.
		return characters.clone();
	}

	@Override
	public float getCountDown() {
		return COUNT_DOWN;
	}

	@Override
	public void reset() {
		// The engine calls nextLevel right after reset, which deals the first tier.
		mCurrentLevel = -1;
	}
}
