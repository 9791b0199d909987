// Stand-in for Scoreloop's leaderboard screen: lists the kept scores, best first, of the "mode" extra when given.
package com.scoreloop.client.android.ui;

import android.os.Bundle;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LeaderboardsScreenActivity extends ScreenActivity {
	@Override
	protected String getScreenName() {
		return "Leaderboards";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean byMode = getIntent().hasExtra("mode");
		int mode = getIntent().getIntExtra("mode", 0);
		List<Score> scores = new ArrayList<Score>();
		for (Score score : ScoreloopManagerSingleton.get().getScores()) {
			if (!byMode || (score.getMode() != null && score.getMode() == mode)) {
				scores.add(score);
			}
		}
		Collections.sort(scores, new Comparator<Score>() {
			public int compare(Score a, Score b) {
				return Double.compare(b.getResult(), a.getResult());
			}
		});
		if (scores.isEmpty()) {
			addText("No scores yet");
		}
		for (int i = 0; i < scores.size(); i++) {
			Score score = scores.get(i);
			addText((i + 1) + ". " + score.getResult().longValue() + " (mode " + score.getMode() + ")");
		}
	}
}
