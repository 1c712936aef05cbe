/*
 * Lists the current user's comments page by page through the base list activity, ten per page.
 * loadFirstPage fetches page 1 and sets the cursor to 2; reloadFirstPage does the same.
 * loadNextPage advances the cursor only after a successful fetch. Each row shows the tenant name,
 * time, text, count and stars, and its delete link opens the dialog built by confirmDelete.
 * deleteComment queues UserCommentDeleteTask on the executor.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.UserCommentItem;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.ui.widget.MessageDialogBuilder;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.meldezo.gfclient.util.StarRatingHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserCommentActivity extends BaseListActicity<UserCommentItem> {

	/**
	 * Day in year/month/day order, two spaces, then a 24-hour time with spaces around the colon.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd  HH : mm");

	private int pageSize = 10;
	/**
	 * Next page number to request. loadFirstPage sets it to 2, and loadNextPage moves it only when
	 * a page arrives.
	 */
	private int page;
	private String userId;

	@Override
	protected String getTitleText() {
		return "我的评价";
	}

	@Override
	protected void initialize() {
		userId = UserInfo.getCurrentUserInfo().getUid();
	}

	@Override
	protected List<UserCommentItem> loadFirstPage() {
		final String url = ApiUrls.getUserCommentUrl(userId, 1, pageSize);
		final List<UserCommentItem> userCommentItems = HttpApi.loadList(url, UserCommentItem.class);
		// The cursor is set to 2 even when page 1 came back null, so the next call asks for page
		// 2.
		page = 2;
		return userCommentItems;
	}

	@Override
	protected List<UserCommentItem> reloadFirstPage() {
		return loadFirstPage();
	}

	@Override
	protected List<UserCommentItem> loadNextPage() {
		// Fetches the next page and advances page unless the request failed (null), so a failed
		// page is fetched again. After loadFirstPage, successive calls fetch pages 2, 3 and 4.
		final String url = ApiUrls.getUserCommentUrl(userId, page, pageSize);
		final List<UserCommentItem> userCommentItems = HttpApi.loadList(url, UserCommentItem.class);
		if (userCommentItems != null) {
			page++;
		}
		return userCommentItems;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		UserCommentViewHolder viewHolder;
		// Rows are recycled. A reused view already carries its holder as its tag, so only new rows
		// are inflated and have their views looked up.
		if (convertView != null) {
			viewHolder = (UserCommentViewHolder)convertView.getTag();
		} else {
			viewHolder = new UserCommentViewHolder(this);
			convertView = View.inflate(AppUtils.getAppContext(), R.layout.list_user_comment_item, null);
			convertView.setTag(viewHolder);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_orders_item_name);

			viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_order_log_item_time);
			viewHolder.starLayout = (LinearLayout)convertView.findViewById(R.id.ll_shop_rating);
			viewHolder.ratingView = (TextView)convertView.findViewById(R.id.tv_user_comment_num);
			viewHolder.commentView = (TextView)convertView.findViewById(R.id.tv_comment_reply_big);
			viewHolder.deleteView = (TextView)convertView.findViewById(R.id.tv_user_comment_delete);
		}

		final UserCommentItem item = getListData().get(position);
		viewHolder.nameView.setText(item.getTname());

		try {
			final String stringDate = item.getCaddtime();
			// caddtime is parsed as epoch milliseconds in text form. A null or non-numeric value
			// throws here and leaves the time blank instead of breaking the row.
			final Date date = new Date(Long.parseLong(stringDate));
			final String formatDate = dateFormat.format(date);
			viewHolder.timeView.setText(formatDate);
		} catch (final Exception e) {
			viewHolder.timeView.setText("");
		}
		viewHolder.commentView.setText(item.getCcomment());

		// The comment count is wrapped in parentheses, for example 12 becomes "(12)".
		viewHolder.ratingView.setText("(" + item.getCommnum() + ")");

		float rating;
		try {
			// An unparsable star level, such as null or "abc", is drawn as 0 stars.
			rating = Float.parseFloat(item.getCstarlevel());
		} catch (final Exception e) {
			rating = 0.0F;
		}
		StarRatingHelper.setStarRating(viewHolder.starLayout, rating);

		// A new listener is set on every bind, so a recycled row deletes the item it currently
		// shows, not the one it was first built for.
		viewHolder.deleteView.setOnClickListener(new UserCommentConfirmDeleteClickListener(this, item));

		return convertView;
	}

	final void confirmDelete(final UserCommentItem comment) {
		new MessageDialogBuilder(this).build().setTitle("是否删除评论").setPositiveButton("确定", new UserCommentDeleteClickListener(this, comment))
			.setNegativeButton("取消", new UserCommentNoopClickListener(this)).show();
	}

	protected void deleteComment(UserCommentItem comment) {
		// The progress dialog is shown before the delete is queued. It is not closed in this
		// method.
		AppUtils.showProgressDialog("正在提交评论", null);
		PriorityTaskExecutor.getInstance().execute(new UserCommentDeleteTask(this, comment));
	}
}
