/*
 * Each row gets its own listener holding that row's comment. A click passes exactly that item to
 * the activity's confirmDelete.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.meldezo.gfclient.domain.UserCommentItem;

/**
 * Asks for confirmation before deleting the comment bound to this row.
 */
class UserCommentConfirmDeleteClickListener implements OnClickListener {
	final UserCommentActivity owner;
	/**
	 * Set once at construction, so the listener always refers to the comment it was built with.
	 */
	private final UserCommentItem comment;

    UserCommentConfirmDeleteClickListener(final UserCommentActivity owner, final UserCommentItem comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
		owner.confirmDelete(comment);
	}
}
