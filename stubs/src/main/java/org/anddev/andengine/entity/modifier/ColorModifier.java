// Stand-in for AndEngine (GLES1): keeps the duration and the from/to colour values; not animated.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.BaseModifier;

public class ColorModifier extends BaseModifier<Entity> implements IEntityModifier {
	public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue) {
		super(pDuration, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
	}
}
