/*
 * Medium mission 11: eleven patterns, starting from an open six-letter word and shrinking to three
 * letters.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel11 extends MissionLevel {

	String[] mMatches = {"------", "----R", "----P", "-----", "-----", "---L",
			"---Y", "---D", "---W", "---", "---"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
