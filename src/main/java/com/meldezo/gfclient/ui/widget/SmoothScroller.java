/*
 * Moves a value from a start position to an end position in fixed-size steps posted on a Handler,
 * calling a ScrollAction back at each step.
 */
package com.meldezo.gfclient.ui.widget;

import android.os.Handler;

public class SmoothScroller {
    private Handler handler;
    static int defaultStepSize = 50;
    static int defaultDuration = 25;

    public SmoothScroller(Handler handler){
        this.handler = handler;
    }

    public void smoothScroll(int startPosition, int endPosition, ScrollAction action) {
        int distance;
        int delta;
        int runDelay;
        int nextPosition;
        if (startPosition == endPosition) {
            action.onComplete();
        } else {
            distance = Math.abs(endPosition - startPosition);
            delta = endPosition - startPosition >= 0 ? 1 : -1;
            runDelay = action.getDuration();
            // nextPosition first holds the step size and then the next position. From 120 to 0
            // with size 50, the steps land at 70, 20 and 0, and the last step takes 20/50 of the
            // delay.
            nextPosition = action.getStepSize();
            int nextDelta;
            if (distance >= nextPosition) {
                int nextPos = startPosition + delta * nextPosition;
                nextDelta = delta * nextPosition;
                nextPosition = nextPos;
            } else {
                // last, shorter step: scale the delay by the remaining distance
                runDelay = (int) ((float) distance / (float) nextPosition * (float) runDelay);
                nextDelta = endPosition - startPosition;
                nextPosition = endPosition;
            }

            // Only the first call of a run sees step -1, since ScrollStep advances the count
            // before it recurses.
            if (action.getStep() < 0) {
                action.onStart();
            }

            this.handler.postDelayed(new ScrollStep(this, action, nextPosition, nextDelta, runDelay, endPosition), runDelay);
        }

    }
}
