/*
 * Moves a head, content and foot together with the finger. dispatchTouchEvent turns drags into
 * pull distances and a state, then requests layout, and onLayout places the three children from
 * those distances. On release the listener is told to refresh or load, and the RefreshTimer that
 * holds this layout is started.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds three children: a head, the content (a PullChecker) and a foot. Pulling the content down
 * past the head's height and releasing calls onRefresh; pulling it up past the foot's height calls
 * onLoadMore. refreshFinish lets it spring back.
 */
public class PullToRefreshLayout extends FrameLayout {
	// 0 idle, 1 release to refresh, 2 refreshing, 3 release to load, 4 loading, 5 done
	int state;
	float pullDownY;
	float pullUpY;
	float refreshDist;
	float loadMoreDist;
	float moveSpeed = 8;
	boolean isTouching;
	RefreshTimer timer = new RefreshTimer(this, new RefreshHandler(this));
	View pullDownView;
	View pullUpView;
	private View content;
	private PullRefreshListener listener;
	private float lastY;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(PullRefreshListener listener) {
		this.listener = listener;
	}

	void setState(int state) {
		this.state = state;
	}

	public void refreshFinish() {
		setState(5);
		timer.startTimer(5);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			isTouching = true;
			timer.stopTimer();
			break;
		case MotionEvent.ACTION_MOVE:
			// The content moves half as far as the finger: a 40 px drag adds 20 px to the pull.
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			PullChecker checker = (PullChecker) content;
			// A pull already under way is continued first, so dragging back past zero stops at 0
			// instead of switching to the other direction.
			if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && checker.canPullDown())) {
				pullDownY = Math.max(0, pullDownY + dy);
			} else if (pullUpY < 0 || (dy < 0 && checker.canPullUp())) {
				pullUpY = Math.min(0, pullUpY + dy);
			} else {
				break;
			}
			// Only states 0, 1 and 3 are worked out again, so refreshing, loading and done survive
			// further drags. With a 100 px head, pullDownY 120 gives state 1.
			if (state < 2 || state == 3) {
				setState(pullDownY >= refreshDist ? 1 : -pullUpY >= loadMoreDist ? 3 : 0);
			}
			requestLayout();
			// Returning here without calling super keeps the move event from the children while
			// pulling.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isTouching = false;
			if (listener != null && state == 1) {
				setState(2);
				listener.onRefresh(this);
			} else if (listener != null && state == 3) {
				setState(4);
				listener.onLoadMore(this);
			}
			timer.startTimer(5);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		pullDownView = getChildAt(0);
		content = getChildAt(1);
		pullUpView = getChildAt(2);
		refreshDist = pullDownView.getMeasuredHeight();
		loadMoreDist = pullUpView.getMeasuredHeight();
		// top is the net pull; the head is laid out just above it and the foot just below the
		// content, each at its measured height.
		int top = (int) (pullDownY + pullUpY);
		int bottom = top + content.getMeasuredHeight();
		pullDownView.layout(0, top - (int) refreshDist, r - l, top);
		content.layout(0, top, r - l, bottom);
		pullUpView.layout(0, bottom, r - l, bottom + (int) loadMoreDist);
	}
}
