/*
 * Adds two ad views to the base game activity. Once loading completes it looks both up, then shows
 * the first on the main menu and hides both while a game runs. onLoadComplete must run before
 * mainMenu or startGame, since both of those use the fields it sets.
 */
package com.norlelio.poppop;

import android.graphics.Paint;
import android.view.View;

import com.norlelio.poppop.game.driver.IGameEngine;
import com.google.ads.AdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PopPopActivity
        extends
        BasePopPopActivity {

    // ===========================================================
    // Fields
    // ===========================================================

    // Ads
    // =================================
    /**
     * At top of screen
     * 
     */
    private AdView mAdView;
    /**
     * At bottom of screen
     * 
     */
    private AdView mAdViewBottom;

    // ===========================================================
    // Methods
    // ===========================================================
    // Inherited Methods
    // =================================

    @Override
    public void onLoadComplete() {
        mAdView = findViewById(R.id.adView);

        /**
         * AdMob hardware acceleration fix. Only available on Honeycomb.
         */
        try {
            // setLayerType is looked up by reflection so the code still runs where View lacks it.
            // There NoSuchMethodException is ignored and the ad keeps its default layer type,
            // while other reflection failures are only printed.
            Method setLayerType = mAdView.getClass().getMethod("setLayerType",
                    Integer.TYPE, Paint.class);
            setLayerType.invoke(mAdView, View.LAYER_TYPE_SOFTWARE, null);
        } catch (NoSuchMethodException e) {
            // Method doesn't exist. Don't care.
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        mAdViewBottom = findViewById(R.id.adView_bottom);
        super.onLoadComplete();
    }

    @Override
    protected void mainMenu() {
        // Only the first ad shows on the menu, and the second stays hidden in both the menu and
        // the game in this class.
        mAdView.setVisibility(View.VISIBLE);
        mAdViewBottom.setVisibility(View.INVISIBLE);
        super.mainMenu();
    }

    @Override
    protected void startGame(IGameEngine gameEngine) {
        super.startGame(gameEngine);
        mAdView.setVisibility(View.INVISIBLE);
        mAdViewBottom.setVisibility(View.INVISIBLE);
    }
}
