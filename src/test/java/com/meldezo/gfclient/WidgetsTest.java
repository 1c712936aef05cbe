package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldezo.gfclient.ui.widget.DragListView;
import com.meldezo.gfclient.ui.widget.RefreshCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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
        for (int y : new int[] { 0, 400 }) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
        TestServer.await(() -> refreshes[0] == 1);
        TextView tip = list.findViewById(R.id.pull_to_refresh_text);
        list.onRefreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestServer.await(() -> "下拉刷新".equals(tip.getText().toString()));

        View footer = list.getAdapter().getView(2, null, list);
        TextView footerText = footer.findViewById(R.id.foot_text);
        footer.performClick();
        footer.performClick();
        assertEquals(1, loads[0]);
        list.setFooterState(1);
        footer.performClick();
        list.onLoadMoreComplete(0);
        footer.performClick();
        assertEquals(2, loads[0]);
        assertEquals("没有更多了", footerText.getText().toString());
        list.setRefreshState(1);
        footer.performClick();
        assertEquals(3, loads[0]);
    }
}
