package com.meldezo.gfclient.ui.widget;

/**
 * Maps one index to another; implementers define both index spaces.
 */
public abstract interface IndexMapper {
    public abstract int mapIndex(int index);
}
