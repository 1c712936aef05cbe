package com.meldezo.gfclient.adapter;

import android.view.View;
import android.widget.ImageView;

import com.meldezo.gfclient.R;

/**
 * Hides the image and empty text of the stored placeholder view and swaps its background.
 * hideSelectedItemViews posts it only while selectedView is set; it does nothing if the card was
 * rebound to an employee before it runs.
 */
class HideCoverItemTask implements Runnable {
    final CoverFlowAdapter adapter;

    HideCoverItemTask(CoverFlowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.selectedView == null) {
            return;
        }
        ImageView logoView = (ImageView) adapter.selectedView.findViewById(R.id.card_image);
        View textView = adapter.selectedView.findViewById(R.id.card_empty_view);
        logoView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        adapter.selectedView.setBackgroundResource(R.color.employee_selected_bg);
    }
}
