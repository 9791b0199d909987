/*
 * Checks the rating prompt: a dialog shows on the third launch and on no other, its positive
 * button opens the game's store page, and its negative button only closes it.
 */
package com.norlelio.poppop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class RatingTest extends PopPopTestBase {

	/** Launches the game again, as a player does, and says how many dialogs are shown so far. */
	private int relaunch() {
		// The previous activity is taken down first. The count of shown dialogs adds up over all
		// the launches of one test, so the sequence 0, 0, 1, 1, 1 means only the third launch
		// added a dialog.
		if (mController != null) {
			mController.pause().stop().destroy();
		}
		launch();
		return ShadowDialog.getShownDialogs().size();
	}

	private AlertDialog thirdLaunchDialog() {
		// A stored play count of 2 gives the next launch the place of the third, which is the
		// launch that shows the dialog.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("NumberPlays", 2).commit();
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void onlyTheThirdLaunchAsksForARating() {
		assertEquals(0, relaunch());
		assertEquals(0, relaunch());
		assertEquals(1, relaunch());
		assertEquals(1, relaunch());
		assertEquals(1, relaunch());
	}

	@Test
	public void rateOpensTheStorePage() {
		AlertDialog dialog = thirdLaunchDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the click's effects run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.norlelio.poppop", intent.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void noThanksClosesIt() {
		AlertDialog dialog = thirdLaunchDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(mActivity).getNextStartedActivity());
	}
}
