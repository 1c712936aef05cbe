/*
 * Opens the web page screen for a tapped banner ad. It passes the ad's content, URL and intro as
 * intent extras, starts the screen from the adapter's fragment, and then applies a slide-in
 * transition.
 */
package com.meldezo.gfclient.fragment;

import android.content.Intent;

import com.meldezo.gfclient.activity.WebActivity;
import com.meldezo.gfclient.domain.AdBean;
import com.meldezo.gfclient.ui.widget.OnAdClickListener;
import com.meldezo.gfclient.util.AppUtils;

class AdClickListener implements OnAdClickListener{
	final TenantListAdapter adapter;

	AdClickListener(TenantListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdClick(AdBean adBean) {
		Intent intent = new Intent(adapter.fragment.getActivity(),WebActivity.class);
		intent.putExtra("acontent", adBean.getAcontent());
		intent.putExtra("aurl", adBean.getAurl());
		intent.putExtra("aintro", adBean.getAintro());
		adapter.fragment.startActivity(intent);
		// The transition is applied right after startActivity so that it animates this launch.
		AppUtils.applySlideInTransition(adapter.fragment.getActivity());
	}

}
