package com.norlelio.poppop.game.dictionary;

/**
 * The usual word-game letter values.
 */
public class LetterScores {

	private static final int[] SCORES = {
		// A  B  C  D  E  F  G  H  I  J  K  L  M
		   1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 5, 1, 3,
		// N  O  P   Q  R  S  T  U  V  W  X  Y   Z
		   1, 1, 3, 10, 1, 1, 1, 1, 4, 4, 8, 4, 10};

	/**
	 * The sum of the letters' values; anything but 'A' to 'Z' counts nothing.
	 */
	public static int getWordScore(char[] word) {
		int score = 0;
		for (char c : word) {
			// Lower-case letters count nothing as well. For example, QUIZ scores 10 + 1 + 1 + 10 =
			// 22.
			if (c >= 'A' && c <= 'Z') {
				score += SCORES[c - 'A'];
			}
		}
		return score;
	}
}
