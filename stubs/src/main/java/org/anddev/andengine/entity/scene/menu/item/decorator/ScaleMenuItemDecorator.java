// Stand-in for AndEngine (GLES1): wraps a menu item and hands it everything; nothing is animated, so the selection scales are not used.
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.text.Text;

public class ScaleMenuItemDecorator implements IMenuItem {
	private final IMenuItem mMenuItem;

	/**
	 * The two scales are ignored in this stub; AndEngine's decorator sets the wrapped item to the
	 * selected scale when it is selected and back to the unselected scale when it is unselected.
	 */
	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		mMenuItem = pMenuItem;
	}

	/** The wrapped item's text, or null when it is not a Text. */
	public String getText() {
		return mMenuItem instanceof Text ? ((Text) mMenuItem).getText() : null;
	}

	@Override
	public int getID() {
		return mMenuItem.getID();
	}

	@Override
	public float getX() {
		return mMenuItem.getX();
	}

	@Override
	public float getY() {
		return mMenuItem.getY();
	}

	@Override
	public void setPosition(float pX, float pY) {
		mMenuItem.setPosition(pX, pY);
	}

	@Override
	public float getWidth() {
		return mMenuItem.getWidth();
	}

	@Override
	public float getHeight() {
		return mMenuItem.getHeight();
	}

	@Override
	public float getScaleX() {
		return mMenuItem.getScaleX();
	}

	@Override
	public float getScaleY() {
		return mMenuItem.getScaleY();
	}

	@Override
	public float getScaleCenterX() {
		return mMenuItem.getScaleCenterX();
	}

	@Override
	public float getScaleCenterY() {
		return mMenuItem.getScaleCenterY();
	}

	@Override
	public void setScale(float pScale) {
		mMenuItem.setScale(pScale);
	}

	@Override
	public void setAlpha(float pAlpha) {
		mMenuItem.setAlpha(pAlpha);
	}

	@Override
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		mMenuItem.setBlendFunction(pSourceBlendFunction, pDestinationBlendFunction);
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return mMenuItem.collidesWith(pOtherShape);
	}
}
