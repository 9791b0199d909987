package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel14 extends MissionLevel {

	/**
	 * Seven and six open slots, then fixed rare first letters.
	 */
	String[] mMatches = {"-------", "------", "------", "Q----", "-----", "-----", "J---", "K---",
			"----", "---", "---"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
