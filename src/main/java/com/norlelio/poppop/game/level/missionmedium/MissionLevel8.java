package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel8 extends MissionLevel {

	/**
	 * Opens with six slots, then words with a fixed first letter.
	 */
	String[] mMatches = {"------", "-----", "-----", "----", "----", "T---", "S---", "---",
			"---", "--", "--"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
