// Stand-in for AndEngine (GLES1): text alignment, kept by Text.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
