// Stand-in for AndEngine (GLES1): keeps its entity modifiers and resets them; not animated.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.SequenceModifier;

public class SequenceEntityModifier extends SequenceModifier<Entity> implements IEntityModifier {
	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		super(pEntityModifiers);
	}
}
