/*
 * Single-letter level whose matches are the same eight letters as its character set, with a
 * 16-second countdown. nextLevel and reset do nothing, so the level never changes. Callers receive
 * a copy of the character set.
 */
package com.norlelio.poppop.game.level;

public class LetterGrabLevel implements ILevel {
	private static final String[] mLevel = {"A", "B", "C", "D", "E", "I", "L", "N"};
	private int mCountDown = 16;
	private static final char[] POTENTIONAL_CHARS = {
		'A', 'B', 'C', 'D', 'E', 'I', 'L', 'N'};

	@Override
	public String[] getMatches() {
		return mLevel;
	}

	@Override
	public void nextLevel() {
		
	}

	@Override
	public char[] getPotentionalChars() {
		return POTENTIONAL_CHARS.clone();
	}

	@Override
	public float getCountDown() {
		return mCountDown;
	}

	@Override
	public void reset() {
		
	}
	
}
