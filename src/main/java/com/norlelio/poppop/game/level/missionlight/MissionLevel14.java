/*
 * Mission 14 patterns, mostly with a fixed final letter; '-' slots are filled by the player.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel14 extends MissionLevel {

	String[] mMatches = {"----", "---Y", "----", "---", "----K", "----T",
			"---P", "---E"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
