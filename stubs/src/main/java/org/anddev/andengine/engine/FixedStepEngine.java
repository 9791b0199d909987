// Stand-in for AndEngine (GLES1): an Engine ticking stepsPerSecond times a second, each tick one step of 1 / stepsPerSecond seconds.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
	public FixedStepEngine(EngineOptions pEngineOptions, int pStepsPerSecond) {
		super(pEngineOptions, pStepsPerSecond);
	}
}
