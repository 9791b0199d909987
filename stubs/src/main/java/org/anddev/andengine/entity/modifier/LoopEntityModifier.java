// Stand-in for AndEngine (GLES1): keeps the looped entity modifier and its loop count; not animated.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<Entity> implements IEntityModifier {
	public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
		super(pEntityModifier, pLoopCount);
	}
}
