/*
 * Draws a vertical strip of the letters A to Z followed by "#", and maps the finger's height on
 * the strip to one of them. dispatchTouchEvent turns each touch position into an index into
 * LETTERS and stores it in selectedIndex. It reports the letter to the listener and shows it in an
 * optional hint TextView. onDraw reads selectedIndex to highlight that cell. Lifting the finger
 * clears the selection and hides the hint.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class SideBar extends View {
    /**
     * Top-to-bottom cell order; both the touch mapping and the drawing divide the view height by
     * this array's length.
     */
    public static String[] LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    public static int[] BACKGROUND_DRAWABLES = new int[]{
            R.drawable.circle_btn_shape_grey
    };
    public OnTouchingLetterChangedListener touchListener;
    /**
     * -1 means no letter is selected; apart from that, only valid indices into LETTERS are stored.
     */
    public int selectedIndex = -1;
    public Paint textPaint = new Paint();
    public TextView hintView;
    public Paint highlightPaint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Touches are handled here rather than in onTouchEvent, and the method always returns true, so
     * the strip keeps the whole gesture. Example: height 540 and y 110 give (int)(110/540*27) = 5,
     * the letter F.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        // A touch far enough above or below the strip gives an index outside LETTERS, which the
        // range check drops. A touch just above the top truncates to 0.
        final int currentIndex = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_UP: {

                selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(INVISIBLE);
                }
                break;
            }
            // Every action except ACTION_UP comes here, including down and cancel.
            default: {
                // The listener and hint are updated only when the index changes, so moving within
                // one cell reports once.
                if (oldIndex != currentIndex) {
                    if (currentIndex >= 0 && currentIndex < LETTERS.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(LETTERS[currentIndex]);
                        }
                        if (hintView != null) {
                            hintView.setText(LETTERS[currentIndex]);
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setBackground(getContext().getResources().getDrawable(BACKGROUND_DRAWABLES[0]));
                        }
                        selectedIndex = currentIndex;
                        invalidate();

                    }
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        // The cell height uses integer division, so leftover pixels stay blank at the bottom.
        // Example: height 540 gives 20px cells.
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            textPaint.setColor(getResources().getColor(R.color.gray));
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(25);
            if (i == selectedIndex) {

                // The highlight is a square with side singleHeight, centred horizontally in the
                // selected cell.
                RectF rectF = new RectF(width / 2 - singleHeight / 2, singleHeight * i
                        , width / 2 + singleHeight / 2,
                        singleHeight * i + singleHeight);
                highlightPaint.setColor(getResources().getColor(R.color.main_color));
                canvas.drawRoundRect(rectF, 6, 6, highlightPaint);
                textPaint.setColor(getResources().getColor(R.color.white));
                textPaint.setFakeBoldText(true);
            }
            float xPos = width / 2 - textPaint.measureText(LETTERS[i]) / 2;
            // The baseline is the cell top plus half the cell height plus half the letter's
            // measured width; the width is used as the vertical extent too.
            float yPos = singleHeight * i + (singleHeight - (singleHeight - textPaint.measureText(LETTERS[i]))/2);
            canvas.drawText(LETTERS[i], xPos, yPos, textPaint);
            // reset clears colour, size and fake bold, so the highlight style never carries over
            // to the next letter.
            textPaint.reset();
        }

    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchListener = onTouchingLetterChangedListener;
    }

    /**
     * Optional bubble for the current letter; SideBar sets its text, visibility and background
     * while touching.
     */
    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

    /**
     * Called with a letter each time the finger enters a different valid cell.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
