/*
 * Draws a vertical strip of the letters A to Z and # in equal-height rows, and maps touches on it
 * to a letter. While a finger is down or moving, each change of row highlights that letter, shows
 * it in an optional text view and passes it to the listener. Lifting the finger clears the
 * highlight and hides the text view. Drawing and touch mapping both split the view's height into
 * letters.length rows.
 */
package com.meldezo.gfclient.ui.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meldezo.gfclient.R;

public class SideBar extends View {

    /**
     * Public and static, so every instance shares these 27 entries.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};

    /**
     * Index of the highlighted row, or -1 when no letter is chosen.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    private TextView mTextDialog;

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public SideBar(Context context) {
        super(context);

    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height captured at the first draw and again whenever it changes, so rows are spaced by the
     * same height that touches are mapped against.
     */
    private Integer cachedHeight = null;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (cachedHeight == null || cachedHeight != getHeight()) {
            cachedHeight = getHeight();
        }

        int height = cachedHeight;
        int width = getWidth();
        // Integer division: a 550 px view gives 27 rows of 20 px, leaving 10 px unused at the
        // bottom.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.BLUE);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(20);
            if (i == choose) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // Each letter's baseline sits at the bottom of its row, so row 0 draws at y =
            // singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // reset clears the colour, typeface and fake bold, so a highlight does not carry into
            // the next letter; that is why every style is set again on each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float y = ev.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Maps y to a row the same way drawing does: y = 95 in a 540 px view gives 95 / 540 * 27 =
        // 4.75, truncated to row 4, letter E.
        final int c = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                // Lifting restores a white background, clears the highlight and hides the letter
                // view.
                setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(INVISIBLE);
                }
                break;

            // Every action other than up lands here, so down and move both show the pressed
            // background.
            default:
                setBackgroundResource(R.drawable.sidebar_background);
                // The listener fires only when the row changes, not on every move within one row.
                if (oldChoose != c) {
                    // Rows outside 0 to 26, from a finger dragged well past the strip's ends, are
                    // ignored, and the previous letter stays chosen.
                    if (c >= 0 && c < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetter(letters[c]);
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(letters[c]);
                            mTextDialog.setVisibility(VISIBLE);
                        }

                        choose = c;
                        invalidate();
                    }
                }

                break;
        }
        // Always returning true keeps the rest of the gesture, including the up, coming to this
        // view.
        return true;
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

}
