// Stand-in for Scoreloop's entry screen: shows its name only.
package com.scoreloop.client.android.ui;

public class EntryScreenActivity extends ScreenActivity {
	@Override
	protected String getScreenName() {
		return "Scoreloop";
	}
}
