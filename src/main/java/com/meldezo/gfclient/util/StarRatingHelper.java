/*
 * Fills a row of star images from a numeric rating, one child per star; every child must be an
 * ImageView.
 */
package com.meldezo.gfclient.util;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldezo.gfclient.R;

public class StarRatingHelper {
    /**
     * 设置星评分
     */
    public static void setStarRating(ViewGroup viewGroup, float rating) {
        Logger.log("planck", "StarHelper.setStar:" + rating);
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView childAt = (ImageView) viewGroup.getChildAt(i);
            // Stars wholly below the rating are full, those at or past it are empty, and the star
            // it falls inside is half, so 3.5 over five stars gives three full, one half and one
            // empty.
            if (i <= rating - 1) {
                childAt.setImageResource(R.drawable.star_full);
            } else if (i >= rating) {
                childAt.setImageResource(R.drawable.star_empty);
            } else {
                childAt.setImageResource(R.drawable.star_half);
            }
        }
    }
}
