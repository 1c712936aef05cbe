/*
 * Creates one xUtils BitmapUtils on first request, with pic_load_rotate as its default load
 * animation, and returns that same instance afterward. The first call needs AppUtils.init done,
 * because both steps use the app context.
 */
package com.meldezo.gfclient.util;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lidroid.xutils.BitmapUtils;
import com.meldezo.gfclient.R;

public class BitmapHelper {
    private static BitmapUtils bitmapUtils;

    public static BitmapUtils getBitmapUtils() {
        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(AppUtils.getAppContext());
            Animation animation = AnimationUtils.loadAnimation(AppUtils.getAppContext(), R.anim.pic_load_rotate);
            bitmapUtils.configDefaultImageLoadAnimation(animation);
        }
        return bitmapUtils;
    }
}
