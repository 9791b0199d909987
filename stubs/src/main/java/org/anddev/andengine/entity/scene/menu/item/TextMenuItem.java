// Stand-in for AndEngine (GLES1): a Text menu item with an ID.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public class TextMenuItem extends Text implements IMenuItem {
	private final int mID;

	public TextMenuItem(int pID, Font pFont, String pText) {
		super(0, 0, pFont, pText);
		mID = pID;
	}

	@Override
	public int getID() {
		return mID;
	}
}
