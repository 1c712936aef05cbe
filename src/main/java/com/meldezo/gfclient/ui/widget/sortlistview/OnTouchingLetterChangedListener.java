package com.meldezo.gfclient.ui.widget.sortlistview;

/**
 * Receives the SideBar letter now under the finger, once per change of row.
 */
public interface OnTouchingLetterChangedListener {

    void onTouchingLetter(String s);

}
