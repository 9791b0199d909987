/*
 * Starts the Scoreloop manager singleton when the application process is created and destroys it
 * in onTerminate, passing the application itself as the Context.
 */
package com.norlelio.poppop;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class WordWashApplication
        extends
        Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // the Context argument must not be null
        ScoreloopManagerSingleton
                .init(this,
                        "YOUR_SCORELOOP_GAME_SECRET");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // cleanup
        ScoreloopManagerSingleton.destroy();
    }
}
