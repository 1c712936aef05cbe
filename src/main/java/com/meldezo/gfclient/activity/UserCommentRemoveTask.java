/*
 * Removes the deleted comment from the activity's list data and tells the adapter the data
 * changed.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.UserCommentItem;

class UserCommentRemoveTask implements Runnable {
	final UserCommentDeleteTask owner;
	private final UserCommentItem comment;

    UserCommentRemoveTask(final UserCommentDeleteTask owner, final UserCommentItem comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void run() {
		owner.owner.getListData().remove(comment);
		owner.owner.getListAdapter().notifyDataSetChanged();
		
		// Once the last comment has been removed, refreshList is called to reload the list.
		if (owner.owner.getListData().size() == 0) {
			owner.owner.refreshList();
		}
	}
}
