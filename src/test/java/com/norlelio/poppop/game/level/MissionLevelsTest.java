/*
 * Checks both mission sets against the app's raw word lists. Every level from 1 to 15 must be a
 * class named MissionLevel plus its number, in its factory's package, and each of its patterns
 * must fit at least one listed word. The numbers 0 and 16 must be refused with
 * IllegalArgumentException.
 */
package com.norlelio.poppop.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norlelio.poppop.R;
import com.norlelio.poppop.game.level.missionlight.MissionLightFactory;
import com.norlelio.poppop.game.level.missionmedium.MissionMediumFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both mission sets: levels 1 to 15, each pattern fillable with an English word. */
@RunWith(RobolectricTestRunner.class)
public class MissionLevelsTest {

	private static final IMissionLevelFactory[] SETS = {new MissionLightFactory(), new MissionMediumFactory()};

	@Test
	public void levelsOneToFifteenHavePatternsTheDictionaryFills() throws IOException {
		List<String> words = new ArrayList<String>();
		// Both lists go into one pool, one word per line, so a word from either list counts.
		for (int raw : new int[] {R.raw.words_to_7_0, R.raw.words_to_7_1}) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					RuntimeEnvironment.getApplication().getResources().openRawResource(raw)));
			for (String word; (word = reader.readLine()) != null;) {
				words.add(word);
			}
			reader.close();
		}
		for (IMissionLevelFactory set : SETS) {
			assertEquals(15, set.numberOfLevels());
			for (int number = 1; number <= 15; number++) {
				ILevel level = set.createLevel(number);
				assertEquals(set.getClass().getPackage(), level.getClass().getPackage());
				assertEquals("MissionLevel" + number, level.getClass().getSimpleName());
				for (String pattern : level.getMatches()) {
					// Each '-' becomes a regex '.', so T-E- fits TIED but not TIDE; matches()
					// needs the whole word, so lengths must agree, and letters are compared
					// case-sensitively.
					Pattern fill = Pattern.compile(pattern.replace('-', '.'));
					assertTrue(set.getName() + number + " " + pattern, words.stream().anyMatch(w -> fill.matcher(w).matches()));
				}
			}
		}
	}

	@Test
	public void levelsOutsideOneToFifteenAreRefused() {
		for (IMissionLevelFactory set : SETS) {
			for (int number : new int[] {0, 16}) {
				try {
					set.createLevel(number);
					// Reached only when createLevel returned; the AssertionError from fail is not
					// caught below.
					fail(set.getName() + number);
				} catch (IllegalArgumentException expected) {
				}
			}
		}
	}
}
