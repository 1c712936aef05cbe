/*
 * Deletes one comment on the server by its cid, shows the returned message as a toast and posts
 * UserCommentRemoveTask to drop it from the list. A ReasonException shows its reason, an
 * ErrorException a generic failure toast, and the list then stays unchanged.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.UserCommentItem;
import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class UserCommentDeleteTask implements Runnable {
	final UserCommentActivity owner;
	private final UserCommentItem comment;

    UserCommentDeleteTask(final UserCommentActivity owner, final UserCommentItem comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void run() {
		try {
			AppUtils.showToast(HttpApi.loadResult(ApiUrls.getDeleteCommentUrl(comment.getCid())));
			AppUtils.runOnUiThread(new UserCommentRemoveTask(this, comment));
		} catch (ReasonException err) {
			AppUtils.showToast(err.getReason());
		} catch (ErrorException err) {
			AppUtils.showToast("访问失败");
		}

		// Placed after the try block so the progress dialog closes on success and on both handled
		// failures.
		AppUtils.dismissProgressDialog();
	}
}
