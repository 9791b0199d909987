// Stand-in for Scoreloop's observer told how a score submit ended (1 submitted, 2 kept locally).
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception error);
}
