/*
 * Exposes a progress view's current sweep angle as a Float property, so property-based animators
 * can read and write it through get and set.
 */
package com.meldezo.gfclient.ui.widget;

import android.util.Property;

class SweepAngleProperty extends Property<CircularProgressView, Float> {
    final CircularProgressView target;

    SweepAngleProperty(CircularProgressView target, Class<Float> type, String name) {
        super(type, name);
        this.target = target;
    }

    @Override
    public Float get(CircularProgressView object) {
        return getSweepAngle(object);
    }

    @Override
    public void set(CircularProgressView object, Float value) {
        setSweepAngle(object, value);
    }

    public Float getSweepAngle(CircularProgressView object) {
        return object.getCurrentSweepAngle();
    }

    public void setSweepAngle(CircularProgressView object, Float value) {
        object.setCurrentSweepAngle(value);
    }
}
