package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel11 extends MissionLevel {

	/**
	 * Four and five letters; the middle letter of the last four is fixed.
	 */
	String[] mMatches = {"----", "----", "-----", "-----", "--A--", "--E--", "--I--", "--O--"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
