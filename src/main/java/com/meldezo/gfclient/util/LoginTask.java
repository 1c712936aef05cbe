/*
 * Performs one login when LoginUtils' executor runs it. It fetches the user for the phone and
 * password, stores it in preferences and locally, closes the progress dialog, shows a toast and
 * informs the optional callback.
 */
package com.meldezo.gfclient.util;

import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.errors.DetailException;
import com.meldezo.gfclient.errors.EmptyException;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.json.HttpApi;

class LoginTask implements Runnable {
    private final String phone;
    private final String password;
    private final LoginCallback callback;

    LoginTask(String phone, String password, LoginCallback callback) {
        this.phone = phone;
        this.password = password;
        this.callback = callback;
    }

    public void run() {
        try {
            String url = ApiUrls.getLoginUrl(phone, password);
            UserInfo userInfo = HttpApi.loadObject(url, UserInfo.class);
            // The uid key written here is what LoginUtils.isLoggedIn checks, and username keeps
            // the phone number.
            BaseApplication.getPreferencesEditor().putString("uid", userInfo.getUid()).putString("username", phone).commit();
            UserInfo.setCurrentUserInfo(userInfo);

            UserInfo.saveToLocal();
            AppUtils.dismissProgressDialog();
            AppUtils.showToast("登录成功");
            if (callback != null) {
                callback.onSuccess(UserInfo.getCurrentUserInfo());
            }
        } catch (DetailException e) {
            AppUtils.dismissProgressDialog();
            AppUtils.showToast(e.getDetail());
            if (callback != null) {
                callback.onError();
            }
        } catch (MessageException | EmptyException e) {
            AppUtils.dismissProgressDialog();
            AppUtils.showToast("登录失败");
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
