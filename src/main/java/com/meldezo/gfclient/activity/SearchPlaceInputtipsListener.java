/*
 * Receives AMap input-tip results for SearchPlaceActivity. A result code of 0 with a non-empty
 * list shows the results view and hands the tips to the activity's tipAdapter; any other code, a
 * null list or an empty one shows the empty state.
 */
package com.meldezo.gfclient.activity;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;

import java.util.List;

class SearchPlaceInputtipsListener implements InputtipsListener {
    final SearchPlaceActivity activity;

    SearchPlaceInputtipsListener(SearchPlaceActivity activity) {
        super();
        this.activity = activity;
    }

    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == 0) {
            if (list != null && list.size() != 0) {
                activity.showResults();
                activity.tipAdapter.setTips(list);
            } else {

                activity.showEmptyState();
            }
        } else {
            activity.showEmptyState();
        }
    }
}
