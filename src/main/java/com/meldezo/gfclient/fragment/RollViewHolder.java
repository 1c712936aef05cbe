package com.meldezo.gfclient.fragment;

import android.widget.LinearLayout;

/**
 * 广告滚动项的ViewHolder
 *
 */
class RollViewHolder{
	// 广告轮播容器
	/**
	 * Holds the container that the banner view is added into.
	 */
	LinearLayout rollContainer;
}
