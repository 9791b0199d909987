/*
 * Mission 13: four open four-letter words, then five-letter words with a fixed first letter.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel13 extends MissionLevel {

	String[] mMatches = {"----", "----", "----", "----", "S----", "D----", "H----",
			"G----"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
