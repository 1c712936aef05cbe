/*
 * Displays an order state as one icon picked by state code from a fixed table. The view is
 * inflated with the application context when the object is built, so setState works even before
 * onCreateView returns that view.
 */
package com.meldezo.gfclient.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

public class OrderStateFragment extends Fragment {
    // 各订单状态对应的图标
    private int[] stateIcons = new int[] { R.drawable.order_state_cancel, R.drawable.order_state_received,
            R.drawable.order_state_complete, R.drawable.order_state_ready, R.drawable.order_state_generate,
            R.drawable.order_state_generate, R.drawable.order_state_pay, R.drawable.order_state_red_green,
            R.drawable.order_state_reject, R.drawable.order_state_ready, R.drawable.order_state_cancel };

    private View rootView = View.inflate(AppUtils.getAppContext(), R.layout.layout_stateorder, null);
    private ImageView stateImage = (ImageView) rootView.findViewById(R.id.detailorder_state_image);

    public void setState(int state) {
    	Logger.debug("tnt","setState:"+state+".."+stateImage);
    	// Codes 0 to 10 index the 11 icons; for example, state 11 or -1 only logs an error and
    	// leaves the previous icon shown.
    	if(state >=0 && state < stateIcons.length){
    		stateImage.setImageResource(stateIcons[state]);
    	}else{
    		Logger.error("planck", "状态码错误");
    	}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

}
