// Stand-in for AndEngine (GLES1): called on every engine tick with the step's seconds.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
