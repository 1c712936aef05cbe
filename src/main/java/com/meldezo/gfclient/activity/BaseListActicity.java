/*
 * Generic list screen with a title bar and back arrow. Its list lives in a BaseListFragmentAdapter
 * fragment placed in fragment_container. Subclasses supply the title, the row views and the
 * first-page, reload and next-page loaders. The accessors below return the fragment's list view,
 * adapter and items.
 */
package com.meldezo.gfclient.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.ui.widget.DragListView;

import java.util.List;

public abstract class BaseListActicity<T> extends ParentActivity {
    private TextView titleView;
    private ViewGroup container;
    private BaseListFragmentAdapter listFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base_list);
        titleView = (TextView) findViewById(R.id.center_text);
        container = (ViewGroup) findViewById(R.id.list_layout);
        View backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BaseListBackClickListener(this));
        titleView.setText(getTitleText());

        listFragment = new BaseListFragmentAdapter(this);
        // The accessors read listFragment, which is assigned here. The commit is asynchronous, so
        // the fragment's views may not exist until the transaction runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, listFragment).commit();
    }

    protected boolean isPagingEnabled() {
        // Returns true by default; subclasses may override it to return false.
        return true;
    }

    protected abstract String getTitleText();

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    protected abstract List<T> loadNextPage();

    protected abstract List<T> reloadFirstPage();

    protected abstract List<T> loadFirstPage();

    protected abstract void initialize();

    public void onBack(View view) {
        finish();
    }

    public DragListView getListView() {
        return listFragment.getListView();
    }

    public BaseAdapter getListAdapter() {
        return listFragment.getAdapter();
    }

    public List<T> getListData() {
        return listFragment.getItems();
    }

    public void refreshList() {
        listFragment.loadData();
    }
}
