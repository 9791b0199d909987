// Stand-in for Scoreloop's observer asked whether a challenge may start a game now.
package com.scoreloop.client.android.ui;

public interface OnCanStartGamePlayObserver {
	boolean onCanStartGamePlay();
}
