/*
 * Plays an untimed fill-in mode where popped letters fill a four-slot blank template and each full
 * word is checked against the dictionary. submitCharacter writes letters into the '-' slots in
 * order. Once no blank is left, it either scores the word, adds time and raises mTimeMultiplier,
 * or hands off to the inherited failed(), which costs a life. nextMatchPhrase restores the blank
 * template, and update only decays the multiplier.
 */
package com.norlelio.poppop.game.driver;

import com.norlelio.poppop.HeadsUpDisplay;
import com.norlelio.poppop.game.dictionary.IWordDictionary;
import com.norlelio.poppop.game.dictionary.LetterScores;
import com.norlelio.poppop.game.level.ILevel;

public class EvilLetterGameEngine extends GameEngine {

	private int mWordSize;
	private char[] mWord;
	private int mWordIndex = 0;

	private int mNumberWords = 0;
	private int mCutoff;

	private IWordDictionary mDictionary;

	public EvilLetterGameEngine(HeadsUpDisplay hud, ILevel level, IWordDictionary dictionary) {
		super(hud, level);
		mDictionary = dictionary;
	}

	@Override
	public void submitCharacter(char character) {
		// Skips slots that already hold a letter, so the next letter lands in the first blank.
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
				mNumberWords++;
				mHud.setScore(mScore);

				mHud.answeredCorrect(true);
				// For example, a four-letter word adds 10.
				mTimeElapsed += (int) (mWordSize * 2.5);
				mTimeMultiplier += 8;
				nextMatchPhrase();
			}
		}
	}

	@Override
	protected void nextMatchPhrase() {
		String s = "----";
		mWord = s.toCharArray();
		mWordSize = mWord.length;
		mHud.setTopRightText(mWordSize);
		mMatchIndex = 0;
		mWordIndex = 0;

		mHud.setMatchText(mTimeElapsed, s);
	}

	@Override
	public void update(float secondsElapsed) {
		// The multiplier loses 1 per second and never drops below 1.
		if (mTimeMultiplier > 1) {
			mTimeMultiplier -= secondsElapsed;
			mTimeMultiplier = Math.max(mTimeMultiplier, 1);
		}
	}

	@Override
	public int getMode() {
		// mode id of the evil letter game
		return 32;
	}
}
