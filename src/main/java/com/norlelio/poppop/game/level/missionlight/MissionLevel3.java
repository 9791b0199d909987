/*
 * Mission 3: eight three-letter patterns, each with a fixed final letter.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel3 extends MissionLevel {

	String[] mMatches = {"--H", "--N", "--P", "--R", "--B", "--T",
			"--L", "--Y"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
