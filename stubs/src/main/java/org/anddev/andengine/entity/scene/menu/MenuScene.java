// Stand-in for AndEngine (GLES1): a scene of menu items laid out in a column centred on the camera; a touch released on an item clicks it.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
	}

	public int getMenuItemCount() {
		return mMenuItems.size();
	}

	public IMenuItem getMenuItem(int pIndex) {
		return mMenuItems.get(pIndex);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Lays the items out one line each in a column centred on the camera, at full scale and alpha. */
	public void buildAnimations() {
		float totalHeight = 0;
		for(IMenuItem menuItem : mMenuItems) {
			totalHeight += menuItem.getHeight();
		}
		float y = (mCamera.getHeight() - totalHeight) / 2;
		for(IMenuItem menuItem : mMenuItems) {
			menuItem.setPosition((mCamera.getWidth() - menuItem.getWidth()) / 2, y);
			menuItem.setScale(1);
			menuItem.setAlpha(1);
			y += menuItem.getHeight();
		}
	}

	/** A child scene takes the touch; otherwise the item under it is clicked when the touch goes up. */
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if(getChildScene() == null) {
			float x = pSceneTouchEvent.getX();
			float y = pSceneTouchEvent.getY();
			for(int i = mMenuItems.size() - 1; i >= 0; i--) {
				IMenuItem menuItem = mMenuItems.get(i);
				float localX = x - menuItem.getX();
				float localY = y - menuItem.getY();
				if(localX >= 0 && localX < menuItem.getWidth() && localY >= 0 && localY < menuItem.getHeight()) {
					if(pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
						return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, localX, localY);
					}
					return true;
				}
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
