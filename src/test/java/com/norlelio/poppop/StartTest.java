/*
 * Checks the way into the game. The splash hands over to the game activity after three seconds,
 * and the game opens on the main menu with the top ad shown and the bottom one hidden. Start Game
 * opens the mode chooser with an instructions dialog that is not shown again once it is dismissed
 * with its negative button.
 */
package com.norlelio.poppop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash, the main menu with its ad, and the mode chooser. */
public class StartTest extends PopPopTestBase {

	private static final List<String> MAIN_MENU = Arrays.asList("Start Game", "Local Scores", "Global Scores", "Options");

	@Test
	public void splashOpensTheMainMenuWithTheTopAd() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Nothing is started at 2.9 s; the next 0.1 s brings the start of PopPopActivity and the
		// finish of the splash.
		tick(2.9);
		assertNull(shadowOf(splash).getNextStartedActivity());
		tick(0.1);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(PopPopActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		mController = Robolectric.buildActivity(PopPopActivity.class, next).setup();
		mActivity = mController.get();
		tick(0.05);
		assertEquals(MAIN_MENU, menuLabels());
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.adView).getVisibility());
		assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.adView_bottom).getVisibility());
	}

	@Test
	public void startGameOpensTheModeChooserWithInstructionsUntilNeverShowAgain() {
		launch();
		tapMenu("Start Game");
		// The mode chooser sits two child scenes below the engine's scene, with no scene below it.
		assertSame(shownScene(), scene().getChildScene().getChildScene());
		assertEquals(Arrays.asList("Light Rinse", "Medium Coat", "Endless Scrub", "Versus", "Main Menu"), menuLabels());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(mActivity.getString(R.string.instructions_mode), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		tick(0.05);
		assertFalse(dialog.isShowing());

		tapMenu("Main Menu");
		assertEquals(MAIN_MENU, menuLabels());
		tapMenu("Start Game");
		assertEquals("Endless Scrub", menuLabels().get(2));
		// The same latest alert dialog means the second Start Game built no new instructions
		// dialog.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
