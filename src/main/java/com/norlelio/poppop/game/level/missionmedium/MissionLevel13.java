/*
 * Medium mission 13: eleven patterns, opening with an open seven-letter word and ending with
 * three-letter words.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel13 extends MissionLevel {

	String[] mMatches = {"-------", "C-----", "B-----", "-----", "-----", "-L--",
			"--N-", "----", "Y--", "Z--", "W--"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
