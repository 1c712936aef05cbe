/*
 * Callbacks and settings for one SmoothScroller run. The step count starts at -1, so only the
 * first smoothScroll call fires onStart.
 */
package com.meldezo.gfclient.ui.widget;

public abstract class ScrollAction {
    private int step = -1;

    public abstract void onStep(int position, int delta, int duration);

    public void advance() {
        this.step++;
    }

    public int getStep() {
        return this.step;
    }

    public int getDuration() {
        return SmoothScroller.defaultDuration;
    }

    public int getStepSize() {
        return SmoothScroller.defaultStepSize;
    }

    public void onStart() {
    }

    public void onComplete() {
    }
}
