// Stand-in for AndEngine (GLES1): keeps the duration and the from/to background colour values; not animated.
package org.anddev.andengine.entity.scene.background.modifier;

import org.anddev.andengine.entity.scene.background.Background;
import org.anddev.andengine.util.modifier.BaseModifier;

public class ColorModifier extends BaseModifier<Background> {
	public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen, float pToGreen, float pFromBlue, float pToBlue) {
		super(pDuration, pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue);
	}
}
