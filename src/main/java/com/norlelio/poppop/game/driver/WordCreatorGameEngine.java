/*
 * Plays one round per pattern taken from the front of mMatches: submitCharacter writes each typed
 * letter into the next '-' slot of mWord, skipping preset letters, and once no '-' remains it
 * checks the word with the dictionary. A correct word adds to the score, adds time, raises
 * mTimeMultiplier and loads the next pattern, while a wrong word goes to failed. update counts
 * mTimeElapsed down as remaining time and lets the multiplier decay. failed takes a time penalty
 * and either ends the game or moves on. nextMatchPhrase calls nextLevel once the remaining
 * patterns fall to mCutoff.
 */
package com.norlelio.poppop.game.driver;

import com.norlelio.poppop.HeadsUpDisplay;
import com.norlelio.poppop.game.dictionary.IWordDictionary;
import com.norlelio.poppop.game.dictionary.LetterScores;
import com.norlelio.poppop.game.level.ILevel;

/*
 * fills the blank ('-') slots of a word pattern letter by letter; the
 * completed word must be in the dictionary
 */
public class WordCreatorGameEngine extends GameEngine {

	private int mNumberWords = 0;
	private IWordDictionary mDictionary;
	/**
	 * Current pattern as characters; each '-' is an unfilled slot and is overwritten in place as
	 * letters arrive.
	 */
	private char[] mWord;
	/**
	 * mWordIndex only moves forward until nextMatchPhrase resets it to 0; mCutoff is set in
	 * nextLevel.
	 */
	private int mWordIndex = 0, mWordSize, mCutoff;

	public WordCreatorGameEngine(HeadsUpDisplay hud, ILevel level,
			IWordDictionary dictionary) {
		super(hud, level);
		mDictionary = dictionary;
	}

	@Override
	public void reset() {
		// Each game starts with a multiplier of 10 and the level's countdown as remaining time.
		mTimeMultiplier = 10;
		mNumberWords = 0;
		mTimeElapsed = mLevel.getCountDown();
		mHud.setTopRightText(mNumberWords);
		super.reset();
	}

	@Override
	public void submitCharacter(char character) {
		// finds first empty slot
		while (mWordIndex < mWordSize && mWord[mWordIndex] != '-') {
			++mWordIndex;
		}
		
		// enters character to empty slot if present
		if (mWordIndex < mWordSize) {
			mHud.setCharacter(character, mWordIndex);
			mWord[mWordIndex++] = character;
		}
		// finds next empty slot
		while (mWordIndex < mWordSize && mWord[mWordIndex] != '-') {
			++mWordIndex;
		}
		// end of word, answer check
		if (mWordIndex == mWordSize) {
			if (!mDictionary.isWord(mWord)) {
				mHud.answeredCorrect(false);
				failed();
			} else {
				// Word score times 10 times the multiplier, truncated: a word score of 3 at
				// multiplier 10.5 gives 315.
				mScore += (int) (LetterScores.getWordScore(mWord) * 10
						* mTimeMultiplier);
				mWordList.add(String.valueOf(mWord));
				++mNumberWords;
				mHud.setScore(mScore);
				mHud.answeredCorrect(true);
				// Bonus time is 2.5 seconds per letter, truncated: 4 letters add 10 and 3 letters
				// add 7.
				mTimeElapsed += (int)(mWordSize * 2.5);
				mTimeMultiplier += 8;
				nextMatchPhrase();
			}
		}
	}

	@Override
	public void update(float dt) {
		mTimeElapsed -= dt;
		if (mTimeMultiplier > 1) {
			// Decays by dt per tick and is clamped so it never drops below 1.
			mTimeMultiplier -= dt;
			mTimeMultiplier = Math.max(mTimeMultiplier, 1);
		}
		if (mTimeElapsed > 0) {
			mHud.setCountDown(mTimeElapsed);
		} else {
			// Time ran out, so failed subtracts 5 more, the result stays at or below 0, and
			// gameOver follows.
			failed();
		}
	}

	@Override
	protected void failed() {
		// Each failure costs 5 seconds; the game continues with the next pattern only if time
		// remains.
		mTimeElapsed -= 5;
		if (mTimeElapsed <= 0) {
			gameOver();
		} else {
			nextMatchPhrase();
		}
	}

	@Override
	protected void nextLevel() {
		super.nextLevel();
		// Integer division: 8 patterns give a cutoff of 2 and 11 give 3.
		mCutoff = mMatches.size() / 3;
	}
	
	@Override
	protected void nextMatchPhrase() {
		// Before the first nextLevel, mCutoff is 0, so only an empty list triggers a level change
		// here.
		if (mMatches.size() <= mCutoff) {
			nextLevel();
		}
		String phrase = mMatches.remove(0);
		mWord = phrase.toCharArray();
		mWordSize = mWord.length;
		mHud.setTopRightText(mNumberWords);
		// Both indices restart at slot 0 for the new pattern.
		mMatchIndex = 0;
		mWordIndex = 0;
		mHud.setMatchText(mTimeElapsed, phrase);
	}

	@Override
	public int getMode() {
		return 0;
	}


}
