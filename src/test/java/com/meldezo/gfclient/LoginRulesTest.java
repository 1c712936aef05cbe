/*
 * Calls LoginUtils.login with three bad inputs, passing null as the last argument, and reads the
 * latest toast through Robolectric after each call.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;

import com.meldezo.gfclient.util.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void badPhoneShortPasswordAndEmptyPasswordAreRefusedBeforeAnyCall() {
        LoginUtils.login("12345", "secret1", null);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // With the phone now valid, an empty password and then a five-character one each get a
        // toast of their own.
        LoginUtils.login("13800000000", "", null);
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        LoginUtils.login("13800000000", "12345", null);
        assertEquals("密码必须大于6位", ShadowToast.getTextOfLatestToast());
    }
}
