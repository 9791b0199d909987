/*
 * Decides whether a char array spells a word the game accepts.
 */
package com.norlelio.poppop.game.dictionary;

public interface IWordDictionary {

	public boolean isWord(char[] word);
	
}
