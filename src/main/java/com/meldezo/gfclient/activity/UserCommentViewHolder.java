/*
 * Plain holder for the views of one comment row: name, rating, text, time, star layout and delete
 * button.
 */
package com.meldezo.gfclient.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class UserCommentViewHolder {
	final UserCommentActivity owner;

    UserCommentViewHolder(final UserCommentActivity owner) {
        this.owner = owner;
    }

    public TextView nameView;
	public TextView ratingView;
	public TextView commentView;
	public TextView timeView;
	public LinearLayout starLayout;
	public TextView deleteView;
}
