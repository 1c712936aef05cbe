package com.meldezo.gfclient.fragment;

import android.widget.LinearLayout;

/**
 * 广告滚动项的ViewHolder
 *
 */
class RollViewHolder{
	// 广告轮播容器
	LinearLayout rollContainer;
	/**
	 * Holds the container that the banner view is added into.
	 */
	final HomeTenantFragment fragment;

	RollViewHolder(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}
}
