// Stand-in for AndEngine (GLES1): ticks on the main looper while running (queued runnables, then the scene and the camera's HUD) and hands the view's touches to the scene; nothing is rendered.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	private final Camera mCamera;
	private final int mStepsPerSecond;
	private final SoundManager mSoundManager;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::onTick;
	private ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<>();
	private Scene mScene;
	private boolean mRunning;
	private long mStartTime;
	private long mStepCount;

	public Engine(EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	Engine(EngineOptions pEngineOptions, int pStepsPerSecond) {
		mCamera = pEngineOptions.getCamera();
		mStepsPerSecond = pStepsPerSecond;
		mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	/** Null unless the EngineOptions asked for sound. */
	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public boolean isRunning() {
		return mRunning;
	}

	public void start() {
		if(!mRunning) {
			mRunning = true;
			mStartTime = SystemClock.uptimeMillis();
			mStepCount = 0;
			scheduleTick();
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/** Runs the task at the start of the next tick. */
	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	/** Step n runs n / stepsPerSecond seconds after start, so each second of looper time holds stepsPerSecond steps. */
	private void scheduleTick() {
		mStepCount++;
		mHandler.postAtTime(mTick, mStartTime + mStepCount * 1000 / mStepsPerSecond);
	}

	private void onTick() {
		scheduleTick();
		float secondsElapsed = 1f / mStepsPerSecond;
		ArrayList<Runnable> runnables = mUpdateThreadRunnables;
		mUpdateThreadRunnables = new ArrayList<>();
		for(Runnable runnable : runnables) {
			runnable.run();
		}
		if(mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
		if(mCamera.getHUD() != null) {
			mCamera.getHUD().onUpdate(secondsElapsed);
		}
	}

	/** Scales the view's coordinates to the camera (raw when the view has no size) and hands the touch to the scene at once. */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		float x = pView.getWidth() > 0 ? pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth() : pMotionEvent.getX();
		float y = pView.getHeight() > 0 ? pMotionEvent.getY() * mCamera.getHeight() / pView.getHeight() : pMotionEvent.getY();
		if(mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
		}
		return true;
	}
}
