/*
 * Two named colors, each carrying a hex string that getHex() returns.
 */
package com.meldezo.gfclient.ui.widget;

public enum ColorStyle {
    Blue("#037BFF"), Red("#FD4A2E");

    private String hex;

    ColorStyle(String hex) {
        this.hex = hex;
    }

    public String getHex() {
        return this.hex;
    }
}
