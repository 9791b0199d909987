package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel12 extends MissionLevel {

	/**
	 * Five-letter words, the last four with a fixed first letter.
	 */
	String[] mMatches = {"-----", "-----", "-----", "-----", "A----", "B----", "C----", "T----"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
