/*
 * Mission 9: open two- and three-letter words, then four-letter words with a fixed start.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel9 extends MissionLevel {

	String[] mMatches = {"--", "--", "---", "---", "P---", "R---", "T---", "G---"};
	
	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
