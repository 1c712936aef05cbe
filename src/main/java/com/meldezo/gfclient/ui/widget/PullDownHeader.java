/*
 * Drives a pull-to-refresh header for MyRefreshListView through its top padding. The header is
 * measured once and parked above view by a negative padding equal to its height. onPull adds the
 * pulled distance and flips the arrow when the direction changes, while scrollToTop animates the
 * padding through SmoothScroller. startRefresh hands the list's refreshListener a completion
 * runnable, and resetState clears the pull state for the next gesture.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldezo.gfclient.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class PullDownHeader {
    public View headerView;
    public ProgressBar progressBar;
    public ImageView arrowView;
    public TextView statusText;
    public TextView timeText;
    public int state;
    /**
     * True while an arrow rotation is in progress. rotateArrow ignores new requests until this is
     * cleared, for instance by resetState.
     */
    boolean animating;
    private boolean flipped;
    /**
     * The total distance pulled so far, summed from onPull deltas.
     */
    public int offset;
    public SmoothScroller scroller;
    private int hiddenOffset;
    // 日期格式化
    SimpleDateFormat dateFormat ;

    final MyRefreshListView listView;
    public PullDownHeader(MyRefreshListView listView, Context context){
        this.listView = listView;
        init(context);
    }

    public void init(Context context) {
        headerView = View.inflate(context, R.layout.header_refresh2, null);

        progressBar = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
        arrowView = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
        statusText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
        timeText = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);

        state = 1;
        // Measuring with zero (unspecified) specs gives the header's natural height, which becomes
        // the hidden offset.
        headerView.measure(0, 0);
        hiddenOffset = -headerView.getMeasuredHeight();

        setTopPadding(hiddenOffset);

        dateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The Handler binds to the looper of the thread creating this header, so scroll steps run
        // on that thread.
        scroller = new SmoothScroller(new Handler());

        // 设置更新时间
        timeText.setText("最后更新时间:"+dateFormat.format(new Date()));
    }

    public void setTopPadding(int top){
        headerView.setPadding(0, top, 0, 0);
    }

    public void scrollToTop(Runnable onEnd) {
        rotateArrow(0, 180);
        // Steps the top padding from offset down to 0 through HeaderScroller.
        scroller.smoothScroll(offset, 0, new HeaderScroller(this, onEnd));
    }

    public void startRefresh(Runnable onRefreshDone){
        arrowView.clearAnimation();
        arrowView.setVisibility(View.INVISIBLE);

        // Without a listener, the refresh completes at once. Otherwise, completion waits until the
        // listener runs the wrapper.
        if (listView.refreshListener == null) {
            onRefreshDone.run();
        } else {
            statusText.setText("正在刷新");
            progressBar.setVisibility(View.VISIBLE);
            listView.refreshListener.onRefresh(new HeaderRefreshDoneRunnable(this, onRefreshDone));
        }
    }

    protected void onRefreshDone() {

    }

    public void resetHeader(){
        setTopPadding(hiddenOffset);
    }

    public void rotateArrow(int from, int to) {
        if (!animating) {
            animating = true;
            RotateAnimation a = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            a.setDuration(400L);
            a.setFillAfter(true);
            a.setAnimationListener(new ArrowAnimationListener(this));
            arrowView.startAnimation(a);
        }
    }

    public void onPull(int dy) {
        offset += dy;
        // The padding is hiddenOffset plus offset: an 80-pixel header pulled 50 pixels gets
        // padding -30, so 50 pixels show.
        setTopPadding(offset + hiddenOffset);
        // flipped limits rotations to one per change of pull direction.
        if ((dy > 0) && (!flipped)) {
            rotateArrow(180, 360);
            flipped = true;
        }

        if ((dy < 0) && (flipped)) {
            rotateArrow(0, 180);
            flipped = false;
        }
    }

    public void resetState() {
        offset = 0;
        statusText.setText("释放刷新");
        arrowView.setVisibility(View.VISIBLE);
        animating = false;
        flipped = false;
    }

}
