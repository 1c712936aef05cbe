/*
 * Validates login input, then starts a LoginTask on the priority executor behind a progress
 * dialog; login state is later read back from the stored uid.
 */
package com.meldezo.gfclient.util;

import android.text.TextUtils;

import com.meldezo.gfclient.application.BaseApplication;

public class LoginUtils {

    /**
     * 手机号校验
     *
     * @param mobile 手机号
     * @return 是否是合法手机号
     */
    public static boolean isValidPhone(String mobile) {
        if (mobile == null) {
            return false;
        }
        // Accepts exactly 11 digits starting with 1 followed by 3, 4, 5, 7 or 8, so 13912345678
        // passes and 12912345678 fails.
        return mobile.matches(PHONE_PATTERN);
    }


    // 手机号
    private static final String PHONE_PATTERN = "^[1][34578][0-9]{9}$";


    public static void login(String mobile, String password, final LoginCallback callback) {
        // 格式校验
        if (!LoginUtils.isValidPhone(mobile)) {
            AppUtils.showToast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(mobile)) {
            AppUtils.showToast("账号或密码不能为空");
            return;
        } else if (password.length() < 6) {
            AppUtils.showToast("密码必须大于6位");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            AppUtils.showToast("请检查网络");
            return;
        }

        AppUtils.showProgressDialog("正在登录...", null);
        PriorityTaskExecutor.getInstance().execute(new LoginTask(mobile, password, callback));

    }

    public static boolean isLoggedIn() {
        // True when preferences hold any uid, as written by LoginTask.
        return BaseApplication.getPreferences().getString("uid", null) != null;
    }

}
