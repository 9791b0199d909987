// Stand-in for AndEngine (GLES1): a modifier of an entity, kept and reset but not animated.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<Entity> {
}
