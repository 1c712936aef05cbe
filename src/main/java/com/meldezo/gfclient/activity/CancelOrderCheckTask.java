/*
 * Asks the server whether the order open in handler.activity may be cancelled and routes the reply
 * by its numeric code. Some codes only show the server message; others open a confirmation dialog.
 * An unreadable or unknown code ends in a failure toast. The request blocks, so OrderCancelHandler
 * queues this task on PriorityTaskExecutor.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.CancelOrderMsg;
import com.meldezo.gfclient.errors.EmptyException;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

class CancelOrderCheckTask implements Runnable {

	final OrderCancelHandler handler;

	CancelOrderCheckTask(final OrderCancelHandler handler) {
		this.handler = handler;
	}

	public void run() {
		try {
			final String url = ApiUrls.getCancelMsgUrl(handler.activity.orderId);
			final CancelOrderMsg cancelMsg = HttpApi.loadObject(url, CancelOrderMsg.class);

			Logger.log("zyj", "cancelMsg:" + cancelMsg);

			int num = 0;
			try {
				// A missing or non-numeric num is treated like an empty reply. The EmptyException
				// lands in one of the handlers below, and both show the same toast.
				num = Integer.parseInt(cancelMsg.getNum());
			} catch (final Exception e) {
				Logger.log("zyj", "e11111");
				throw new EmptyException();
			}

			// Codes 1, 2, 5 and 6 only inform the user. Codes 3 and 4 ask for confirmation first;
			// for example, num "4" calls confirmCancel with the server's msg.
			switch (num) {
				case 1:
				case 2:
				case 5:
				case 6:
					Logger.log("zyj", "1,2");
					handler.showMessage(cancelMsg.getMsg());
					break;
				case 3:
				case 4:
					Logger.log("zyj", "3,4");
					handler.confirmCancel(cancelMsg.getMsg());
					break;
				default:
					Logger.log("zyj", "default");
					// Any other value, such as 0 or 7, is reported as a failure.
					throw new EmptyException();
			}
		} catch (final MessageException e) {
			Logger.log("zyj", "e22222");
			AppUtils.showToast("访问失败");
		} catch (final Exception e) {
			Logger.log("zyj", "e33333");
			AppUtils.showToast("访问失败");
		}
		// Runs after success and after any caught exception, closing the progress dialog opened by
		// requestCancelOrder.
		AppUtils.dismissProgressDialog();
	}

}
