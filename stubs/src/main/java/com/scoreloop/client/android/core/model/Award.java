// Stand-in for a Scoreloop award: only its identifier.
package com.scoreloop.client.android.core.model;

public class Award {
	private final String mIdentifier;

	public Award(String identifier) {
		mIdentifier = identifier;
	}

	public String getIdentifier() {
		return mIdentifier;
	}
}
