/*
 * Medium mission 6: eleven patterns, shrinking from open five-letter words to open two-letter
 * words.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel6 extends MissionLevel {

	String[] mMatches = {"-----", "-----", "-----", "----", "----", "----",
			"---M", "--N", "--T", "--", "--"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
