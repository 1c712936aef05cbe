/*
 * Abstract loading container that stacks a loading, an empty and an error view in a FrameLayout
 * and shows the one matching the state field; the subclass's content view is created on first
 * success. load() moves the state and submits a LoadDataRunnable to the shared executor. Every
 * visibility change goes through postUpdateViews, so updateViews runs via AppUtils.runOnUiThread.
 * Subclasses supply createCustomView and createDataSource.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.fragment2.ExecutorManager;
import com.meldezo.gfclient.util.AppUtils;

public abstract class LoadingPager extends FrameLayout {

	// 0 初始, 1 加载中, 3 空, 4 错误, 5 成功
	int state;
	private View emptyView;
	private View errorView;
	private View loadingView;
	private View customView;

	public LoadingPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public LoadingPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	// 初始化页面,状态为0
	private void initViews() {
		state=0;
		loadingView=createLoadingView();
		if(loadingView!=null){
			addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		emptyView = createEmptyView();
		if(emptyView!=null){
			addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		errorView = createErrorView();
		if(errorView!=null){
			addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	
		// Runs from the constructor, so the loading view shows as soon as the view is built.
		postUpdateViews();
	}

	private void postUpdateViews() {
		AppUtils.runOnUiThread(new UpdateViewsRunnable(this));						

	}

	/**
	 * The loading view covers both 0 and 1, so a fresh pager looks busy before load is called.
	 */
	protected void updateViews() {
		if(loadingView!=null){
			loadingView.setVisibility(state==1||state==0?View.VISIBLE:View.INVISIBLE);
		}
		if(emptyView!=null){
		emptyView.setVisibility(state==3?View.VISIBLE:View.INVISIBLE);
		}
		if(errorView!=null){
		errorView.setVisibility(state==4?View.VISIBLE:View.INVISIBLE);
		}
		// The content view is built lazily, only the first time state 5 is seen; it is then kept
		// as a child and only toggled.
		if (customView == null && state == 5) {
			customView = createCustomView();
			addView(customView, new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		if (customView != null) {
			customView.setVisibility(state == 5 ? View.VISIBLE
					: View.INVISIBLE);
		}
	}

	/**
	 * 加载数据，通过界面状态更新界面显示
	 */
	public void load() {
		// Empty and error count as finished, so a retry starts over from the initial state.
		if (state == 3 || state == 4) {
			state = 0;
		}
		// intercept duplicated loading
		if (state == 0) {
			state = 1;
			// 启动一个异步任务
			ExecutorManager.getSharedExecutor().execute(new LoadDataRunnable(this));
		}
		// Runs even when no task was started, so calling load while loading or after success only
		// refreshes visibility.
		postUpdateViews();
	}

	private View createErrorView() {
		View view = AppUtils.inflateLayout(R.layout.load_error);
		view.findViewById(R.id.bt_retry).setOnClickListener(new ReloadClickListener(this));
		return view;
	}

	private View createEmptyView() {
		View view = AppUtils.inflateLayout(R.layout.load_empty);
		view.findViewById(R.id.bt_next).setOnClickListener(new RetryClickListener(this));
		return view;
	}

	private View createLoadingView() {
		return AppUtils.inflateLayout(R.layout.load_page);
	}

	protected abstract View createCustomView();

	protected abstract PageState createDataSource();

}
