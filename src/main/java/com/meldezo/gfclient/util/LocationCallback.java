/*
 * Receives the raw AMap location result or a failure notice.
 */
package com.meldezo.gfclient.util;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onLocationReceived(AMapLocation aMapLocation);
    void onLocationFailed();
}
