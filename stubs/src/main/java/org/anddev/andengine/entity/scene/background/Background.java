// Stand-in for AndEngine (GLES1): a scene background that keeps its colour modifiers; nothing is drawn.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.util.modifier.IModifier;

public class Background {
	private final ArrayList<IModifier<Background>> mBackgroundModifiers = new ArrayList<>();

	public void addBackgroundModifier(IModifier<Background> pBackgroundModifier) {
		mBackgroundModifiers.add(pBackgroundModifier);
	}
}
