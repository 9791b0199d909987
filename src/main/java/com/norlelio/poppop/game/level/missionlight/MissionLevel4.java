/*
 * Mission 4: eight three-letter patterns, each with a fixed middle letter.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel4 extends MissionLevel {

	String[] mMatches = {"-H-", "-R-", "-P-", "-A-", "-E-", "-I-", "-O-", "-U-"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
