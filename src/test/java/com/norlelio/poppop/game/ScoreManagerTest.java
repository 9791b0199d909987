/*
 * Calls ScoreManager directly on a bare activity. For local, online and challenge uploads it
 * checks that the score is kept with its result and mode, which progress dialog is left, and
 * whether the post-score overlay is started. It also checks that awarding one achievement leaves
 * another unachieved.
 */
package com.norlelio.poppop.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreManagerTest {

	private Activity mActivity;
	private ScoreManager mScoreManager;

	@Before
	public void setUp() {
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		mScoreManager = new ScoreManager(mActivity);
	}

	/** Uploads 1234 in mode 7, checks it is kept, and answers the screen started after the submit. */
	private Intent upload(boolean challenge, boolean local) {
		mScoreManager.uploadScore(1234, challenge, local, 7);
		List<Score> scores = ScoreloopManagerSingleton.get().getScores();
		assertEquals(1, scores.size());
		assertEquals(1234, scores.get(0).getResult().intValue());
		assertEquals(Integer.valueOf(7), scores.get(0).getMode());
		// Idling the main looper lets any work that the upload queued on it run before the started
		// screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(mActivity).getNextStartedActivity();
	}

	private void assertProgressDialogClosed() {
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aLocalScoreWithTermsNotRejectedIsKeptWithNoDialogOrOverlay() {
		// A local upload shows no dialog at all and starts nothing.
		assertNull(upload(false, true));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void anOnlineScoreClosesItsProgressDialogAndOpensTheOverlay() {
		// An online upload shows the progress dialog and closes it again, and the overlay starts.
		assertEquals(PostScoreOverlayActivity.class.getName(), upload(false, false).getComponent().getClassName());
		assertProgressDialogClosed();
	}

	@Test
	public void aChallengeScoreOpensNoOverlay() {
		// A challenge also shows and closes a progress dialog, but starts no overlay.
		assertNull(upload(true, false));
		assertProgressDialogClosed();
	}

	@Test
	public void awardAchievementAchievesTheAward() {
		mScoreManager.AwardAchievement(mScoreManager.mAwardWords30);
		assertTrue(ScoreloopManagerSingleton.get().getAchievement(mScoreManager.mAwardWords30).isAchieved());
		// Only the named award is achieved; the 15-words one stays open.
		assertFalse(ScoreloopManagerSingleton.get().getAchievement(mScoreManager.mAwardWords15).isAchieved());
	}
}
