/*
 * Shows the gfx/splash.png asset as a portrait splash screen for three seconds, then moves on to
 * PopPopActivity. Each overridden method returns one of the constant fields, which the base splash
 * activity reads to build its scene and to choose the next activity.
 */
package com.norlelio.poppop;

import android.app.Activity;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class Splash
        extends
        BaseSplashActivity {
    // ===========================================================
    // Constants
    // ===========================================================
    /**
     * Splash duration in seconds
     */
    private final int SPLASH_DURATION_SEC = 3;

    /**
     * Where to go from here
     */
    private final Class<? extends BaseGameActivity> nextActivity = PopPopActivity.class;

    /**
     * Screen orientation lock
     */
    private final ScreenOrientation screenOrientation = ScreenOrientation.PORTRAIT;

    /**
     * Provides the file name of the image to use on the splash scene. "gfx/"
     * folder good.
     */
    private final String backgroundImage = "gfx/splash.png";

    // ===========================================================
    // Fields
    // ===========================================================

    private Camera mCamera;

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    @Override
    protected Class<? extends Activity> getFollowUpActivity() {
        // The field's type limits it to BaseGameActivity subclasses, a narrower type than the
        // method's return type allows.
        return nextActivity;
    }

    @Override
    protected ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    @Override
    protected float getSplashDuration() {
        // The int constant widens to float, so 3 becomes 3.0 seconds.
        return SPLASH_DURATION_SEC;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
        // The path is resolved inside the app's assets folder, with this activity as the Context
        // used to open it.
        return new AssetBitmapTextureAtlasSource(this, backgroundImage);
    }
}
