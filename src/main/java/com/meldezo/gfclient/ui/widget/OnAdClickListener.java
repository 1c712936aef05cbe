/*
 * Callback the banner invokes with the ad whose page was tapped.
 */
package com.meldezo.gfclient.ui.widget;

import com.meldezo.gfclient.domain.AdBean;

public interface OnAdClickListener {
    void onAdClick(AdBean ad);
}
