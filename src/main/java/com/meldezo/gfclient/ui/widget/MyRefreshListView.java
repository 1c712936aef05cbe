/*
 * ListView with a pull-down header, a RefreshFooter and a load-more footer from load_more.
 * onTouchEvent moves the header and footer state codes on drag and release. The load-more button
 * calls refreshListener.onLoadMore, guarded by loadingMore. Every touch event still reaches
 * ListView afterwards, so normal scrolling is kept.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

public class MyRefreshListView extends ListView implements View.OnClickListener {
	PullDownHeader header;
	RefreshFooter footer;
	private int downY;
	AsyncRefreshCallback refreshListener;
	public View loadingIndicator;
	public View footerView;
	public View loadMoreButton;
	TextView footerText;
	boolean loadingMore = false;
	public MyRefreshListView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	public MyRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * The order fixes the footers: RefreshFooter's view sits above the load-more view at the end
	 * of the list.
	 */
	public void initViews() {
		header = new PullDownHeader(this, getContext());
		addHeaderView(header.headerView);
		footer=new RefreshFooter(this, getContext());
		addFooterView(footer.view);
		footerView=View.inflate(AppUtils.getAppContext(),R.layout.load_more, null);
		this.addFooterView(footerView);
		loadMoreButton=footerView.findViewById(R.id.bt_loadmore);
		loadingIndicator=footerView.findViewById(R.id.bt_loading);
		footerText=(TextView) footerView.findViewById(R.id.et_loadmoring);
		loadMoreButton.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// downY is reset after each move, so offY is the step since the last move, not the
			// total drag: going from y=100 to 112 passes 12 to onPull.
			int offY = y - downY;

			// header state: 1 normal, 2 pulling, 8 refreshing
			if (offY > 0 && header.state == 1
					&& this.getFirstVisiblePosition() == 0) {
				header.state = 2;
				header.resetState();
			}
			if (header.state == 2) {
				header.onPull(offY);
			}
			
			Logger.log("myview2", getLastVisiblePosition()+"..."+getCount());
			downY = y;
			break;
		case MotionEvent.ACTION_UP:
			// Releasing while pulling starts a refresh only if the list is still at its top;
			// otherwise the header goes back to normal.
			if (header.state == 2) {
				if (this.getFirstVisiblePosition() == 0) {
					header.state = 8;
					header.scrollToTop(new ShowHeaderRunnable(this));
				} else {
					header.state = 1;
				}
			}
			if (footer.state == 4) {
				footer.show();
				// Moves the selection to the end of the list so the footer just shown is in view.
				this.setSelection(getAdapter().getCount());
				footer.state = 8;
				Logger.log("myview2", footer.state+"");

				footer.runOrPost(new HideFooterRunnable(this));
				

			}

			break;

		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
	public void setOnRefreshListener(AsyncRefreshCallback listener) {
		this.refreshListener = listener;

	}
	
	public void setHeadBackgroundDrawable(Drawable  background){
		header.headerView.setBackgroundDrawable(background);

	}
	public void setFootBackgroundDrawable(Drawable  background){
		footer.view.setBackgroundDrawable(background);

	}
	@Override
	public void onClick(View v) {
		
		// loadingMore blocks repeat taps, and nothing in this class sets it back to false;
		// refreshListener must be set first, since it is used without a null check.
		if(!loadingMore ){
			loadingIndicator.setVisibility(View.VISIBLE);
			loadMoreButton.setVisibility(View.INVISIBLE);
			footerText.setVisibility(View.INVISIBLE);
			loadingMore = true;
			
			refreshListener.onLoadMore(new ResetFooterRunnable(this));

		}
		
		
	}
	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		super.setOnItemClickListener(new HeaderAwareItemClickListener(this, listener));
		
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		 // The adapter must not be null; an empty adapter at set time hides the whole list, and
		 // this class never makes it visible again.
		 if(adapter.getCount()==0){
			 setVisibility(View.INVISIBLE);
		 }
	} 
	
	
}
