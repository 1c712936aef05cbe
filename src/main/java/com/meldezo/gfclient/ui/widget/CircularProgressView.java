/*
 * The ring is driven by two endless ObjectAnimators, one for the start angle and one for the
 * sweep, each acting through a Property object on this view. The animators start when the view is
 * attached and are cancelled when it is detached. Each setter stores its angle and invalidates, so
 * onDraw reads both current values.
 */
package com.meldezo.gfclient.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meldezo.gfclient.R;

/**
 * An indeterminate progress ring: an arc that turns round while its sweep grows and shrinks.
 */
public class CircularProgressView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float currentGlobalAngle;
	private float currentSweepAngle;
	private ObjectAnimator globalAnimator;
	private ObjectAnimator sweepAnimator;

	public CircularProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		paint.setColor(getResources().getColor(R.color.theme_green));
		// The start angle runs from 0 to 360 over 2000 ms and then starts over, so the arc makes
		// one full turn every two seconds.
		globalAnimator = animator(new GlobalAngleProperty(this, Float.class, "angle"), 360f, 2000);
		sweepAnimator = animator(new SweepAngleProperty(this, Float.class, "arc"), 300f, 800);
		// REVERSE makes the sweep grow from 0 to 300 in 800 ms and then shrink back over the next
		// 800 ms, rather than jumping back to 0.
		sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
	}

	private ObjectAnimator animator(android.util.Property<CircularProgressView, Float> property, float end, long duration) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, 0f, end);
		animator.setDuration(duration);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		return animator;
	}

	public float getCurrentGlobalAngle() {
		return currentGlobalAngle;
	}

	public void setCurrentGlobalAngle(float angle) {
		currentGlobalAngle = angle;
		invalidate();
	}

	public float getCurrentSweepAngle() {
		return currentSweepAngle;
	}

	public void setCurrentSweepAngle(float angle) {
		currentSweepAngle = angle;
		invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		globalAnimator.start();
		sweepAnimator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Both animators repeat forever, so they are cancelled here, or they would keep running
		// after the view has left the window.
		globalAnimator.cancel();
		sweepAnimator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The inset of 6 matches the stroke width, so the stroke, which is centred on the oval's
		// edge, stays inside the view.
		bounds.set(6, 6, getWidth() - 6, getHeight() - 6);
		// The extra 30 degrees means a visible arc remains when the sweep is 0, so the drawn
		// length moves between 30 and 330 degrees.
		canvas.drawArc(bounds, currentGlobalAngle, currentSweepAngle + 30, false, paint);
	}
}
