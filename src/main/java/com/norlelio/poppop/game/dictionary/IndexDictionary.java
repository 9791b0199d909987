package com.norlelio.poppop.game.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upper-case word list, sorted once and indexed by first letter, so a lookup only searches the
 * words that share the word's first letter.
 */
public class IndexDictionary implements IWordDictionary {

	private List<String> mWordList = new ArrayList<String>();
	private String[] mWords = new String[0];
	/**
	 * mIndeces[l] is where words starting with 'A' + l begin; mIndeces[26] is the end.
	 */
	private int[] mIndeces = new int[27];

	/**
	 * Reads one word a line. generateAlphabetIndeces must run after the last file is appended.
	 */
	public void appendWords(InputStream in) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are trimmed and blank ones skipped. Nothing is upper-cased here, so the
				// files must already be upper case to match.
				line = line.trim();
				if (line.length() > 0) {
					mWordList.add(line);
				}
			}
		} catch (IOException e) {
			// A read error keeps the words read before it.
			e.printStackTrace();
		}
	}

	public void generateAlphabetIndeces() {
		mWords = mWordList.toArray(new String[mWordList.size()]);
		Arrays.sort(mWords);
		int w = 0;
		for (int letter = 0; letter < 26; letter++) {
			// After the sort, w passes every word whose first letter is below the current one. For
			// example, with ANT, BEE and CAT, mIndeces[1] is 1 and mIndeces[2] is 2.
			while (w < mWords.length && mWords[w].charAt(0) < 'A' + letter) {
				w++;
			}
			mIndeces[letter] = w;
		}
		mIndeces[26] = mWords.length;
	}

	@Override
	public boolean isWord(char[] word) {
		// Only 'A' to 'Z' may start a word, which also keeps letter + 1 within the 27 indexes.
		if (word.length == 0 || word[0] < 'A' || word[0] > 'Z') {
			return false;
		}
		int letter = word[0] - 'A';
		return Arrays.binarySearch(mWords, mIndeces[letter], mIndeces[letter + 1],
				String.valueOf(word)) >= 0;
	}
}
