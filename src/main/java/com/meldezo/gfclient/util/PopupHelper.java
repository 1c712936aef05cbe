package com.meldezo.gfclient.util;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lidroid.xutils.BitmapUtils;

public class PopupHelper {
    private static BitmapUtils popup;

    public static BitmapUtils getPopup() {
        if (popup == null) {
            popup = new BitmapUtils(AppUtils.getAppContext());
            Animation animation = AnimationUtils.loadAnimation(AppUtils.getAppContext(), 2130968585);
            popup.configDefaultImageLoadAnimation(animation);
        }
        return popup;
    }
}
