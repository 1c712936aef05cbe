/*
 * Holds one city row's looked-up views in the row's tag, so recycled rows skip findViewById.
 */
package com.meldezo.gfclient.ui.widget.sortlistview;

import android.view.View;
import android.widget.TextView;

final class ViewHolder {
    TextView nameView;
    TextView letterView;
    View divider;
}
