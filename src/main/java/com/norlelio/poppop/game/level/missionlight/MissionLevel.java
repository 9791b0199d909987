/*
 * Base for light missions: a fixed 45-second countdown, a copy of WordCreatorLevel.characters as
 * the letter set, and empty nextLevel and reset. Subclasses supply only getMatches.
 */
package com.norlelio.poppop.game.level.missionlight;

import com.norlelio.poppop.game.level.ILevel;
import com.norlelio.poppop.game.level.WordCreatorLevel;

public abstract class MissionLevel implements ILevel {

	protected float mCountDown = 45;

	@Override
	public void nextLevel() {
	}

	@Override
	public char[] getPotentionalChars() {
		return WordCreatorLevel.characters.clone();
	}

	@Override
	public float getCountDown() {
		return mCountDown;
	}

	@Override
	public void reset() {
	}

}
