package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel7 extends MissionLevel {

	/**
	 * Five-letter words with a fixed last letter lead the list.
	 */
	String[] mMatches = {"----E", "----S", "-----", "-----", "----", "----", "---", "---",
			"--T", "--", "--"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
