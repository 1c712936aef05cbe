package com.meldezo.gfclient.domain;

/**
 * A place found by the place search.
 */
public class PlaceInfo {
}
