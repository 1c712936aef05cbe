/*
 * Lists a tenant's user comments page by page by overriding the load hooks of BaseListFragment.
 * initialize reads the tenant from the host TenantActivity, and every load method needs that
 * tenant. The page field holds the next page number: both first-page loads reset it to 2, and
 * loadNextPage advances it. Rows reuse a CommentViewHolder stored in the row's tag.
 */
package com.meldezo.gfclient.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.TenantCommentItem;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.BitmapHelper;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.StarRatingHelper;

import java.util.List;

public class TenantCommentFragment extends BaseListFragment<TenantCommentItem> {

	/**
	 * 当前商家实例
	 */
	private Tenant tenant;
	/**
	 * Next page for loadNextPage; it starts at 1 and becomes 2 after either first-page load.
	 */
	private int page = 1;
	protected int pageSize = 10;

	@Override
	protected void initialize() {
		tenant = ((TenantActivity) getActivity()).getTenant();
	}

	@Override
	protected String getEmptyHint() {
		return "评论暂无";
	}

	@Override
	protected List<TenantCommentItem> loadFirstPage() {
		List<TenantCommentItem> commentItems = HttpApi.loadList(ApiUrls.getTenantCommentUrl(tenant.getTid(), 1, pageSize),
				TenantCommentItem.class);
		// Set even when the request returns null, so the next page is 2 regardless.
		page = 2;
		return commentItems;
	}

	@Override
	protected List<TenantCommentItem> reloadFirstPage() {
		List<TenantCommentItem> commentItems = HttpApi.loadList(ApiUrls.getTenantCommentUrl(tenant.getTid(), 1, pageSize),
				TenantCommentItem.class);
		page = 2;
		return commentItems;
	}

	@Override
	protected List<TenantCommentItem> loadNextPage() {
		// The page number advances unless the request fails (null), so a failed page is asked
		// again; an empty list still advances it.
		List<TenantCommentItem> commentItems = HttpApi.loadList(ApiUrls.getTenantCommentUrl(tenant.getTid(), page, pageSize),
				TenantCommentItem.class);
		if (commentItems != null) {
			page++;
		}
		return commentItems;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		// A recycled row already carries its holder in its tag; a new row is inflated and its
		// views are looked up once.
		if (convertView != null) {
			holder = (CommentViewHolder) convertView.getTag();
		} else {
			holder = new CommentViewHolder();
			convertView = View.inflate(getActivity(), R.layout.list_item_comment, null);
			convertView.setTag(holder);

			holder.logoView = (ImageView) convertView.findViewById(R.id.user_logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
			holder.starsView = (ViewGroup) convertView.findViewById(R.id.comment_star_bar);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_text);
		}
		
		final TenantCommentItem comment = getItems().get(position);
		// An empty or null user name shows a fixed anonymous placeholder instead.
		if (TextUtils.isEmpty(comment.getUname())) {
			holder.nameView.setText("匿名");
		} else {
			holder.nameView.setText(comment.getUname());
		}
		// Time, text, star rating and avatar are set on every call because the row may have been
		// recycled from another comment.
		holder.timeView.setText(AppUtils.formatTime(comment.getCaddtime()));
		holder.contentView.setText(comment.getCcomment());
		StarRatingHelper.setStarRating(holder.starsView, comment.getCstarlevelFloat());
		BitmapHelper.getBitmapUtils().display(holder.logoView, comment.getUlogo());
		
		return convertView;
	}

}
