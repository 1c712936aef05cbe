package com.meldezo.gfclient.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.gfclient.ui.widget.CircularImageView;

/**
 * The views of one shop row. The home list and the search results each fill their own set.
 */
public class TenantViewHolder {
	// home list (TenantListAdapter)
	public View itemView;
	public TextView nameText;
	public TextView bookNumText;
	public TextView distanceText;
	public TextView priceText;
	public CircularImageView logoImage;
	public LinearLayout starBar;
	public TextView commentNumText;
	public TextView arriveTimeText;

	// search results (SearchTenantResultAdapter)
	public View root;
	public TextView name;
	public TextView bookNum;
	public TextView distance;
	public TextView minPrice;
	public LinearLayout starContainer;
	public TextView commentNum;
	public TextView estimatedTime;
	public CircularImageView logo;
}
