// Stand-in for AndEngine (GLES1): keeps its modifiers and resets them all; nothing is animated.
package org.anddev.andengine.util.modifier;

public class SequenceModifier<T> implements IModifier<T> {
	private final IModifier<T>[] mModifiers;

	@SafeVarargs
	public SequenceModifier(IModifier<T>... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public void reset() {
		for(IModifier<T> modifier : mModifiers) {
			modifier.reset();
		}
	}
}
