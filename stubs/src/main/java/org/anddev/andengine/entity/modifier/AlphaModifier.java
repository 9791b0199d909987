// Stand-in for AndEngine (GLES1): keeps the duration and the from/to values; not animated.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.BaseModifier;

public class AlphaModifier extends BaseModifier<Entity> implements IEntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
	}
}
