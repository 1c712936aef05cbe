/*
 * Holds the views of one comment row so that a recycled row is rebound without looking its
 * children up again.
 */
package com.meldezo.gfclient.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	public ImageView logoView;
	public TextView nameView;
	public TextView timeView;
	public ViewGroup starsView;
	public TextView contentView;
}
