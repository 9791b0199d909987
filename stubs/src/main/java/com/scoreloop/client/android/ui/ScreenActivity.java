// Stand-in for Scoreloop's screens: a plain scrolling column headed by the screen's name.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

abstract class ScreenActivity extends Activity {
	protected LinearLayout mLayout;

	protected abstract String getScreenName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLayout = new LinearLayout(this);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		addText(getScreenName()).setTextSize(24);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(mLayout);
		setContentView(scroll);
	}

	protected TextView addText(String text) {
		TextView view = new TextView(this);
		view.setText(text);
		mLayout.addView(view);
		return view;
	}
}
