/*
 * Replacement for the xUtils image loader, which no registry serves: loads an image from its
 * address on a background thread and shows it in an ImageView, with a default image meanwhile
 * and when loading fails.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Keeps no memory or disk cache, so each display call downloads the image again on a new thread,
 * whereas xUtils caches the bitmaps it loads.
 */
public class BitmapUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Animation loadAnimation;
    private int defaultImage;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /** The context is the caller's; images load through their addresses alone. */
    public BitmapUtils(Context context) {
    }

    public BitmapUtils configDefaultImageLoadAnimation(Animation animation) {
        loadAnimation = animation;
        return this;
    }

    public BitmapUtils configDefaultImage(int resId) {
        defaultImage = resId;
        return this;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
        return this;
    }

    public void display(final ImageView view, final String url) {
        if (defaultImage != 0) {
            view.setImageResource(defaultImage);
        }
        if (url == null || url.length() == 0) {
            return;
        }
        view.setTag(url);
        new Thread(new Runnable() {
            public void run() {
                final Bitmap bitmap = load(url);
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (bitmap == null || !url.equals(view.getTag())) {
                            return;
                        }
                        view.setImageBitmap(bitmap);
                        if (loadAnimation != null) {
                            view.startAnimation(loadAnimation);
                        }
                    }
                });
            }
        }).start();
    }

    private Bitmap load(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = bitmapConfig;
                // Decodes the image at full size, whereas xUtils by default scales it down to fit
                // the view or screen.
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
