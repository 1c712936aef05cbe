/*
 * Shows one tenant's details. loadData reads the tenant from the hosting TenantActivity and, when
 * the network is up, runs TenantInfoLoader on PriorityTaskExecutor. That loader stores the result
 * in info and posts LoadSuccessTask, EmptyInfoTask or LoadErrorTask, which set the load page's
 * state. Only the success path calls bindInfo to fill the views. The phone number bound there
 * serves the phone click, and the order and route clicks pass info on.
 */
package com.meldezo.gfclient.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.RouteActivity;
import com.meldezo.gfclient.activity.SubmitOrderActivity;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.TenantInfo;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.ContactDialogHelper;
import com.meldezo.gfclient.util.LocationInfo;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.ParamUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.meldezo.gfclient.util.StarRatingHelper;
import com.lidroid.xutils.BitmapUtils;

public class TenantDetailFragment extends Fragment implements View.OnClickListener {

	private TextView distanceText;
	private TextView etaText;
	private TextView availableText;
	private TextView staffCountText;
	private TextView freeRoomText;
	private TextView roomCountText;
	private TextView addressText;
	private TextView introText;
	private TextView commentCountText;
	private TextView bookCountText;
	private TextView itemsText;
	private String phone;

	LoadPage loadPage;
	private ImageView photoView;
	private LinearLayout starLayout;
	private TenantActivity tenantActivity;
	/**
	 * Package-visible so TenantInfoLoader can read its id; it is refreshed from the activity on
	 * every loadData.
	 */
	Tenant tenant;
	/**
	 * Written by TenantInfoLoader; read by bindInfo and by the order and route clicks.
	 */
	TenantInfo info;
	private RelativeLayout phoneLayout;
	private RelativeLayout routeLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with the application context and no parent view, so the root's layout
		// parameters are not resolved against any container.
		View v = View.inflate(AppUtils.getAppContext(), R.layout.fragment_tenant_detail, null);
	    loadPage =  (LoadPage) v.findViewById(R.id.load_page);
	    starLayout =  (LinearLayout) v.findViewById(R.id.tenant_rating);
	    commentCountText =  (TextView) v.findViewById(R.id.tenant_comment_count);
	    bookCountText =  (TextView) v.findViewById(R.id.tenant_book_count);
	    
	    freeRoomText =  (TextView) v.findViewById(R.id.tenant_free_count);
	    roomCountText =  (TextView) v.findViewById(R.id.tenant_room_count);
	    
	    distanceText =  (TextView) v.findViewById(R.id.distance);
	    etaText =  (TextView) v.findViewById(R.id.eta);
	    availableText =  (TextView) v.findViewById(R.id.available_e_count);
	    
	    staffCountText =  (TextView) v.findViewById(R.id.tenant_staff_count);
	    
	    itemsText =  (TextView) v.findViewById(R.id.items);
	    introText =  (TextView) v.findViewById(R.id.intro);
	    photoView =  (ImageView) v.findViewById(R.id.photo);
	    phoneLayout =  (RelativeLayout) v.findViewById(R.id.phone);
	    routeLayout =  (RelativeLayout) v.findViewById(R.id.route);
	    addressText =  (TextView) v.findViewById(R.id.address);
	    phoneLayout.setOnClickListener(this);
	    routeLayout.setOnClickListener(this);
	    View whiteBackground = v.findViewById(R.id.white_background);
	    whiteBackground.setVisibility(View.GONE);
	    return v;
	}
	
	/**
	 * Writes to views, so it runs on the UI thread after info has loaded, as LoadSuccessTask does.
	 * Counts pass through ParamUtils.padNumber, and distance and duration pass through their
	 * formatters.
	 */
	final void bindInfo(TenantInfo info) {
		phone = info.getTphone();
		addressText.setText(info.getTaddress());
		StarRatingHelper.setStarRating(starLayout, info.getTstarlevelFloat());
		commentCountText.setText(info.getTcommnumStr());
		bookCountText.setText("已预订"+info.getTbooknumStr()+"次");
		freeRoomText.setText(ParamUtils.padNumber(info.getRfree()));
		roomCountText.setText(ParamUtils.padNumber(info.getRoomnum()));
		distanceText.setText(ParamUtils.formatDistance(info.getDistance()));
		etaText.setText("预计"+ParamUtils.formatDuration(info.getEstimatedtime())+"到达");
		availableText.setText(ParamUtils.padNumber(info.getEavail()));
		
		staffCountText.setText(ParamUtils.padNumber(info.getEmployeenum()));
		
		itemsText.setText(info.getTsitemStr());
		introText.setText(info.getTintroStr());
		// A new BitmapUtils is built on each bind. It shows the loading drawable until the photo
		// arrives, fades the photo in and decodes it as RGB_565, which uses two bytes per pixel
		// instead of four.
		BitmapUtils bitmapUtils = new BitmapUtils(AppUtils.getAppContext());
		bitmapUtils.configDefaultImageLoadAnimation(AnimationUtils.loadAnimation(AppUtils.getAppContext(), R.anim.fade_in));
		bitmapUtils.configDefaultImage(R.drawable.loading);
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		bitmapUtils.display(photoView, info.getTimgs());
	}

	/**
	 * Loading starts once the activity exists, because loadData casts getActivity() to
	 * TenantActivity.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
	}
	
	protected void loadData() {
		tenantActivity = (TenantActivity) getActivity();
		tenant = tenantActivity.getTenant();
		// Joins longitude, then latitude: 116.4 and 39.9 give "116.4,39.9". The values are read at
		// each call, so a retry uses whatever is current then.
		String myLocation = LocationInfo.longitude + "," + LocationInfo.latitude;
		// With no network, no request is made: the page goes to state 2 with a ReloadClickListener
		// and the no-network message.
		if (!NetworkUtils.isNetworkAvailable()) {
		    loadPage.setCurrentPage(2);
		    loadPage.setRetryAction(new ReloadClickListener(this), AppUtils.getString(R.string.no_network));
		} else {
			PriorityTaskExecutor.getInstance().execute(new TenantInfoLoader(this, myLocation));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone:
			// A phone that is null or empty, as it is before bindInfo has run, gives a toast
			// instead of the contact dialog.
			if (!TextUtils.isEmpty(phone)) {
				ContactDialogHelper.showContactDialog(getActivity(), phone);
			} else {
				AppUtils.showToast("该商家暂时未设置联系电话");
			}
			break;
		// The order and route cases pass on info as it stands, which is whatever the last load
		// stored.
		case R.id.order:
			Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
			intent.putExtra("TenantInfo", info);
			startActivity(intent);
			break;
		case R.id.route:
			RouteActivity.start(getActivity(), info);
			break;
		default:
			break;
		}
	}
}
