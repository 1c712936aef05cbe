/*
 * Stand-in for the ShareSDK share service, which can't be had here: it only has to be set up
 * before a share is shown (see onekeyshare.OnekeyShare).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context;
    }

    /** Whether initSDK was called. */
    public static boolean isReady() {
        return context != null;
    }
}
