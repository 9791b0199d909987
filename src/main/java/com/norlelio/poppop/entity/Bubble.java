/*
 * A letter bubble sprite that grows from near-zero scale toward a random target scale under an
 * endless color cycle, with its letter as a child text placed at its local center. Every geometric
 * test treats it as a circle centered at its position plus the unscaled radius, and reset recycles
 * an instance for a new letter and position.
 */
package com.norlelio.poppop.entity;

import com.norlelio.poppop.andengine.CenteredChangeableText;
import com.norlelio.poppop.game.driver.IGameEngine;
import com.norlelio.poppop.util.ArrayUtil;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class Bubble extends Sprite {

	protected char mLetter;
	
	protected CenteredChangeableText mBubbleText;
	
	/**
	 * This is bubbleScale times a factor in [1, 1.25); a bubbleScale of 2 with a random draw of
	 * 0.4 gives 1.1 * 2 = 2.2.
	 */
	private float mTargetScale;
	
	private float mTargetRadius;
	
	/**
	 * Half the texture height, unscaled; it is also the local offset from the corner to the
	 * center, used for the scale center and the text position.
	 */
	private float mRadius;
	
	/**
	 * Four steps each fade one channel between 1 and 0.5, and each step starts where the last one
	 * ended, so the loop (-1 means forever) never jumps.
	 */
	private LoopEntityModifier mColorModifier = new LoopEntityModifier(
			new SequenceEntityModifier(
					new ColorModifier(1.25f, 1f, 0.5f, 1f, 1f, 1f, 1f),
					new ColorModifier(1f, 0.5f, 1f, 1f, 0.5f, 1f, 1f),
					new ColorModifier(0.75f, 1f, 1f, 0.5f, 1f, 1f, 0.5f),
					new ColorModifier(1.25f, 1f, 1f, 1f, 1f, 0.5f, 1f)),
			-1);
	
	public Bubble(float bubbleScale, char letter, float pX, float pY,
			TextureRegion pTextureRegion, Font managedFont, float scale) {
		super(pX, pY, pTextureRegion);
		mLetter = letter;
		
		mRadius = pTextureRegion.getHeight() / 2f;
		mTargetScale = (1 + (ArrayUtil.random.nextFloat() / 4)) * bubbleScale;
		mTargetRadius = mRadius * mTargetScale;
		mBubbleText = new CenteredChangeableText(mRadius, mRadius, managedFont,
				String.valueOf(letter), 1, 0);
		mBubbleText.setScale(scale);
		attachChild(mBubbleText);
		setScaleCenter(mRadius, mRadius);
	}
	
	public void update(float timeElapsed, IGameEngine driver) {}
	
	/**
	 * Moves only b: delta is the squared sum of the current radii minus the squared center
	 * distance, and b shifts by (dx, dy) times delta over that squared sum; radii 10 and 10 with
	 * centers 15 apart on x give 400, then 175, then a 6.5625 shift in x.
	 */
	public boolean separateFrom(Bubble b) {
		float dist = (b.mRadius * b.mScaleX) + (mRadius * mScaleX);
		float dx = (b.mX + b.mRadius) - (mX + mRadius);
		float dy = (b.mY + b.mRadius) - (mY + mRadius);
		dist *= dist;
		float delta = dist - (dx*dx + dy*dy);
		boolean intersects = delta > 0f;
		if(intersects) {
			b.moveBy(dx/dist*delta, dy/dist*delta);
		}
		return intersects;
	}
	
	/**
	 * Touching circles, exactly one radius sum apart, do not count as colliding.
	 */
	public boolean collidesWith(Bubble b) {
		float dist = b.getScaledRadius() + getScaledRadius();
		float dx = (b.mX + b.mRadius) - (mX + mRadius);
		float dy = (b.mY + b.mRadius) - (mY + mRadius);
		return (dist * dist) > (dx*dx + dy*dy);
	}
	
	public boolean collidesWith(float x, float y) {
		float dist = getScaledRadius();
		float dx = x - (mX + mRadius);
		float dy = y - (mY + mRadius);
		return (dist * dist) > (dx*dx + dy*dy);
	}
	
	public float getCenterX() {
		return mX + mRadius;
	}
	
	public float getCenterY() {
		return mY + mRadius;
	}
	
	public char getCharacter() {
		return mLetter;
	}
	
	public float getRadius() {
		return mRadius;
	}
	
	/**
	 * Returns the live radius while growing, then the fixed target radius.
	 */
	public float getScaledRadius() {
		return isGrowing() ? mRadius * mScaleX : mTargetRadius;
	}
	
	public float getTargetRadius() {
		return mTargetRadius;
	}
	
	public float getTargetScale() {
		return mTargetScale;
	}
	
	public boolean isGrowing() {
		return mScaleX < mTargetScale;
	}
	
	public void moveBy(float dx, float dy) {
		setPosition(mX + dx, mY + dy);
	}
	
	/**
	 * The 0.001 scale makes isGrowing true again, so the bubble regrows from almost nothing.
	 */
	public void reset(int x, int y, char bubbleCharacter) {
		mLetter = bubbleCharacter;
		mBubbleText.setText(String.valueOf(mLetter));
		mBubbleText.clearEntityModifiers();
		// The same color loop instance is registered on every reset, so it is taken off first.
		this.unregisterEntityModifier(mColorModifier);
		this.registerEntityModifier(mColorModifier);
        mX = x;
        mY = y;
		setScale(0.001f);
	}
	
	@Override
	protected void onInitDraw(GL10 pGL) {
	    super.onInitDraw(pGL);
	    GLHelper.enableTextures(pGL);
	    GLHelper.enableTexCoordArray(pGL);
	    GLHelper.enableDither(pGL);
	}
}
