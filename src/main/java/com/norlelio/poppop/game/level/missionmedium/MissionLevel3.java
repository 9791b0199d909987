/*
 * Medium mission 3: twelve patterns, including three-letter words with a fixed middle vowel.
 */
package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel3 extends MissionLevel {

	String[] mMatches = {"S----", "R----", "----", "----", "----", "-O-", "-A-",
			"-U-", "---", "---", "--", "-N"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
