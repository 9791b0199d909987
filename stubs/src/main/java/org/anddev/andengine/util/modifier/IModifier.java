// Stand-in for AndEngine (GLES1): a modifier here is only kept and reset, never animated.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	void reset();
}
