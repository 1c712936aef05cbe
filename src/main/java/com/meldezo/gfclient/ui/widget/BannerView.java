/*
 * Builds an auto-scrolling ad banner on a ViewPager. getView wraps the pager in an inflated
 * layout, adds one indicator dot per page, attaches the adapter and jumps to a middle position
 * before starting the timer. Auto-scroll is a loop: a delayed runnable bumps currentPosition, and
 * a handler shows that page and schedules the next run. Touching pauses the loop, lifting resumes
 * it, and detaching the view clears every pending callback. The adapter, page listener and touch
 * listener read the package-private fields directly.
 */
package com.meldezo.gfclient.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.AdBean;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak", "ViewConstructor"})
public class BannerView extends ViewPager {

    // Number of pages and dots shown, capped at five. It stays 1 when ads is null and becomes 0
    // for an empty list.
    int pageCount = 1;

    Context context;
    List<AdBean> ads;
    private View rootView;
    private LinearLayout bannerContainer;
    private LinearLayout dotsLayout;
    private BannerAdapter adapter;
    // Package-private so the touch listener can call it; when null, taps are ignored.
    OnAdClickListener clickListener;

    private AutoScrollTask scrollTask;
    // Delay in milliseconds between auto-scroll steps.
    private int scrollInterval = 3000;

    // Where the current gesture went down, compared against each move to decide whether the
    // gesture is horizontal.
    private int downX, downY;

    // Created on the constructing thread's looper, which both runs the scroll task and receives
    // its messages.
    Handler handler = new BannerHandler(this);
    // Virtual page index shared with the scroll task, handler and page listener. It is far larger
    // than pageCount and maps to an ad by modulo.
    int currentPosition;

    public BannerView(Context context, List<AdBean> ads,OnAdClickListener clickListener) {
        super(context);
        this.context = context;
        this.ads = ads;
        this.clickListener = clickListener;
        init();
    }

    // Must run before any page or dot is built, since both depend on pageCount.
    private void init() {
        if (ads != null) {
            if (ads.size() >= 5) {
                pageCount = 5;
            } else {
                pageCount = ads.size();
            }
        }
        scrollTask = new AutoScrollTask(this);
        setOnPageChangeListener(new BannerPageChangeListener(this));
    }

    //添加指示器容器
    List<View> dots;

    // Replaces any existing dots with pageCount new 6dp squares. The first dot is focused to match
    // the start position, which is a multiple of pageCount. Every dot but the last gets 4dp on
    // both sides; the last gets 4dp on its left only.
    public void addDots(LinearLayout dotsLayout) {
        dotsLayout.removeAllViews();
        dots = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            View view = new View(AppUtils.getAppContext());
            if (i == 0) {
                view.setBackgroundResource(R.drawable.dot_focus);
            } else {
                view.setBackgroundResource(R.drawable.dot_normal);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(6), AppUtils.dpToPx(6));
            if (i == pageCount - 1) {
                layoutParams.setMargins(AppUtils.dpToPx(4), 0, 0, 0);
            } else {
                layoutParams.setMargins(AppUtils.dpToPx(4), 0, AppUtils.dpToPx(4), 0);
            }
            view.setLayoutParams(layoutParams);
            dotsLayout.addView(view);
            dots.add(view);
        }
    }


    // Each call posts one more delayed run; the handler calls this after every step, so the loop
    // continues until stopAutoScroll.
    public void startAutoScroll() {
        handler.postDelayed(scrollTask, scrollInterval);
    }

    // Passing null removes every pending runnable and message of this handler, which breaks the
    // scroll loop.
    public void stopAutoScroll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    //停止滚动
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch down pauses auto-scroll and lifting the finger, or a parent taking the gesture,
        // resumes it. Moves decide whether parents may take over the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 请求父控件及祖宗控件不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Removing pending runs keeps the pager from switching pages under the user's
                // finger.
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a move of 30 px across and 10 px down counts as horizontal, so the
                // pager keeps the gesture. A move of 10 px across and 30 px down lets a parent
                // take it.
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();

                // 横向移动, 让父控件和祖宗控件不要拦截事件
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else { //否则
                    // 让父控件和祖宗控件拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The base dispatch runs for every action, so the pager's own swiping still sees each
        // event.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping first means no queued scroll step runs after the view has left the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    // Builds a fresh root layout around this pager on each call, so any earlier parent is detached
    // first; a view can have only one parent.
    public View getView() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // With no ads, only the pager and its single default page are shown: no dots, no start
        // position and no auto-scroll.
        if (ads == null || ads.size() == 0) {
            rootView = View.inflate(context, R.layout.banner_view, null);
            bannerContainer = (LinearLayout) rootView.findViewById(R.id.banner_view);
            bannerContainer.removeAllViews();
            bannerContainer.addView(this);

            // The adapter is created once; later calls just tell it the data may have changed.
            if(adapter == null){
                adapter = new BannerAdapter(this);
                this.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        } else {
            rootView = View.inflate(context, R.layout.banner_view, null);
            bannerContainer = (LinearLayout) rootView.findViewById(R.id.banner_view);
            dotsLayout = (LinearLayout) rootView.findViewById(R.id.dots_layout_banner);
            // Dots must exist before setCurrentItem below, because the page listener it triggers
            // indexes into them.
            addDots(dotsLayout);

            bannerContainer.removeAllViews();
            bannerContainer.addView(this);

            if(adapter == null){
                adapter = new BannerAdapter(this);
                this.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }

            // pageCount times 1000 is the middle of the adapter's pageCount times 2000 pages. With
            // five ads that is 5000, which shows ad 0 and dot 0.
            currentPosition = pageCount * 1000;
            Logger.log("info", "getView==当前坐标==>" + currentPosition);
            setCurrentItem(currentPosition); //设置初始位置
            startAutoScroll(); //开始滚动
        }
        return rootView;
    }
}
