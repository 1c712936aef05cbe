/*
 * Turns a container's ImageView children into clickable page dots. Pages are numbered from 1, and
 * every dot up to the current page is drawn as selected. A click or a setCurrentPage call repaints
 * the dots and reports the page to the listener, which must already be set.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldezo.gfclient.R;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator implements OnClickListener {

    private List<ImageView> dots = new ArrayList<>();
    private ViewGroup container;
    private PageSelectListener listener;

    public PageIndicator(ViewGroup container) {
        this.container = container;
        initDots();
    }

    private void initDots() {
        // Children are captured once, here; each one must be an ImageView or the cast fails.
        for (int i = 0; i < container.getChildCount(); i++) {
            ImageView v = (ImageView) container.getChildAt(i);
            dots.add(v);
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        setCurrentPage(dots.indexOf(v) + 1);
    }

    public void setCurrentPage(int currentPage) {

        int position = currentPage - 1;
        for (int i = 0; i < dots.size(); i++) {
            ImageView icon = dots.get(i);
            // The dots fill up to the current page: page 3 gives position 2, so dots 0, 1 and 2
            // are drawn as selected.
            if (i <= position) {
                icon.setImageResource(R.drawable.point_select);

            } else {
                icon.setImageResource(R.drawable.point_normal);
            }
        }
        listener.onPageSelected(currentPage);
    }

    public void setOnPageSelectListener(PageSelectListener listener){
        this.listener = listener;
    }
}
