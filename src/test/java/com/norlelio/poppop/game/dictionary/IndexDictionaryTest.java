package com.norlelio.poppop.game.dictionary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class IndexDictionaryTest {

	/** Built as the game builds it: word files appended unsorted, then indexed. */
	private static IndexDictionary dictionary(String... files) {
		IndexDictionary dictionary = new IndexDictionary();
		for (String file : files) {
			// Lines end in "\n"; every word here is plain ASCII.
			dictionary.appendWords(new ByteArrayInputStream(file.getBytes()));
		}
		dictionary.generateAlphabetIndeces();
		return dictionary;
	}

	private static boolean isWord(IndexDictionary dictionary, String word) {
		return dictionary.isWord(word.toCharArray());
	}

	@Test
	public void findsTheFirstAndLastWordOfEachLetter() {
		// Unsorted within and across files; both ends of each letter's run must still be found.
		IndexDictionary dictionary = dictionary("BYE\nAXE\nZOO\n", "AA\nBE\nCAT\nZZZ\n");
		for (String word : new String[] {"AA", "AXE", "BE", "BYE", "CAT", "ZOO", "ZZZ"}) {
			assertTrue(word, isWord(dictionary, word));
		}
	}

	@Test
	public void rejectsWordsItDoesNotHold() {
		IndexDictionary dictionary = dictionary("AXE\nBE\nBYE\nDOG\n");
		// before the first word, between neighbours, past a letter's last, a letter with none, past the end
		for (String word : new String[] {"AA", "BEE", "AZ", "CAT", "ZOO", "be", "-E", ""}) {
			assertFalse(word, isWord(dictionary, word));
		}
		// An empty dictionary holds nothing.
		assertFalse(isWord(dictionary(), "A"));
	}
}
