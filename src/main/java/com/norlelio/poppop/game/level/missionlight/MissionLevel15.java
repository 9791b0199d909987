/*
 * Mission 15 patterns, mostly with a fixed opening letter or the pair "QU".
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel15 extends MissionLevel {

	String[] mMatches = {"QU--", "Y---", "J---", "K---", "-----", "---",
			"P----", "M----"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
