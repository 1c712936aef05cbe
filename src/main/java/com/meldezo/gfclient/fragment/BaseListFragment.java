package com.meldezo.gfclient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.ui.widget.DragListView;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.ui.widget.RefreshCallback;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for paged lists. Subclasses supply the page loads and row views, and this class owns the
 * load page, the list view and the item list.
 */
public abstract class BaseListFragment<T> extends Fragment implements
		RefreshCallback {
	private ViewGroup contentView;
	DragListView listView;
	BaseAdapter adapter;
	LoadPage loadPage;
	List<T> items = new ArrayList<T>();
	

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so the layout root's layout params are not applied.
		contentView = (ViewGroup) inflater.inflate(
				R.layout.layout_list, null);
		
		loadPage = (LoadPage) contentView.findViewById(R.id.load_page);
		
		listView = (DragListView) contentView.findViewById(R.id.list_view);
		adapter = new BaseListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		return contentView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// initialize must run before loadData, because subclasses set state there that the loads
		// read.
		initialize();
		
		loadData();

	}

	/**
	 * Implement this method to handle initialization
	 */
	protected abstract void initialize();

	/**
	 * Load the first page.
	 */
	protected abstract List<T> loadFirstPage();

	/**
	 * Reload the first page with new data.
	 */
	protected abstract List<T> reloadFirstPage();

	/**
	 * Load the next page with new data.
	 */
	protected abstract List<T> loadNextPage();

	/**
	 * Return the title for the empty list
	 */
	protected String getEmptyTitle() {
		return null;
	}

	/**
	 * Return the error text
	 */
	protected String getErrorText() {
		return null;
	}

	/**
	 * Return the hint for the empty list
	 */
	protected String getEmptyHint() {
		return null;
	}

	/**
	 * Return a view for the list item at position, not much different than the
	 * standard adapter
	 */
	protected abstract View getItemView(int position, View view,
			ViewGroup parent);

	/**
	 * Whether paging is enabled
	 */
	protected boolean isPagingEnabled() {
		return true;
	}

	/**
	 * Shows the loading page first. With no network it switches straight to the error page and
	 * queues no task.
	 */
	public void loadData() {
		Logger.log("planck", "order load.......");
		// 0: loading page
		loadPage.setCurrentPage(0);
		if (!NetworkUtils.isNetworkAvailable()) {
            showNetworkError();
		} else {
			PriorityTaskExecutor.getInstance().execute(new LoadDataTask(this));
		}
	}

	public void showServerError() {
		// 2: error page
		this.loadPage.setCurrentPage(2);
		// getErrorText defaults to null unless a subclass overrides it.
		loadPage.setRetryAction(new ServerErrorReloadListener(this), getErrorText());
	}

	public void showEmpty() {
		// 1: empty page
		loadPage.setCurrentPage(1);
		loadPage.setEmptyAction(new EmptyListReloadListener(this),
				getEmptyTitle(), getEmptyHint());
	}
	/**
	 * Shows the network error page
	 */
	public void showNetworkError() {
		// 2: error page
		this.loadPage.setCurrentPage(2);
		loadPage.setRetryAction(new NetworkErrorRetryListener(this),
				AppUtils.getString(R.string.msg_network_connect_fail));
		
		
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh and load-more both run as tasks on the shared executor.
		PriorityTaskExecutor.getInstance().execute(new RefreshListTask(this));
	}

	@Override
	public void onLoadMore() {
		PriorityTaskExecutor.getInstance().execute(new ListLoadTask(this));
	}

	public DragListView getListView() {
		return listView;
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Returns the list itself, not a copy. Changes reach the screen after the adapter is notified.
	 */
	public List<T> getItems() {
		return items;
	}
    
}
