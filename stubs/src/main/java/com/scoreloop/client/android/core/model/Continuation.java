// Stand-in for Scoreloop's callback: answers an asynchronous request.
package com.scoreloop.client.android.core.model;

public interface Continuation<T> {
	void withValue(T value, Exception error);
}
