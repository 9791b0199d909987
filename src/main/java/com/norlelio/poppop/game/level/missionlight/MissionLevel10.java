/*
 * Mission 10 patterns, ending in four-letter words with fixed first and last letters.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel10 extends MissionLevel {

	String[] mMatches = {"--", "---", "---", "----", "P--G", "R--D" ,
			"T--P", "G--E"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
