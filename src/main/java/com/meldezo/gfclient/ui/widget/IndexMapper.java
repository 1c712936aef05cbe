/*
 * Maps one integer index to another.
 */
package com.meldezo.gfclient.ui.widget;

public interface IndexMapper {
    int mapIndex(int index);
}
