/*
 * Exposes a progress view's current global angle as a Float property, so property-based animators
 * can read and write it through get and set.
 */
package com.meldezo.gfclient.ui.widget;

import android.util.Property;

class GlobalAngleProperty extends Property<CircularProgressView,Float>{
    final CircularProgressView target;

    GlobalAngleProperty(CircularProgressView target,Class<Float> type,String name){
        super(type, name);
        this.target = target;
    }

    @Override
    public Float get(CircularProgressView object) {
        return getGlobalAngle(object);
    }

    @Override
    public void set(CircularProgressView object, Float value) {
        setGlobalAngle(object, value);
    }

    public Float getGlobalAngle(CircularProgressView object) {
        return object.getCurrentGlobalAngle();
    }

    public void setGlobalAngle(CircularProgressView object, Float value) {
        object.setCurrentGlobalAngle(value);
    }
}
