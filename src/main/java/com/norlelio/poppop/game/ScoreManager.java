/*
 * Connects the game to the Scoreloop client: the constructor registers the instance as the
 * singleton's score submit observer, AwardAchievement grants an award once achievements load, and
 * uploadScore submits a score after the user accepts the terms of service. The upload callback
 * records the challenge flag and, for non-local scores, a progress dialog. onScoreSubmit then
 * reads both of these to close the dialog and to decide whether to open the post-score overlay.
 */
package com.norlelio.poppop.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class ScoreManager implements OnScoreSubmitObserver {

	private Activity mActivity;
	
	private ProgressDialog mDialog;

	/**
	 * Holds the challenge flag of the last score the user agreed to upload; onScoreSubmit reads
	 * it.
	 */
	private boolean mChallenge = false;
	
	/**
	 * Award identifiers that are passed to AwardAchievement.
	 */
	public final String mAwardHighScore10000 = "com.norlelio.poppop.highscore10000";
	
	public final String mAwardHighScore30000 = "com.norlelio.poppop.highscore30000";

	public final String mAwardHighScore50000 = "com.norlelio.poppop.highscore50000";

	public final String mAwardHighScore100000 = "com.norlelio.poppop.highscore100000";
	
	public final String mAwardHighScore200000 = "com.norlelio.poppop.highscore200000";

	public final String mAwardHighScore300000 = "com.norlelio.poppop.highscore300000";
	
	public final String mAwardWords15 = "com.norlelio.poppop.words15";
	
	public final String mAwardWords30 = "com.norlelio.poppop.words30";

	public final String mAwardWords45 = "com.norlelio.poppop.words45";

	public final String mLightRinseBeat = "com.norlelio.poppop.lightrinsebeat";
	
	public final String mMediumCoatBeat = "com.norlelio.poppop.mediumcoatbeat";
	
	public ScoreManager(Activity activity) {
		this.mActivity = activity;
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
	}
	
	/**
	 * Runs asynchronously: when loading succeeds and achievements are loaded, the achievement for
	 * awardId is looked up and its award's identifier is marked achieved; on failure nothing
	 * happens.
	 */
	public void AwardAchievement(final String awardId) {
		ScoreloopManagerSingleton.get().loadAchievements(
			new Continuation<Boolean>() {
	
			public void withValue(Boolean success, Exception exception) {
				if (success) {
					if (ScoreloopManagerSingleton.get().hasLoadedAchievements()) {
						Achievement achievement = ScoreloopManagerSingleton.get().getAchievement(awardId);
						ScoreloopManagerSingleton.get().achieveAward(
							achievement.getAward().getIdentifier(), true, true);
					}
				}
			}
		});
	}
	
	public void uploadScore(final long scoreToUpload, final boolean challenge,
			final boolean local, final int mode) {
		// Ask the user to accept terms of service, then upload the high score
		boolean rejectedTOS = false;
		if (local) {
			// For a local score, skip the upload if the user already rejected the terms
			rejectedTOS = ScoreloopManagerSingleton.get().userRejectedTermsOfService(null);
		}
		// Non-local uploads always reach the terms request, since rejectedTOS stays false for
		// them.
		if (!rejectedTOS) {
			ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(mActivity,
					new Continuation<Boolean>() {
				public void withValue(Boolean userChoice, Exception e) {
					// A null or false answer drops the score without uploading it.
					if (userChoice != null && userChoice.booleanValue()) {
						mChallenge = challenge;
						Score score = new Score(Double.valueOf(scoreToUpload), null);
						score.setMode(mode);
						ScoreloopManagerSingleton.get().onGamePlayEnded(score, local);
						if (!local) {
							// Only non-local uploads show a spinner, so mDialog stays null for
							// local ones and onScoreSubmit skips the dismissal.
							mDialog = ProgressDialog.show(mActivity, "", "Submitting Score...", true);
						}
					}
				}
			});
		}
	}

	@Override
	public void onScoreSubmit(int status, Exception error) {
		if (mDialog != null) {
			mDialog.dismiss();
			// The reference is cleared so a later callback cannot dismiss the same dialog twice.
			mDialog = null;
		}

		// Launch the overlay unless the status is 2 or the score is a challenge
		if (status != 2 && !mChallenge) {
			mActivity.startActivity(new Intent(mActivity,
					PostScoreOverlayActivity.class));
		}
	}
}
