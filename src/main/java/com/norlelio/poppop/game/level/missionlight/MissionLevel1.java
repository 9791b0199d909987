/*
 * Mission 1 patterns: '-' marks a slot to fill and letters are preset.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel1 extends MissionLevel {

	String[] mMatches = {"--", "---", "---", "H--", "A--", "-O-", "-N", "---"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
