// Stand-in for Scoreloop's challenges screen: one button that starts a challenge game in mode 0.
package com.scoreloop.client.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ChallengesScreenActivity extends ScreenActivity {
	@Override
	protected String getScreenName() {
		return "Challenges";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button button = new Button(this);
		button.setText("Start Challenge");
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ScoreloopManager manager = ScoreloopManagerSingleton.get();
				if (manager.mCanStartObserver != null && manager.mCanStartObserver.onCanStartGamePlay()
						&& manager.mStartRequestObserver != null) {
					manager.mStartRequestObserver.onStartGamePlayRequest(0);
					finish();
				}
			}
		});
		mLayout.addView(button);
	}
}
