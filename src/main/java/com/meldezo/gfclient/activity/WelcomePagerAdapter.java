/*
 * Pager adapter for the welcome screen. The constructor inflates one page_welcome page per entry
 * in pageBackgrounds and adds a matching dot to the owner's indicatorLayout, lit for the first
 * page only. Pages are built once and kept in pageViews; instantiateItem and destroyItem only
 * attach and detach those same views, and each view is also its own key for isViewFromObject.
 */
package com.meldezo.gfclient.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {
	final WelcomeActicity owner;
    /**
     * The array order is the page order: the first entry gets the lit dot and the last gets the
     * clickable cover.
     */
    public int[] pageBackgrounds = new int[] { R.drawable.welcome_bg, R.drawable.welcome_bg1,
	        R.drawable.welcome_bg2};

    private List<ViewGroup> pageViews = new ArrayList<ViewGroup>();

	public WelcomePagerAdapter(final WelcomeActicity owner) {
        this.owner = owner;
        for (int background : pageBackgrounds) {
            ViewGroup page = (ViewGroup) View.inflate(AppUtils.getAppContext(), R.layout.page_welcome, null);
            page.setBackgroundResource(background);
            pageViews.add(page);
            // Only the last page shows the clickable cover
            if (background == pageBackgrounds[pageBackgrounds.length - 1]) {
                View cover = page.findViewById(R.id.button_cover);
                cover.setVisibility(View.VISIBLE);
                cover.setClickable(true);
                // Cover clicks go to the welcome activity itself, which therefore implements
                // OnClickListener.
                cover.setOnClickListener(owner);
            }

            View indicator = new View(AppUtils.getAppContext());
            int dimension = AppUtils.getResources().getDimensionPixelOffset(R.dimen.spot_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimension, dimension);
            // Each side gets half of spot_margin_right, e.g. 10 px gives 5 px left and right, so
            // neighbouring dots sit 10 px apart.
            dimension = AppUtils.getResources().getDimensionPixelOffset(R.dimen.spot_margin_right) / 2;
            params.setMargins(dimension, 0, dimension, 0);
            indicator.setLayoutParams(params);
            indicator.setBackgroundResource(background == pageBackgrounds[0] ? R.drawable.indicator_on
			        : R.drawable.indicator_off);
            // indicatorLayout must exist before this adapter is created, because the dots are
            // added in the constructor.
            owner.indicatorLayout.addView(indicator);
        }
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }
}
