// Stand-in for Scoreloop's overlay shown after a score is submitted: shows its name only.
package com.scoreloop.client.android.ui;

public class PostScoreOverlayActivity extends ScreenActivity {
	@Override
	protected String getScreenName() {
		return "Score Submitted";
	}
}
