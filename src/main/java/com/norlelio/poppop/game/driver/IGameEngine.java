/*
 * Defines the game-mode contract: per-frame update, reset, dealing bubble letters, taking popped
 * letters, and reporting game over, score, mode and words.
 */
package com.norlelio.poppop.game.driver;

public interface IGameEngine {

	public abstract void update(float secondsElapsed);

	public abstract void reset();

	public abstract char getBubbleCharacter();
	
	public abstract void submitCharacter(char c);

	public abstract long getScore();

	public abstract boolean isGameOver();
	
	public abstract int getMode();
	
	public String[] getWords();

}
