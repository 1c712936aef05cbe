/*
 * Exercises the app's custom widgets without a server, by feeding touch events straight to them
 * and advancing the main looper. There are tests for the drag list's refresh and paging, for the
 * refresh list's repeated pulls, for the smooth scroller's steps and for the banner's automatic
 * advance. The two fields count refresh and load-more callbacks. Each is a one-element array so
 * that the anonymous listener and the lambdas can increment it, and JUnit makes a new instance for
 * every test, so both counts start at zero.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldezo.gfclient.domain.AdBean;
import com.meldezo.gfclient.ui.widget.BannerView;
import com.meldezo.gfclient.ui.widget.DragListView;
import com.meldezo.gfclient.ui.widget.RefreshCallback;
import com.meldezo.gfclient.ui.widget.RefreshListView;
import com.meldezo.gfclient.ui.widget.ScrollAction;
import com.meldezo.gfclient.ui.widget.SmoothScroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final int[] refreshes = new int[1];
    private final int[] loads = new int[1];

    /** A pull past the header refreshes once; a tap on the footer loads once until the page is in; an empty page ends paging until the list is reset. */
    @Test
    public void dragListRefreshesOnPullAndPagesUntilNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragListView list = new DragListView(activity, null);
        activity.setContentView(list);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a" }));
        list.setOnRefreshListener(new RefreshCallback() {
            public void onRefresh() {
                refreshes[0]++;
            }

            public void onLoadMore() {
                loads[0]++;
            }
        });
        // No down event is sent: the drag is two moves, from y 0 to y 400, followed by an up at
        // 400, and the test expects this to count as a pull past the header.
        for (int y : new int[] { 0, 400 }) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
        // The refresh callback may arrive through posted work, so the test idles the looper until
        // it has been counted.
        TestServer.await(() -> refreshes[0] == 1);
        TextView tip = list.findViewById(R.id.pull_to_refresh_text);
        list.onRefreshComplete();
        // The 600 ms of looper time lets the header finish returning before its text is checked
        // against the pull prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestServer.await(() -> "下拉刷新".equals(tip.getText().toString()));

        // Position 2 is the footer, because in the adapter the list wraps, the header and the
        // single item take positions 0 and 1.
        View footer = list.getAdapter().getView(2, null, list);
        TextView footerText = footer.findViewById(R.id.foot_text);
        footer.performClick();
        // A second click while the first load is still open must not call onLoadMore again.
        footer.performClick();
        assertEquals(1, loads[0]);
        // Across the next two clicks the count rises by exactly one, with setFooterState(1) and
        // onLoadMoreComplete(0), an empty page, between them; after the empty page the footer
        // shows the no-more text.
        list.setFooterState(1);
        footer.performClick();
        list.onLoadMoreComplete(0);
        footer.performClick();
        assertEquals(2, loads[0]);
        assertEquals("没有更多了", footerText.getText().toString());
        // setRefreshState(1) resets the list, so a footer click loads again and brings the count
        // to three.
        list.setRefreshState(1);
        footer.performClick();
        assertEquals(3, loads[0]);
    }

    /** A pull past the header refreshes, and once the refresh completes the next pull refreshes again. */
    @Test
    public void refreshListRefreshesOnEachPull() {
        RefreshListView list = new RefreshListView(Robolectric.buildActivity(Activity.class).setup().get());
        list.setOnRefreshListener(() -> refreshes[0]++);
        // Each pull is a down, a 400 px move and an up, followed by onRefreshComplete; the count
        // reaches two only if completion readies the list for the next pull.
        for (int pull = 0; pull < 2; pull++) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 400, 0));
            list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
            list.onRefreshComplete();
        }
        assertEquals(2, refreshes[0]);
    }

    /** A scroll back up reports each step upward, the full steps as the last. */
    @Test
    public void smoothScrollStepsKeepTheirDirection() {
        List<Integer> deltas = new ArrayList<Integer>();
        // Scrolling from 120 to 0 covers -120, which the steps split into -50, -50 and the
        // remaining -20, each keeping the negative sign.
        new SmoothScroller(new Handler(Looper.getMainLooper())).smoothScroll(120, 0, new ScrollAction() {
            public void onStep(int position, int delta, int duration) {
                deltas.add(delta);
            }
        });
        // 200 ms of looper time is enough for all three posted steps to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList(-50, -50, -20), deltas);
    }

    /** A banner built again keeps working, and a touch that a parent takes over lets it scroll on. */
    @Test
    public void bannerRebuildsAndScrollsOnAfterACancelledTouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two ads with empty fields and a null third argument are enough to build the pager.
        BannerView banner = new BannerView(activity, Arrays.asList(new AdBean("", "", "", ""), new AdBean("", "", "", "")), null);
        banner.getView();
        // getView is called a second time here, so the view the test shows and touches is the
        // rebuilt one.
        activity.setContentView(banner.getView());
        int first = banner.getCurrentItem();
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 40, 0));
        // After the down and the cancel, the test expects the banner to advance by one item on its
        // own within 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(first + 1, banner.getCurrentItem());
    }
}
