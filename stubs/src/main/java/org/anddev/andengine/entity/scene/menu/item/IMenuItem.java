// Stand-in for AndEngine (GLES1): a menu item is a shape with an ID.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape {
	int getID();
}
