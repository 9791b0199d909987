// Stand-in for Scoreloop's challenges screen: a number field for the challenge's mode (0 at first)
// and one button that starts a challenge game in that mode.
package com.scoreloop.client.android.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class ChallengesScreenActivity extends ScreenActivity {
	@Override
	protected String getScreenName() {
		return "Challenges";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addText("Mode");
		final EditText mode = new EditText(this);
		mode.setInputType(InputType.TYPE_CLASS_NUMBER);
		mode.setText("0");
		mLayout.addView(mode);
		Button button = new Button(this);
		button.setText("Start Challenge");
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ScoreloopManager manager = ScoreloopManagerSingleton.get();
				if (mode.length() > 0 && manager.mCanStartObserver != null
						&& manager.mCanStartObserver.onCanStartGamePlay() && manager.mStartRequestObserver != null) {
					manager.mStartRequestObserver.onStartGamePlayRequest(Integer.valueOf(mode.getText().toString()));
					finish();
				}
			}
		});
		mLayout.addView(button);
	}
}
