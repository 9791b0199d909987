/*
 * Checks word scores as letter sums; for example, QUIZ gives Q 10 + U 1 + I 1 + Z 10 = 22.
 */
package com.norlelio.poppop.game.dictionary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LetterScoresTest {

	@Test
	public void sumsTheUsualLetterValues() {
		assertEquals(87, LetterScores.getWordScore("ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()));
		assertEquals(22, LetterScores.getWordScore("QUIZ".toCharArray()));
		assertEquals(13, LetterScores.getWordScore("FOX".toCharArray()));
	}
}
