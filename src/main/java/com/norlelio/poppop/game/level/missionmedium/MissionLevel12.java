/*
 * Medium mission 12: eleven patterns, including four-letter words with fixed second and fourth
 * letters.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel12 extends MissionLevel {

	String[] mMatches = {"S-----", "------", "----N", "-----",
			"-----", "-E-K", "-L-Y", "-E-R", "-I-H", "---", "---"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
