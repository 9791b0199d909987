package com.norlelio.poppop.game.level.missionlight;

public class MissionLevel5 extends MissionLevel {

	/**
	 * Three and four letters, some with a fixed first or second letter.
	 */
	String[] mMatches = {"---", "---", "----", "----", "S---", "T---", "-A--", "-O--"};
	
	@Override
	public String[] getMatches() {
		// The field itself is returned, so editing the array changes this level.
		return mMatches;
	}

}
