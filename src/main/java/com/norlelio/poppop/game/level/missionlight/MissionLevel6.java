/*
 * Mission 6: four open four-letter words, then four with a fixed first letter.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel6 extends MissionLevel {

	String[] mMatches = {"----", "----", "----", "----", "A---", "B---", "C---",
			"D---"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
