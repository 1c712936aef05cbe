/*
 * Supplies pages for the banner pager. It loops a short ad list by reporting far more pages than
 * there are ads and mapping each position back with a modulo. With no ads it reports a single page
 * showing a default image. Each ad page loads its image through the shared bitmap helper and gets
 * a touch listener that reports taps for that ad.
 */
package com.meldezo.gfclient.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.AdBean;
import com.meldezo.gfclient.util.BitmapHelper;

class BannerAdapter extends PagerAdapter {
    final BannerView banner;

    BannerAdapter(BannerView banner){
        this.banner = banner;
    }

    @Override
    public int getCount() {
        // With pageCount 3 this reports 6000 pages, so the pager can start near the middle and be
        // swiped either way for a long time.
        return banner.ads != null && banner.ads.size() != 0 ? banner.pageCount * 2000 : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (banner.ads == null || banner.ads.size() == 0) {
            view = View.inflate(banner.context, R.layout.banner_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.banner_item_imageview);
            imageView.setImageResource(R.drawable.default_image);
            System.out.println("111111111111111111");
            container.addView(view);
        } else {
            // For example, position 3001 with pageCount 3 maps to ad 1; only the first pageCount
            // ads, at most five, are ever shown.
            int newPosition = position % banner.pageCount;
            final AdBean ad = banner.ads.get(newPosition);
            view = View.inflate(banner.context, R.layout.banner_item, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.banner_item_imageview);
            BitmapHelper.getBitmapUtils().display(imageView, ad.getAbanner());
            container.addView(view);
            view.setOnTouchListener(new BannerTouchListener(this,ad));
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
