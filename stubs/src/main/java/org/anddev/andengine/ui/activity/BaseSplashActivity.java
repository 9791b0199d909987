// Stand-in for AndEngine (GLES1): shows the splash source as a Sprite, then after the splash duration (a main-looper delay) starts the follow-up activity and finishes.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture.BitmapTextureFormat;

public abstract class BaseSplashActivity extends BaseGameActivity {
	private IBitmapTextureAtlasSource mSplashSource;

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract float getSplashDuration();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	@Override
	public Engine onLoadEngine() {
		mSplashSource = onGetSplashTextureAtlasSource();
		int width = mSplashSource.getWidth();
		int height = mSplashSource.getHeight();
		return new Engine(new EngineOptions(true, getScreenOrientation(), new RatioResolutionPolicy(width, height), new Camera(0, 0, width, height)));
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(mSplashSource.getWidth(), mSplashSource.getHeight(), BitmapTextureFormat.RGBA_8888, TextureOptions.DEFAULT);
		Scene scene = new Scene();
		scene.attachChild(new Sprite(0, 0, BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, mSplashSource, 0, 0)));
		return scene;
	}

	@Override
	public void onLoadComplete() {
		// This main-looper delay keeps running while the activity is paused and the engine
		// stopped; AndEngine times the splash with a timer on the splash scene, which counts only
		// engine updates.
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			startActivity(new Intent(this, getFollowUpActivity()));
			finish();
		}, (long) (getSplashDuration() * 1000));
	}
}
