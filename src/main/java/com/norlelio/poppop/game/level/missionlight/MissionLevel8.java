package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel8 extends MissionLevel {

	/**
	 * Four-letter words, the second letter fixed to a vowel in the last five.
	 */
	String[] mMatches = {"----", "----", "----", "-A--", "-E--", "-I--", "-O--", "-U--"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
