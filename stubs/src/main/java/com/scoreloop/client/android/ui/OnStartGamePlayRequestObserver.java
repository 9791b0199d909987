// Stand-in for Scoreloop's observer told to start a game for a challenge in the given mode.
package com.scoreloop.client.android.ui;

public interface OnStartGamePlayRequestObserver {
	void onStartGamePlayRequest(Integer mode);
}
