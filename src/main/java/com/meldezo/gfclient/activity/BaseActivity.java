/*
 * Runs initView and then initListeners right after the parent onCreate, so listener setup can use
 * the views found in initView.
 */
package com.meldezo.gfclient.activity;

import android.os.Bundle;

public abstract class BaseActivity extends ParentActivity {

    protected abstract void initView();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListeners();
    }
}
