/*
 * Medium mission 10: eleven patterns, from five letters down to open three-letter words.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel10 extends MissionLevel {

	String[] mMatches = {"-L---", "-R---", "-----", "---B", "---L", "----", "Z---",
			"---", "---", "---", "---"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
