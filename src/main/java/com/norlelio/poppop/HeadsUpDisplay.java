/*
 * Draws the game overlay: an eight-digit score in a band at one camera edge, a pulsing match word
 * with two two-digit counters in a band at the other, and right and wrong sprites centered on
 * screen. The constructor builds and attaches every entity once, and later calls only swap text
 * and restart modifiers. setupLevel returns to the tap-to-start state, setMatchText loads a word
 * and countdown, and setCharacter and setCountDown then edit that word and the left counter in
 * place.
 */
package com.norlelio.poppop;

import android.opengl.GLES10;
import android.util.FloatMath;

import com.norlelio.poppop.andengine.CenteredChangeableText;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class HeadsUpDisplay extends HUD {

	private Font mFont;
	private Sprite mWrongSprite, mRightSprite;

	private ParallelEntityModifier mRightModifier, mWrongModifier;

	private final CenteredChangeableText mScoreText, mMatchText, mRightTopText;
	private CenteredChangeableText mLeftTopText;

	// =========================================================== MAGIC NUMBERS

	private final String tapToStart = "Tap to Start"; // TODO
														// Load
														// from
														// strings

	public HeadsUpDisplay(Font font, float scaleFactor, int cameraWidth,
			int cameraHeight, TextureRegion rightTex, TextureRegion wrongTex) {
		mFont = font;
		// Half the camera minus half the texture centers each sprite: with a 480 camera and a 100
		// texture, x is 190.
		mWrongSprite = new Sprite(cameraWidth / 2 - wrongTex.getWidth() / 2,
				cameraHeight / 2 - wrongTex.getHeight() / 2, wrongTex);
		mRightSprite = new Sprite(cameraWidth / 2 - rightTex.getWidth() / 2,
				cameraHeight / 2 - rightTex.getHeight() / 2, rightTex);
		// Over half a second the sprite shrinks from scaleFactor to nothing while fading from 0.8
		// times scaleFactor to transparent.
		mRightModifier = new ParallelEntityModifier(
				// Shrink
				new ScaleModifier(.5f, 1.0f * scaleFactor, 0.0f),
				// Fade
				new AlphaModifier(.5f, 0.8f * scaleFactor, 0.0f));
		mWrongModifier = new ParallelEntityModifier(
				// Shrink
				new ScaleModifier(.5f, 1.0f * scaleFactor, 0.0f),
				// Fade
				new AlphaModifier(.5f, 0.8f * scaleFactor, 0.0f));

		mRightSprite.setVisible(false);
		mRightSprite.registerEntityModifier(mRightModifier);
		mRightSprite.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(mRightSprite);

		mWrongSprite.setVisible(false);
		mWrongSprite.registerEntityModifier(mWrongModifier);
		mWrongSprite.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(mWrongSprite);

		// This band covers the last lineHeight + 4 pixels of the camera height and holds the
		// score, while the band at y 0 holds the match word and both counters.
		Rectangle topRectangle = new Rectangle(0,
				cameraHeight - mFont.getLineHeight() - 4, cameraWidth,
				mFont.getLineHeight() + 4);
		topRectangle.setColor(0.0f, 0.0f, 0.0f);
		topRectangle.setAlpha(0.6f);
		attachChild(topRectangle);

		mScoreText = new CenteredChangeableText(cameraWidth / 2.0f,
				cameraHeight - mFont.getLineHeight() / 2.0f, mFont, "00000000",
				"XXXXXXXX".length(), 0.0f);
		attachChild(mScoreText);

		Rectangle bottomRectangle = new Rectangle(0, 0, cameraWidth,
				mFont.getLineHeight() + 4);
		bottomRectangle.setColor(0.0f, 0.0f, 0.0f);
		bottomRectangle.setAlpha(0.6f);
		attachChild(bottomRectangle);

		mMatchText = new CenteredChangeableText(cameraWidth / 2.0f,
				mFont.getLineHeight() / 2.0f, mFont, tapToStart,
				tapToStart.length(), 0.0f);
		// Pulses between scale 1.0 and 1.1, 0.75 s each way, and -1 repeats it without end.
		LoopEntityModifier growAndShrink = new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(.75f, 1.0f, 1.1f),
						new ScaleModifier(.75f, 1.1f, 1.0f)), -1);
		mMatchText.registerEntityModifier(growAndShrink);
		attachChild(mMatchText);

		// A two-digit counter centered at padding ends 4 pixels from the edge: if "00" is 40 wide,
		// padding is 24 and the text spans 4 to 44.
		float padding = mFont.getStringWidth("00") / 2 + 4;

		mRightTopText = new CenteredChangeableText(cameraWidth - padding,
				mFont.getLineHeight() / 2.0f, mFont, "", "XX".length(), 0);
		attachChild(mRightTopText);

		mLeftTopText = new CenteredChangeableText(padding,
				mFont.getLineHeight() / 2.0f, mFont, "", "XX".length(), 0);
		attachChild(mLeftTopText);
	}

	public void setTopRightText(int lifeNumber) {
		mRightTopText.setText(String.format("%02d", lifeNumber));
	}

	/**
	 * Shared across calls and reset before each use, it scales from 0 to 1.5 and back to 1, a
	 * quarter second for each step.
	 */
	private SequenceEntityModifier mMatchTextEntranceModifier = new SequenceEntityModifier(
			// Initial Grow
			new ScaleModifier(.25f, 0, 1.5f),
			// Shrink to normal
			new ScaleModifier(.25f, 1.5f, 1f));

	public void setMatchText(float countdown, String newText) {
		// Removes the looping tap-to-start pulse so only the entrance animation runs, and
		// wordBuffer takes a mutable copy of the word for setCharacter.
		mMatchText.clearEntityModifiers();
		wordBuffer.delete(0, wordBuffer.length());
		wordBuffer.append(newText);
		mMatchText.setText(wordBuffer.toString());
		// Stored so setCountDown can compare whole seconds, and ceil makes 4.2 show as 05.
		mTimerCount = countdown;
		mLeftTopText.clearUpdateHandlers();
		mLeftTopText.setText(String.format("%02d",
				(int) FloatMath.ceil(countdown)));
		mMatchTextEntranceModifier.reset();
		mMatchText.registerEntityModifier(mMatchTextEntranceModifier);
	}

	private LoopEntityModifier mStartRoundModifier = new LoopEntityModifier(
			new SequenceEntityModifier(new ScaleModifier(.75f, 1.0f, 1.1f),
					new ScaleModifier(.75f, 1.1f, 1.0f)), -1);

	public void setupLevel() {
		// Clear modifiers
		mRightModifier.reset();
		mWrongModifier.reset();

		mRightSprite.setVisible(false);
		mWrongSprite.setVisible(false);

		mLeftTopText.clearUpdateHandlers();
		mLeftTopText.setText("");

		// Set match text
		mMatchText.clearEntityModifiers();
		mMatchText.setText(tapToStart);
		mMatchText.registerEntityModifier(mStartRoundModifier);

		mRightTopText.setText("");

		mScoreText.setText(String.format("%08d", 0));
	}

	public void characterSelected(boolean correct) {
		if (correct) {
			// Drops the first displayed character, so CAT becomes AT. The text must be non-empty,
			// and wordBuffer still holds the old word, so a later setCharacter rebuilds the text
			// from it.
			mMatchText.setText(mMatchText.getText().substring(1,
					mMatchText.getText().length()));

		}
	}

	public void answeredCorrect(boolean correct) {
		if (correct) {
			mRightModifier.reset();
			mRightSprite.setVisible(true);
			// Unregistering first keeps the shared modifier attached only once, and after reset it
			// replays from full scale. The sprite stays flagged visible at scale zero until
			// setupLevel hides it.
			mRightSprite.unregisterEntityModifier(mRightModifier);
			mRightSprite.registerEntityModifier(mRightModifier);
		} else {
			mWrongModifier.reset();
			mWrongSprite.setVisible(true);
			mWrongSprite.unregisterEntityModifier(mWrongModifier);
			mWrongSprite.registerEntityModifier(mWrongModifier);
		}
	}

	private StringBuffer wordBuffer = new StringBuffer();
	
	public void setCharacter(char character, int atPosition) {
		// atPosition must lie within the word last passed to setMatchText.
		wordBuffer.setCharAt(atPosition, character);
		mMatchText.setText(wordBuffer.toString());
	}

	private float mTimerCount = 0;

	public void setCountDown(float time) {
		// Only whole-second changes redraw: from 4.9, a time of 4.3 keeps 05 and 3.99 shows 04.
		// mTimerCount moves only then, so it holds the last value shown.
		if (FloatMath.ceil(mTimerCount) != FloatMath.ceil(time)) {
			mTimerCount = time;
			mLeftTopText.setText(String.format("%02d",
					(int) FloatMath.ceil(mTimerCount)));
		}
	}

	public void setScore(long score) {
		mScoreText.setText(String.format("%08d", score));
	}
}
