// Stand-in for AndEngine (GLES1): keeps the duration and the from/to values; not animated.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.BaseModifier;

public class ScaleModifier extends BaseModifier<Entity> implements IEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, pFromScale, pToScale);
	}
}
