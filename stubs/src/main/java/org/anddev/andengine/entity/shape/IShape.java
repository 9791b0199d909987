// Stand-in for AndEngine (GLES1): a box with position, size and scale, as menu items and shapes offer it.
package org.anddev.andengine.entity.shape;

public interface IShape {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	float getScaleX();

	float getScaleY();

	float getScaleCenterX();

	float getScaleCenterY();

	void setScale(float pScale);

	void setAlpha(float pAlpha);

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);

	boolean collidesWith(IShape pOtherShape);
}
