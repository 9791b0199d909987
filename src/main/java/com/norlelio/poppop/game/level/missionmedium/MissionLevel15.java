package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel15 extends MissionLevel {

	/**
	 * The longest words of the set, with rare letters fixed at the ends.
	 */
	String[] mMatches = {"-------", "-------", "------", "------", "----Z", "-----", "----", "----",
			"V---", "---", "---"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
