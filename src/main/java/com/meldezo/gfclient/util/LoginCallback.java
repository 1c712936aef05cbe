/*
 * Reports a login's outcome: the user, an error with details, or a plain failure.
 */
package com.meldezo.gfclient.util;

import com.meldezo.gfclient.domain.UserInfo;

public interface LoginCallback {
    void onSuccess(UserInfo user);

    void onError();

    void onFailure();
}
