/*
 * WebView client whose only override returns false, so every link loads inside the same WebView.
 */
package com.meldezo.gfclient.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {
	final WebActivity owner;

    WebViewClientImpl(final WebActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
