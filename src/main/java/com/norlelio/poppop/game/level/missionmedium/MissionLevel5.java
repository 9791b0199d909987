package com.norlelio.poppop.game.level.missionmedium;

public class MissionLevel5 extends MissionLevel {

	/**
	 * A fixed second letter starts the list; the rest are open.
	 */
	String[] mMatches = {"-A---", "-E---", "-----", "----", "----", "----", "---", "---",
			"---", "--", "--"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
