/*
 * Medium mission 4: eleven patterns, from "-E---" down to open two-letter words.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel4 extends MissionLevel {

	String[] mMatches = {"-E---", "----", "----", "----", "----", "---", "---"
			, "Z--", "D--", "--", "--"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
