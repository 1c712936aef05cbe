package com.meldezo.gfclient.adapter;

import android.widget.TextView;

/**
 * Holds one tip row's name and district views and is stored as that row's tag.
 */
public class TipViewHolder {
    public TextView nameView;
    public TextView districtView;
}
