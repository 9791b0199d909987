package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel1 extends MissionLevel {

	/**
	 * Open patterns only, from five letters down to two.
	 */
	String[] mMatches = {"-----", "-----", "----", "----", "----", "---", "---", "---",
			"---", "--", "--"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
