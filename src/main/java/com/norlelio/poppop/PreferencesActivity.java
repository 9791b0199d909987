package com.norlelio.poppop;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The Options screen: sound, language and the instruction dialogs.
 */
public class PreferencesActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every item on this screen, keys included, comes from res/xml/preferences.
		addPreferencesFromResource(R.xml.preferences);
	}
}
