package com.norlelio.poppop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norlelio.poppop.entity.Bubble;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.anddev.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives PopPopActivity as a player would: taps through its RenderSurfaceView, engine ticks on
 * the main looper, and reads of the scenes and the HUD.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PopPopTestBase {

	/** HeadsUpDisplay's children in the order it attaches them. */
	protected static final int HUD_WRONG = 1, HUD_SCORE = 3, HUD_MATCH = 5, HUD_TOP_RIGHT = 6, HUD_COUNTDOWN = 7;

	protected ActivityController<PopPopActivity> mController;
	protected PopPopActivity mActivity;

	protected void launch() {
		// setup() runs create, start and resume; idle() then runs what they posted.
		mController = Robolectric.buildActivity(PopPopActivity.class).setup();
		mActivity = mController.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tick(double seconds) {
		// Advances the main looper clock, truncated to whole milliseconds: 0.05 s is 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return mActivity.getEngine().getScene();
	}

	/** The innermost child scene: the menu that takes the touches, or null on the bare scene. */
	protected Scene shownScene() {
		// Walks down the child-scene chain; null when the scene has no child scene.
		Scene shown = scene().getChildScene();
		while (shown != null && shown.getChildScene() != null) {
			shown = shown.getChildScene();
		}
		return shown;
	}

	protected List<String> menuLabels() {
		List<String> labels = new ArrayList<String>();
		// Throws if the shown scene is not a MenuScene; every item must be a
		// ScaleMenuItemDecorator.
		MenuScene menu = (MenuScene) shownScene();
		for (int i = 0; i < menu.getMenuItemCount(); i++) {
			labels.add(((ScaleMenuItemDecorator) menu.getMenuItem(i)).getText());
		}
		return labels;
	}

	/** Taps the shown menu's item with this label at its centre. */
	protected void tapMenu(String label) {
		MenuScene menu = (MenuScene) shownScene();
		for (int i = 0; i < menu.getMenuItemCount(); i++) {
			IMenuItem item = menu.getMenuItem(i);
			if (((ScaleMenuItemDecorator) item).getText().equals(label)) {
				// The item's centre, in camera coordinates.
				tap(item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
				return;
			}
		}
		// Lists the labels that were there, so a renamed item is plain to see.
		throw new AssertionError("no menu item " + label + " in " + menuLabels());
	}

	/** A tap at camera coordinates, sent through the RenderSurfaceView, then one engine tick. */
	protected void tap(float cameraX, float cameraY) {
		View view = mActivity.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		// Camera to view pixels: on a 960 px wide view with a 480 wide camera, x = 100 becomes
		// 200.
		float x = cameraX * view.getWidth() / mActivity.getEngine().getCamera().getWidth();
		float y = cameraY * view.getHeight() / mActivity.getEngine().getCamera().getHeight();
		// Down and up share one time and spot, so this is a tap with no drag.
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
		tick(0.05);
	}

	protected String hudText(int child) {
		return ((Text) mActivity.getEngine().getCamera().getHUD().getChild(child)).getText();
	}

	/** Bubbles that are grown and shown, so a tap can pop them. */
	protected List<Bubble> grownBubbles() {
		List<Bubble> bubbles = new ArrayList<Bubble>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChild(i);
			// Growing bubbles are left out, since a tap cannot pop them.
			if (child instanceof Bubble && child.isVisible() && !((Bubble) child).isGrowing()) {
				bubbles.add((Bubble) child);
			}
		}
		return bubbles;
	}

	/** Pops a grown bubble with this letter; false when none shows it. */
	protected boolean pop(char letter) {
		for (Bubble bubble : grownBubbles()) {
			if (bubble.getCharacter() == letter) {
				tap(bubble.getCenterX(), bubble.getCenterY());
				// Another bubble may lie over this one; only a hidden bubble counts as popped,
				// otherwise the next with that letter is tried.
				if (!bubble.isVisible()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A word of this raw word list that fills the pattern's '-' slots, with the letters it needs
	 * for them all on grown bubbles, or null.
	 */
	protected String fillingWord(String pattern, int rawWords) throws IOException {
		// One entry per grown bubble, so a letter on two bubbles is counted twice.
		StringBuilder letters = new StringBuilder();
		for (Bubble bubble : grownBubbles()) {
			letters.append(bubble.getCharacter());
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				mActivity.getResources().openRawResource(rawWords)));
		// The first word in file order with the pattern's length that fits wins.
		for (String word; (word = reader.readLine()) != null;) {
			if (word.length() == pattern.length() && fits(word, pattern, letters)) {
				reader.close();
				return word;
			}
		}
		reader.close();
		return null;
	}

	/**
	 * Fixed pattern letters must match and use no bubble; each '-' uses up one pool letter.
	 * Pattern C-T with pool AO: CAT fits, CUT does not.
	 */
	private static boolean fits(String word, String pattern, CharSequence letters) {
		StringBuilder left = new StringBuilder(letters);
		for (int i = 0; i < word.length(); i++) {
			if (pattern.charAt(i) != '-') {
				if (pattern.charAt(i) != word.charAt(i)) {
					return false;
				}
				continue;
			}
			int at = left.indexOf(String.valueOf(word.charAt(i)));
			if (at < 0) {
				return false;
			}
			left.deleteCharAt(at);
		}
		return true;
	}

	/** Fills the shown pattern's slots by popping the letters of word, in order. */
	protected void popWord(String word, String pattern) {
		for (int i = 0; i < word.length(); i++) {
			// Fixed letters are skipped; word must be no longer than pattern or charAt throws.
			if (pattern.charAt(i) == '-' && !pop(word.charAt(i))) {
				throw new AssertionError("no grown bubble with " + word.charAt(i));
			}
		}
	}

	/** Taps a spot that no shown bubble covers (a round starts there without a pop). */
	protected void tapEmptySpot() {
		// A 40 px grid from 20 in, column by column: on a 480 wide camera x runs 20, 60, ..., 460.
		for (int x = 20; x < mActivity.getEngine().getCamera().getWidth(); x += 40) {
			for (int y = 20; y < mActivity.getEngine().getCamera().getHeight(); y += 40) {
				boolean covered = false;
				for (int i = 0; i < scene().getChildCount(); i++) {
					Entity child = scene().getChild(i);
					// Only visible bubbles count as covering.
					covered |= child instanceof Bubble && child.isVisible() && ((Bubble) child).collidesWith(x, y);
				}
				if (!covered) {
					tap(x, y);
					return;
				}
			}
		}
		throw new AssertionError("no spot without a bubble");
	}

	/** Endless Scrub chosen from the main menu, and its round started off the bubbles. */
	protected void startEndlessRound() {
		tapMenu("Start Game");
		tapMenu("Endless Scrub");
		tapEmptySpot();
	}
}
