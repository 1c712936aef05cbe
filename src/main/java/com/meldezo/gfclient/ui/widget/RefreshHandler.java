/*
 * Runs one tick of PullToRefreshLayout's spring-back for each message the timer posts. It
 * recomputes moveSpeed and, when the user is not touching, handles states 2 and 4 at their
 * distances. It then moves the pulled distance toward zero, clamps any overshoot, and stops the
 * timer once nothing is left.
 */
package com.meldezo.gfclient.ui.widget;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler{
    final PullToRefreshLayout layout;

    RefreshHandler(PullToRefreshLayout layout){
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        // the further the view is pulled, the faster it springs back
        layout.moveSpeed = (float) (8 + 5 * Math.tan(Math.PI / layout.getMeasuredHeight() / 2.0D * (layout.pullDownY + Math.abs(layout.pullUpY))));
        if (!layout.isTouching) {
            // In state 2 the pull-down distance is set to refreshDist once it reaches it, and in
            // state 4 the pull-up distance is set to loadMoreDist; either case stops the timer.
            if (layout.state == 2 && layout.pullDownY <= layout.refreshDist) {
                layout.pullDownY = layout.refreshDist;
                layout.timer.stopTimer();
            } else if (layout.state == 4 && -layout.pullUpY <= layout.loadMoreDist) {
                layout.pullUpY = -layout.loadMoreDist;
                layout.timer.stopTimer();
            }
        }

        // pullDownY is positive when pulled down and pullUpY is negative when pulled up; each tick
        // shrinks the active one by moveSpeed.
        if (layout.pullDownY > 0.0F)
            layout.pullDownY -= layout.moveSpeed;
        else if (layout.pullUpY < 0.0F)
            layout.pullUpY += layout.moveSpeed;
        // A value that passes zero is clamped to zero. States 2 and 4 are kept, and any other
        // state goes to 0.
        if (layout.pullDownY < 0.0F) {
            layout.pullDownY = 0.0F;
            layout.pullDownView.clearAnimation();
            if (layout.state != 2 && layout.state != 4)
                layout.setState(0);
            layout.timer.stopTimer();
            layout.requestLayout();
        }
        if (layout.pullUpY > 0.0F) {
            layout.pullUpY = 0.0F;
            layout.pullUpView.clearAnimation();
            if (layout.state != 2 && layout.state != 4)
                layout.setState(0);
            layout.timer.stopTimer();
            layout.requestLayout();
        }
        layout.requestLayout();
        if (layout.pullDownY + Math.abs(layout.pullUpY) == 0.0F) {
            layout.timer.stopTimer();
        }
    }
}
