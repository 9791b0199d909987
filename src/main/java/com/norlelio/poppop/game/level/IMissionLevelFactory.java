/*
 * Creates numbered mission levels and reports how many there are and the set's name.
 */
package com.norlelio.poppop.game.level;

public interface IMissionLevelFactory {

	public abstract ILevel createLevel(int i);

	public abstract int numberOfLevels();

	public abstract String getName();
	
}
