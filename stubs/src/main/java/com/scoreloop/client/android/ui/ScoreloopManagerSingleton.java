// Stand-in for Scoreloop's manager singleton: holds one in-memory ScoreloopManager.
package com.scoreloop.client.android.ui;

import android.content.Context;

public class ScoreloopManagerSingleton {
	private static ScoreloopManager sManager;

	/** The secret is not checked. A second init starts a fresh, empty manager. */
	public static ScoreloopManager init(Context context, String secret) {
		sManager = new ScoreloopManager(context);
		return sManager;
	}

	public static ScoreloopManager get() {
		if (sManager == null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init was not called");
		}
		return sManager;
	}

	public static void destroy() {
		sManager = null;
	}
}
