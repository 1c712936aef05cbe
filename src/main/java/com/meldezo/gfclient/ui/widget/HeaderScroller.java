/*
 * Scroll action that sets PullDownHeader's top padding at each step and runs onEnd at completion.
 * Its step delay is a sixth of the default: 25 / 6 = 4 ms.
 */
package com.meldezo.gfclient.ui.widget;

class HeaderScroller extends ScrollAction{
    final PullDownHeader header;
    private final Runnable onEnd;

    HeaderScroller(PullDownHeader header, Runnable onEnd){
        this.header = header;
        this.onEnd = onEnd;
    }

    @Override
    public void onStep(int nextPosition, int nextDelta, int duration) {
        header.setTopPadding(nextPosition);
    }

    @Override
    public void onComplete() {
        onEnd.run();
    }

    @Override
    public int getDuration() {
        return super.getDuration() / 6;
    }
}
