/*
 * Contract for a level: its match patterns, its letter set, its starting countdown, and hooks to
 * advance and reset.
 */
package com.norlelio.poppop.game.level;

public interface ILevel {
	public abstract void nextLevel();
	public abstract String[] getMatches();
	public abstract char[] getPotentionalChars();
	public abstract float getCountDown();
	public abstract void reset();
}
