/*
 * Stand-in for the OnekeyShare share panel, which can't be had here: it takes the share's texts
 * and, when shown, reports them shared by keeping them as the last share (for a test to read).
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    /** The last share shown. */
    public static OnekeyShare last;

    public String title, text, imagePath, url;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        if (!ShareSDK.isReady()) {
            throw new IllegalStateException("ShareSDK.initSDK was not called");
        }
        last = this;
    }
}
