/*
 * Medium mission 9: eleven patterns, opening with five-letter words that have a fixed second
 * letter.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel9 extends MissionLevel {

	String[] mMatches = {"-I---", "-O---", "-A---", "----", "----", "----", "---",
			"--B", "--K", "---", "---"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
