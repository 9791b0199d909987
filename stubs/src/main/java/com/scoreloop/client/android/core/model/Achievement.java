// Stand-in for a Scoreloop achievement: an award and whether it was achieved, kept in memory.
package com.scoreloop.client.android.core.model;

public class Achievement {
	private final Award mAward;
	private boolean mAchieved;

	public Achievement(Award award) {
		mAward = award;
	}

	public Award getAward() {
		return mAward;
	}

	public boolean isAchieved() {
		return mAchieved;
	}

	public void setAchieved(boolean achieved) {
		mAchieved = achieved;
	}
}
