/*
 * A ChangeableText that keeps its box centered on a fixed point. The constructor and each setText
 * set the rotation center to half the current width and height, then shift the top-left corner so
 * that center lands on (centerX, centerY): text 80 wide at centerX 240 is placed at x 200.
 */
package com.norlelio.poppop.andengine;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class CenteredChangeableText extends ChangeableText {

	private float centerX, centerY;

	public CenteredChangeableText(float centerX, float centerY, Font pFont, String pText,
			int pCharactersMaximum, final float rotation) {
		super(0, 0, pFont, pText, HorizontalAlign.CENTER, pCharactersMaximum);
		this.centerX = centerX;
		this.centerY = centerY;
		this.mRotationCenterX = this.mWidth / 2;
		this.mRotationCenterY = this.mHeight / 2;
		this.mX = centerX - mRotationCenterX;
		this.mY = centerY - mRotationCenterY;
		this.mRotation = rotation;

	}

	@Override
	public void setText(String pText) {
		super.setText(pText);
		// These are recomputed after super.setText so the offsets use the size of the new text.
		this.mRotationCenterX = this.mWidth / 2;
		this.mRotationCenterY = this.mHeight / 2;
		this.mX = centerX - mRotationCenterX;
		this.mY = centerY - mRotationCenterY;
	}

}
