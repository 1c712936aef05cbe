/*
 * Turns a pull-down touch gesture into a three-state refresh cycle. onTouchEvent maps finger
 * travel since ACTION_DOWN onto the header's top padding and moves between the normal and
 * release-to-refresh states; releasing in the release state switches to refreshing and notifies
 * refreshListener. updateHeaderState maps the current state to the arrow animation, tip text and
 * progress bar. While refreshing, move events are ignored until the owner calls onRefreshComplete.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldezo.gfclient.R;

/**
 * A ListView whose header sits above the first row, hidden by a negative top padding. Pulling down
 * reveals it, and releasing once it is fully shown starts a refresh, which onRefreshComplete ends.
 */
public class RefreshListView extends ListView {

    private static final int STATE_NORMAL = 0;// 默认状态

    private static final int STATE_RELEASE = 1; // 松开刷新状态

    private static final int STATE_REFRESHING = 2; // 正在刷新状态

    /**
     * Moves between NORMAL and RELEASE during a drag, from RELEASE to REFRESHING on release, and
     * back to NORMAL only in onRefreshComplete.
     */
    private int currentState = STATE_NORMAL;

    public RefreshListView(Context context) {
        super(context);
        initHeader();
    }

    private View headerView;

    private ImageView arrowImage;

    private ProgressBar progressBar;

    private TextView tipText;

    private RotateAnimation flipUpAnimation; // 上拉动画

    private RotateAnimation flipDownAnimation; // 下拉动画

    /**
     * The Y position of the latest ACTION_DOWN; move events measure the drag from here.
     */
    private int startY;

    /**
     * Notified through onComplete when a release starts a refresh; when it is null, no
     * notification is sent.
     */
    private CompleteCallback refreshListener;

    private CompleteCallback refreshListener2;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    /**
     * The header's natural height: a top padding of -headerHeight hides the header completely, and
     * a padding of 0 shows it fully.
     */
    private int headerHeight;

    private void initHeader() {
        headerView = View.inflate(getContext(), R.layout.layout_refresh_header, null);
        arrowImage = (ImageView) headerView.findViewById(R.id.iv_arrow);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_wait);
        tipText = (TextView) headerView.findViewById(R.id.tv_tip);
        // measure(0, 0) measures with UNSPECIFIED specs, which gives the header's natural height
        // before any layout pass.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -headerHeight, 0, 0);
        addHeaderView(headerView);
        initAnimations();
    }

    private void initAnimations() {
        // The down-flip rotates the arrow from 0 to -180 degrees about its centre and the up-flip
        // continues from -180 to -360, so alternating them turns the arrow back and forth;
        // fillAfter keeps the end angle.
        flipDownAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setDuration(500);
        flipDownAnimation.setFillAfter(true);

        flipUpAnimation = new RotateAnimation(-180, -360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setDuration(500);
        flipUpAnimation.setFillAfter(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        return super.dispatchTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // result marks a move event that the header consumed; any other event goes to ListView so
        // normal scrolling still works.
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (currentState == STATE_NORMAL) {
                    // Released before the header was fully pulled out: snap it back to hidden
                    // without refreshing.
                    headerView.setPadding(0, -headerHeight, 0, 0);
                } else if (currentState == STATE_RELEASE) {
                    // Released past the threshold: pin the header fully open, enter the refreshing
                    // state and notify the listener.
                    headerView.setPadding(0, 0, 0, 0);
                    currentState = STATE_REFRESHING;
                    updateHeaderState();
                    if (refreshListener != null) {
                        refreshListener.onComplete();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentState != STATE_REFRESHING) {
                    // Worked example with headerHeight 60 and startY 100: at y 130, dy is 30 and
                    // the padding is -30, so the state stays normal; at y 170 the padding is 10,
                    // so the state becomes release.
                    int dy = (int) event.getY() - startY;
                    int paddingTop = -headerHeight + dy;
                    int firstVisiblePos = getFirstVisiblePosition();
                    // The header follows the finger only when the drag is downward and the list
                    // shows its first row.
                    if (paddingTop > -headerHeight && firstVisiblePos == 0) {
                        // A padding of exactly 0 changes neither state; the switch happens only
                        // once the padding crosses 0 in either direction.
                        if (paddingTop > 0 && currentState == STATE_NORMAL) {
                            currentState = STATE_RELEASE;
                            updateHeaderState();
                        } else if (paddingTop < 0 && currentState == STATE_RELEASE) {
                            currentState = STATE_NORMAL;
                            updateHeaderState();
                        }
                        headerView.setPadding(0, paddingTop, 0, 0);
                        result = true;
                    }
                }
                break;
        }
        if (!result) {
            return super.onTouchEvent(event);
        }
        return result;
    }

    /**
     * Normal plays the up-flip and release plays the down-flip, matching the direction just
     * crossed; refreshing replaces the arrow with the progress bar.
     */
    private void updateHeaderState() {
        switch (currentState) {
            case STATE_NORMAL:
                arrowImage.startAnimation(flipUpAnimation);
                tipText.setText("下拉刷新");
                break;
            case STATE_RELEASE:
                arrowImage.startAnimation(flipDownAnimation);
                tipText.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tipText.setText("正在刷新..");
                break;
        }

    }

    /**
     * Ends a refresh: the header hides again and the next pull can start another.
     */
    public void onRefreshComplete() {
        // Restores the arrow that the refreshing state hid, before updateHeaderState plays the
        // up-flip for normal.
        currentState = STATE_NORMAL;
        headerView.setPadding(0, -headerHeight, 0, 0);
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        updateHeaderState();
    }

    public void setOnRefreshListener(CompleteCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnRefreshListener2(CompleteCallback refreshListener) {

        this.refreshListener2 = refreshListener;
    }

}
