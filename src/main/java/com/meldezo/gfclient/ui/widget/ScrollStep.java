/*
 * One delayed step of a SmoothScroller run. It advances the action's step count, reports this
 * step's position, delta and delay, then asks the scroller to continue from that position toward
 * the target. The run ends in onComplete when the two meet.
 */
package com.meldezo.gfclient.ui.widget;

class ScrollStep implements Runnable {
    private final int duration;
    private final ScrollAction action;
    private final int nextPosition;
    private final int target;
    private final int nextDelta;
    final SmoothScroller scroller;


    ScrollStep(SmoothScroller scroller,ScrollAction action, int nextPosition, int nextDelta, int duration, int target) {
        this.scroller = scroller;
        this.action = action;
        this.nextPosition = nextPosition;
        this.nextDelta = nextDelta;
        this.duration = duration;
        this.target = target;
    }

    @Override
    public void run() {
        action.advance();
        action.onStep(nextPosition, nextDelta, duration);
        this.scroller.smoothScroll(nextPosition, target, action);
    }
}
