/*
 * Checks where the app's start path leads across three launches in one test. Each launch goes
 * through openApp, which makes sure the stub server is up, builds the splash screen, lets three
 * seconds of main-looper time pass and returns the intent the splash started. The first launch is
 * expected to reach the welcome pages and the second to reach login, so the second relies on
 * whatever the first one records. The third launch is sent home by first writing a uid and a
 * user's JSON into the app's preferences.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.meldezo.gfclient.activity.HomeActivity;
import com.meldezo.gfclient.activity.LoginActivity;
import com.meldezo.gfclient.activity.SplashingActivity;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.activity.WelcomeActicity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * TestServer.get runs first so that the server property is set before any activity reads it.
     */
    private static Intent openApp() {
        TestServer.get();
        SplashingActivity splash = Robolectric.buildActivity(SplashingActivity.class).setup().get();
        // The three idle seconds run the splash screen's delayed work, and the test relies on the
        // next screen being started within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstOpenShowsWelcomePagesThenLaterOpensGoToLoginOrHome() {
        Intent first = openApp();
        assertEquals(WelcomeActicity.class.getName(), first.getComponent().getClassName());
        WelcomeActicity welcome = Robolectric.buildActivity(WelcomeActicity.class, first).setup().get();
        // The pager's adapter and the indicator row both hold three entries, one dot for each
        // page.
        assertEquals(3, ((ViewPager) welcome.findViewById(R.id.vp_welcome)).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) welcome.findViewById(R.id.ll_welcome_indicator)).getChildCount());

        // This is the same launch as above, but it now lands on login because the first launch has
        // already happened.
        Intent next = openApp();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.phone_input));

        // signed in: the saved user is read back and home opens
        BaseApplication.getPreferencesEditor().putString("uid", "1")
                .putString("userInfo", "{\"uid\":\"1\",\"umobile\":\"13800000000\"}").commit();
        assertEquals(HomeActivity.class.getName(), openApp().getComponent().getClassName());
        // The mobile number is the one in the userInfo JSON committed above.
        assertEquals("13800000000", UserInfo.getCurrentUserInfo().getUmobile());
    }
}
