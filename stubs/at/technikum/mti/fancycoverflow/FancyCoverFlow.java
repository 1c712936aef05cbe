/*
 * Replacement for the FancyCoverFlow library, which no registry serves: a cover flow on
 * Android's Gallery. Items away from the centre are scaled down (about a point at scaleDownGravity
 * of their height), rotated, faded and desaturated, the more the further they are, up to the
 * full setting at actionDistance (Integer.MAX_VALUE: half the view's width). A click on the
 * selected item goes to the OnSelectedViewClickListener.
 */
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class FancyCoverFlow extends Gallery {

    public interface OnSelectedViewClickListener {
        void onSelectedViewClick(View selectedView, int position);
    }

    private OnSelectedViewClickListener selectedViewClickListener;
    private float unselectedAlpha = 1;
    private float unselectedSaturation = 1;
    private float unselectedScale = 1;
    private float scaleDownGravity = 0.5f;
    private int maxRotation;
    private int actionDistance = Integer.MAX_VALUE;
    private final Camera camera = new Camera();
    private final Paint paint = new Paint();

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public void setOnSelectedViewClickListener(OnSelectedViewClickListener listener) {
        selectedViewClickListener = listener;
    }

    @Override
    public void setUnselectedAlpha(float alpha) {
        unselectedAlpha = alpha;
    }

    public void setUnselectedSaturation(float saturation) {
        unselectedSaturation = saturation;
    }

    public void setUnselectedScale(float scale) {
        unselectedScale = scale;
    }

    public void setScaleDownGravity(float gravity) {
        scaleDownGravity = gravity;
    }

    public void setMaxRotation(int degrees) {
        maxRotation = degrees;
    }

    public void setActionDistance(int distance) {
        actionDistance = distance;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (position == getSelectedItemPosition() && selectedViewClickListener != null) {
            selectedViewClickListener.onSelectedViewClick(view, position);
            return true;
        }
        return super.performItemClick(view, position, id);
    }

    /** How far the child is from the centre: 0 at the centre, 1 at actionDistance or beyond, negative on the left. */
    private float effect(View child) {
        int distance = actionDistance == Integer.MAX_VALUE ? getWidth() / 2 : actionDistance;
        float offset = (child.getLeft() + child.getWidth() / 2f - getWidth() / 2f) / Math.max(1, distance);
        return Math.max(-1, Math.min(1, offset));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float effect = effect(child);
        float amount = Math.abs(effect);
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1 - amount * (1 - unselectedAlpha));
        float scale = 1 - amount * (1 - unselectedScale);
        float pivotX = child.getWidth() / 2f;
        float pivotY = child.getHeight() * scaleDownGravity;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(-effect * maxRotation);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(pivotX, pivotY);
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float saturation = 1 - Math.abs(effect(child)) * (1 - unselectedSaturation);
        if (saturation == 1) {
            return super.drawChild(canvas, child, drawingTime);
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        int save = canvas.saveLayer(null, paint);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return more;
    }
}
