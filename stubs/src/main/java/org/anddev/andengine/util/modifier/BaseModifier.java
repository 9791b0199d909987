// Stand-in for AndEngine (GLES1): keeps a leaf modifier's duration and values; nothing is animated, so reset() has nothing to rewind.
package org.anddev.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected final float mDuration;
	protected final float[] mValues;

	protected BaseModifier(float pDuration, float... pValues) {
		mDuration = pDuration;
		mValues = pValues;
	}

	@Override
	public void reset() {
	}
}
