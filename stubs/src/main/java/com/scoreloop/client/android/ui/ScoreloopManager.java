// Stand-in for the Scoreloop score and challenge service: keeps everything in memory.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Award;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreloopManager {
	private final Context mContext;
	private final List<Score> mScores = new ArrayList<Score>();
	private final Map<String, Achievement> mAchievements = new HashMap<String, Achievement>();
	private boolean mAchievementsLoaded;
	OnCanStartGamePlayObserver mCanStartObserver;
	OnStartGamePlayRequestObserver mStartRequestObserver;
	OnScoreSubmitObserver mScoreSubmitObserver;

	ScoreloopManager(Context context) {
		mContext = context;
	}

	public void setOnCanStartGamePlayObserver(OnCanStartGamePlayObserver observer) {
		mCanStartObserver = observer;
	}

	public void setOnStartGamePlayRequestObserver(OnStartGamePlayRequestObserver observer) {
		mStartRequestObserver = observer;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		mScoreSubmitObserver = observer;
	}

	public void askUserToAcceptTermsOfService(Activity activity, Continuation<Boolean> continuation) {
		if (continuation != null) {
			// Answers true at once and shows nothing, whereas Scoreloop asks the user through a
			// terms-of-service dialog.
			continuation.withValue(true, null);
		}
	}

	public boolean userRejectedTermsOfService(Continuation<Boolean> continuation) {
		if (continuation != null) {
			continuation.withValue(false, null);
		}
		return false;
	}

	/** Keeps the score, then reports on the main looper: 2 when kept only locally, 1 when submitted. */
	public void onGamePlayEnded(Score score, boolean local) {
		mScores.add(score);
		final int status = local ? 2 : 1;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mScoreSubmitObserver != null) {
					mScoreSubmitObserver.onScoreSubmit(status, null);
				}
			}
		});
	}

	/** All kept scores, oldest first. */
	public List<Score> getScores() {
		return mScores;
	}

	public void loadAchievements(Continuation<Boolean> continuation) {
		mAchievementsLoaded = true;
		if (continuation != null) {
			continuation.withValue(true, null);
		}
	}

	public boolean hasLoadedAchievements() {
		return mAchievementsLoaded;
	}

	/** The same Achievement for the same id, made on first use. */
	public Achievement getAchievement(String awardId) {
		Achievement achievement = mAchievements.get(awardId);
		if (achievement == null) {
			achievement = new Achievement(new Award(awardId));
			mAchievements.put(awardId, achievement);
		}
		return achievement;
	}

	public void achieveAward(String awardId, boolean showToast, boolean submitNow) {
		getAchievement(awardId).setAchieved(true);
		if (showToast) {
			Toast.makeText(mContext, "Achievement unlocked: " + awardId, Toast.LENGTH_SHORT).show();
		}
	}
}
