/*
 * Supplies a grid with one Button per label. Each button's text and tag are that label, its
 * enabled state is the boolean at the same position in the parallel array, and all buttons share
 * the one click listener.
 */
package com.norlelio.poppop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

/**
 * The level grid: a Button per level, its text and tag the level's label, enabled per the
 * completed array.
 */
public class ButtonAdapter extends BaseAdapter {

	private Context mContext;
	private String[] mLabels;
	private boolean[] mEnabled;
	private View.OnClickListener mOnClickListener;

	public ButtonAdapter(Context context, String[] labels, boolean[] enabled,
			View.OnClickListener onClickListener) {
		mContext = context;
		mLabels = labels;
		mEnabled = enabled;
		mOnClickListener = onClickListener;
	}

	@Override
	public int getCount() {
		return mLabels.length;
	}

	@Override
	public Object getItem(int position) {
		return mLabels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Button button = new Button(mContext);
		button.setText(mLabels[position]);
		// The tag lets the shared listener tell which label was clicked. The enabled array must be
		// at least as long as the labels, since getCount uses the labels' length.
		button.setTag(mLabels[position]);
		button.setEnabled(mEnabled[position]);
		button.setOnClickListener(mOnClickListener);
		return button;
	}
}
