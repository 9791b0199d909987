/*
 * Opens the Options screen from the main menu and checks its default sound, language and
 * instruction switches. It then checks what each switch changes in play. With the instructions
 * off, no dialog shows; with sound off, pops make no sound; and once German is chosen and the app
 * restarts, German words score while English ones are marked wrong.
 */
package com.norlelio.poppop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import com.norlelio.poppop.game.dictionary.IndexDictionary;
import com.norlelio.poppop.util.ArrayUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

public class OptionsTest extends PopPopTestBase {

	@Before
	public void seed() {
		ArrayUtil.random.setSeed(8);
	}

	/** Opens Options from the main menu. */
	private PreferencesActivity options() {
		tapMenu("Options");
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(PreferencesActivity.class.getName(), intent.getComponent().getClassName());
		// Builds the options screen from the intent the menu started, since Robolectric does not
		// launch it.
		return Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
	}

	@Test
	public void optionsHoldSoundLanguageAndInstructionSwitches() {
		launch();
		PreferencesActivity options = options();
		// Sound is on by default and English is the default language.
		assertTrue(((CheckBoxPreference) options.findPreference("playSound")).isChecked());
		ListPreference language = (ListPreference) options.findPreference("language");
		assertEquals("English", language.getValue());
		assertArrayEquals(new CharSequence[] {"English", "German"}, language.getEntryValues());
		for (String key : new String[] {"showInstructions", "showInstructionsLevel", "showInstructionsMode"}) {
			CheckBoxPreference instructions = (CheckBoxPreference) options.findPreference(key);
			assertTrue(key, instructions.isChecked());
			// Unchecking a box stores false under its key, which the game reads later.
			instructions.setChecked(false);
		}
		// Switched off, neither the mode chooser nor the endless round shows its instructions.
		startEndlessRound();
		tick(1);
		// No dialog was shown at all, neither the mode chooser's nor the round's instructions.
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void soundOffSilencesPops() {
		launch();
		// The preference is kept so sound can be switched off in the middle of the round.
		CheckBoxPreference sound = (CheckBoxPreference) options().findPreference("playSound");
		tick(40);
		startEndlessRound();
		ShadowSoundPool pool = shadowOf(mActivity.getEngine().getSoundManager().getSoundPool());
		assertTrue(pop(grownBubbles().get(0).getCharacter()));
		assertTrue(popPlayed(pool));
		// Clearing the record lets the next check see only the pop made after sound is turned off.
		pool.clearPlayed();
		sound.setChecked(false);
		assertTrue(pop(grownBubbles().get(0).getCharacter()));
		assertFalse(popPlayed(pool));
	}

	private static boolean popPlayed(ShadowSoundPool pool) {
		return pool.wasPathPlayed("mfx/pop1.ogg") || pool.wasPathPlayed("mfx/pop2.ogg")
				|| pool.wasPathPlayed("mfx/pop3.ogg");
	}

	@Test
	public void germanPlaysWithTheGermanListOnTheNextStart() throws Exception {
		launch();
		((ListPreference) options().findPreference("language")).setValue("German");
		// The language applies from the next start, so the activity is torn down and launched
		// again.
		mController.pause().stop().destroy();
		launch();
		tick(40);
		startEndlessRound();
		String pattern = hudText(HUD_MATCH);
		popWord(fillingWord(pattern, R.raw.words_german), pattern);
		// A German word scores and gets no wrong mark.
		assertNotEquals("00000000", hudText(HUD_SCORE));
		assertFalse(mActivity.getEngine().getCamera().getHUD().getChild(HUD_WRONG).isVisible());

		pattern = hudText(HUD_MATCH);
		String english = fillingWord(pattern, R.raw.words_to_7_0);
		// A German dictionary is built here to confirm that the English word really is missing
		// from the German list.
		IndexDictionary german = new IndexDictionary();
		german.appendWords(mActivity.getResources().openRawResource(R.raw.words_german));
		german.generateAlphabetIndeces();
		assertFalse(english, german.isWord(english.toCharArray()));
		popWord(english, pattern);
		assertTrue(mActivity.getEngine().getCamera().getHUD().getChild(HUD_WRONG).isVisible());
	}
}
