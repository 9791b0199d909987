/*
 * A fixed Text placed so its center sits at (centerX, centerY), with rotation and scale both
 * pivoting on that center; its position is computed only once, in the constructor.
 */
package com.norlelio.poppop.andengine;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public class CenteredText extends Text {

	public CenteredText(float centerX, float centerY, Font pFont, String pText) {
		super(0, 0, pFont, pText);
		this.mRotationCenterX = this.mWidth / 2;
		this.mRotationCenterY = this.mHeight / 2;
		this.mX = centerX - mRotationCenterX;
		this.mY = centerY - mRotationCenterY;
		this.setScaleCenter(mRotationCenterX, mRotationCenterY);
	}
}
