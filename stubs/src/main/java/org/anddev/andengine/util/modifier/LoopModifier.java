// Stand-in for AndEngine (GLES1): keeps the looped modifier and resets it; nothing is animated.
package org.anddev.andengine.util.modifier;

public class LoopModifier<T> implements IModifier<T> {
	private final IModifier<T> mModifier;

	public LoopModifier(IModifier<T> pModifier) {
		mModifier = pModifier;
	}

	/** The loop count (-1: for ever) does not matter when nothing is animated. */
	public LoopModifier(IModifier<T> pModifier, int pLoopCount) {
		mModifier = pModifier;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}
}
