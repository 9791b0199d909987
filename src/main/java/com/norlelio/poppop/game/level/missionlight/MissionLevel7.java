/*
 * Mission 7: four open four-letter words, then four with a fixed last letter.
 */
package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel7 extends MissionLevel {

	String[] mMatches = {"----", "----", "----", "----", "---P", "---N",
			"---M", "---K"};

	@Override
	public String[] getMatches() {
		return mMatches;
	}

}
