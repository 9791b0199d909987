package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel2 extends MissionLevel {

	/**
	 * Open patterns first, then three-letter words with a fixed first letter.
	 */
	String[] mMatches = {"--", "--", "---", "B--", "C--", "D--", "F--", "G--"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
