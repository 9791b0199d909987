// Stand-in for AndEngine (GLES1): measures text with an android.graphics.Paint of its typeface and size; no glyphs go to GL.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.ITexture;

public class Font {
	private final Paint mPaint = new Paint();
	private final int mLineHeight;

	public Font(ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		int lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
		// Robolectric's legacy graphics has no font metrics (0): the size stands in, and never below 1.
		mLineHeight = Math.max(1, lineHeight > 0 ? lineHeight : (int) Math.ceil(pSize));
	}

	public int getLineHeight() {
		return mLineHeight;
	}

	public int getStringWidth(String pText) {
		return (int) Math.ceil(mPaint.measureText(pText));
	}
}
