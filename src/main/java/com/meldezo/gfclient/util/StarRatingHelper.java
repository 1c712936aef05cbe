package com.meldezo.gfclient.util;

import android.view.ViewGroup;
import android.widget.ImageView;

public class StarRatingHelper {
    /**
     * 设置星评分
     */
    public static void setStarRating(ViewGroup viewGroup, float rating) {
        Logger.log("planck", "StarHelper.setStar:" + rating);
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView childAt = (ImageView) viewGroup.getChildAt(i);
            if (i <= rating - 1) {
                childAt.setImageResource(2130837551);
            } else if (i >= rating) {
                childAt.setImageResource(2130837550);
            } else {
                childAt.setImageResource(2130837552);
            }
        }
    }
}
