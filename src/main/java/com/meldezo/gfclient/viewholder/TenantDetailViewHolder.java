/*
 * Public view references with no methods. Whoever inflates the recommended-shop row assigns them
 * and later reads them back to fill in the row, so any field left unassigned stays null.
 */
package com.meldezo.gfclient.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.gfclient.ui.widget.CircularImageView;

/**
 * The views of the home list's recommended shop row.
 */
public class TenantDetailViewHolder {
	public ImageView backgroundImage;
	public CircularImageView logoImage;
	public TextView nameText;
	public LinearLayout starBar;
	public TextView commentNumText;
	public TextView bookNumText;
	public TextView freeRoomText;
	public TextView roomNumText;
	public TextView distanceText;
	public TextView arriveTimeText;
	public TextView availEmployeeText;
	public TextView employeeNumText;
	public TextView serviceItemText;
	public TextView minPriceText;
}
