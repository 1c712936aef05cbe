/*
 * Runs the app screen after screen in one Robolectric test, following each activity's next started
 * intent, starting from the launcher intent. The stub server on port 8088 is stopped in a finally
 * block, so it is released even when a screen fails to start.
 */
package com.meldezo.gfclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The app's start (not a test: the README's start command runs it). The stub server listens at
 * the app's default setting; Robolectric launches the manifest's launcher activity, and each
 * screen it reaches is printed with the text it shows, until no screen starts another.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(8088).start();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            while (intent != null) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                // Thirty rounds of 100 ms on the main looper, each with a 20 ms real sleep, give
                // about 3 s of simulated time and 0.6 s of real time for background loads to post
                // their results.
                for (int i = 0; i < 30; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                }
                Activity activity = controller.get();
                StringBuilder text = new StringBuilder();
                collectText(activity.getWindow().getDecorView(), text);
                System.out.println("SCREEN " + activity.getClass().getSimpleName() + ":" + text);
                // A screen that starts nothing returns null here and ends the loop; only the first
                // started intent is followed.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void collectText(View view, StringBuilder text) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            // An empty TextView contributes its hint instead. Buttons are TextViews too, so their
            // labels appear, each piece added as " [text]".
            text.append(" [").append(shown.length() > 0 ? shown : ((TextView) view).getHint()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
