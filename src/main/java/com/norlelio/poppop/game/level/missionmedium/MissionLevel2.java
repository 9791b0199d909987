/*
 * Medium mission 2: twelve patterns, from five letters with a fixed start down to open two-letter
 * words.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel2 extends MissionLevel {

	String[] mMatches = {"N----", "M----", "----", "----", "----", "----", "---",
			"A--", "B--", "C--", "--", "--"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
