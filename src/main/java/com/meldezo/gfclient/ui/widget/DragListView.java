/*
 * The constructor inflates the header and the footer and hides the header with a negative top
 * padding equal to its measured height. onTouchEvent follows a drag that begins at the top of the
 * list and moves the header down by half the finger's travel. On release, SmoothScrollTask
 * animates that padding on a shared timer and then runs either RefreshTask or ResetDragStateTask.
 * The public completion and footer methods pass their work through AppUtils.runOnUiThread, so they
 * are never the ones that touch the views.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * List with a pull-down refresh header and a paging footer. Pulling the header fully out and
 * releasing calls onRefresh; a tap on the footer calls onLoadMore. The owner reports back through
 * onRefreshComplete and setFooterState / onLoadMoreComplete, from any thread.
 */
public class DragListView extends ListView implements View.OnClickListener {
	/**
	 * A single daemon Timer serves every instance, so all scroll animations run on one background
	 * thread, and that thread does not keep the process alive.
	 */
	private static final Timer timer = new Timer(true);

	View headerView;
	ImageView headerIconView;
	ProgressBar headerProgressView;
	TextView headerTipText;
	TextView headerTimeView;
	int headerHeight;
	private View footerView;
	private ProgressBar footerProgressView;
	private TextView footerText;
	private HeaderState headerState;
	private FooterState footerState;
	private RefreshCallback listener;
	/**
	 * -1 means no drag has started. It is set on the first move at the top of the list and cleared
	 * on up or cancel.
	 */
	private int startY = -1;
	private int pullPadding;

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerView = View.inflate(context, R.layout.header_refresh2, null);
		headerIconView = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerProgressView = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
		headerTipText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		headerTimeView = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		// Unspecified measure specs give the header's natural height before it is attached, and
		// that height is the amount hidden above the list.
		headerView.measure(0, 0);
		headerHeight = headerView.getMeasuredHeight();
		addHeaderView(headerView, null, false);
		footerView = View.inflate(context, R.layout.lv_data_foot, null);
		footerProgressView = (ProgressBar) footerView.findViewById(R.id.foot_progress);
		footerText = (TextView) footerView.findViewById(R.id.foot_text);
		footerView.setOnClickListener(this);
		addFooterView(footerView, null, false);
		setHeaderState(HeaderState.LV_NORMAL);
		setFooterState(FooterState.LV_NORMAL);
	}

	public void setOnRefreshListener(RefreshCallback listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// During a refresh, drags are ignored and every event goes straight to the ListView.
		if (headerState != HeaderState.LV_LOADING) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// The start point is taken only when the first row is visible, so a pull that
				// begins lower down starts counting once the list reaches its top.
				if (startY < 0 && getFirstVisiblePosition() == 0) {
					startY = (int) ev.getY();
				}
				int dy = ((int) ev.getY() - startY) / 2;
				if (startY >= 0 && dy > 0) {
					// the header follows half the finger's way down
					pullPadding = dy - headerHeight;
					headerView.setPadding(0, pullPadding, 0, 0);
					setHeaderState(pullPadding >= 0 ? HeaderState.LV_RELEASE_REFRESH : HeaderState.LV_PULL_REFRESH);
					// The event is consumed so that the list does not scroll while the header is
					// being pulled.
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				if (headerState == HeaderState.LV_RELEASE_REFRESH) {
					// Scrolls from the current padding to 0, where the header is fully shown, and
					// then refreshes.
					smoothScroll(pullPadding, 0, 1, new RefreshTask(this));
				} else if (headerState == HeaderState.LV_PULL_REFRESH) {
					// A pull that was not far enough slides back to -headerHeight, hiding the
					// header again.
					smoothScroll(pullPadding, -headerHeight, 1, new ResetDragStateTask(this));
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/** Moves the header's top padding from begin to end, then runs onFinish on the UI thread. */
	void smoothScroll(int begin, int end, int velocity, Runnable onFinish) {
		// The task starts at once and repeats every 10 ms. end > begin tells it which direction to
		// move.
		timer.schedule(new SmoothScrollTask(this, velocity, begin, end > begin, end, onFinish), 0, 10);
	}

	/** Shows the header loading and asks the listener for fresh data. */
	public void refresh() {
		setHeaderState(HeaderState.LV_LOADING);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	public void onRefreshComplete() {
		AppUtils.runOnUiThread(new RefreshDoneRunnable(this));
		AppUtils.postDelayed(new DelayedScrollRunnable(this, System.currentTimeMillis()), 500);
	}

	void onScrollBackFinished() {
		headerTimeView.setText("最后更新: " + new SimpleDateFormat("HH:mm").format(new Date()));
		post(new ResetDragStateTask(this));
	}

	/** Any state puts header and footer back to normal, as a new load starts. */
	public void setRefreshState(int state) {
		// The state argument is not read, so every call resets both views.
		AppUtils.runOnUiThread(new ResetStatesRunnable(this));
	}

	void setHeaderState(HeaderState state) {
		headerState = state;
		boolean loading = state == HeaderState.LV_LOADING;
		headerIconView.setVisibility(loading ? View.GONE : View.VISIBLE);
		headerProgressView.setVisibility(loading ? View.VISIBLE : View.GONE);
		// The arrow is turned 180 degrees only in the release state, showing that letting go will
		// refresh.
		headerIconView.setRotation(state == HeaderState.LV_RELEASE_REFRESH ? 180 : 0);
		headerTipText.setText(loading ? "正在刷新..." : state == HeaderState.LV_RELEASE_REFRESH ? "松开刷新" : "下拉刷新");
		// A refresh shows the whole header. The normal state hides it. The two pull states keep
		// the padding that onTouchEvent set.
		if (loading) {
			headerView.setPadding(0, 0, 0, 0);
		} else if (state == HeaderState.LV_NORMAL) {
			headerView.setPadding(0, -headerHeight, 0, 0);
		}
	}

	/** 0: no more pages; 1: the page is done, ready for the next; else ready. */
	public void setFooterState(int state) {
		AppUtils.runOnUiThread(new FooterStateRunnable(this, state));
	}

	public void onLoadMoreComplete(int state) {
		setFooterState(state);
	}

	void setFooterState(FooterState state) {
		footerState = state;
		footerProgressView.setVisibility(state == FooterState.LV_LOADING ? View.VISIBLE : View.GONE);
		footerText.setText(state == FooterState.LV_LOADING ? "正在加载..." : state == FooterState.LV_OVER ? "加载完毕"
				: state == FooterState.LV_NOMORE ? "没有更多了" : "点击加载更多");
	}

	public void hideFooterView() {
		AppUtils.runOnUiThread(new Runnable() {
			public void run() {
				removeFooterView(footerView);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The footer reacts to taps only in the normal state, and it switches to loading before
		// onLoadMore is called, so further taps during a load do nothing.
		if (footerState == FooterState.LV_NORMAL && listener != null) {
			setFooterState(FooterState.LV_LOADING);
			listener.onLoadMore();
		}
	}
}
