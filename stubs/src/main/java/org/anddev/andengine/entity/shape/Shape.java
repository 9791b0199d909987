// Stand-in for AndEngine (GLES1): an entity with a size; collidesWith is the overlap of the two scaled boxes; no GL.
package org.anddev.andengine.entity.shape;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;

public abstract class Shape extends Entity implements IShape {
	protected float mWidth;
	protected float mHeight;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	/** Kept as a no-op: nothing is drawn. */
	@Override
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	/** Never called: nothing is drawn. */
	protected void onInitDraw(GL10 pGL) {
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		float[] a = getScaledBox(this);
		float[] b = getScaledBox(pOtherShape);
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/** Left, top, right and bottom of the box scaled about its scale centre. */
	private static float[] getScaledBox(IShape pShape) {
		float left = pShape.getX() + pShape.getScaleCenterX() * (1 - pShape.getScaleX());
		float top = pShape.getY() + pShape.getScaleCenterY() * (1 - pShape.getScaleY());
		return new float[] { left, top, left + pShape.getWidth() * pShape.getScaleX(), top + pShape.getHeight() * pShape.getScaleY() };
	}
}
