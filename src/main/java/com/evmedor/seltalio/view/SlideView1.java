/*
 * Draws a horizontal slide-to-unlock track with an icon and a label at each end and a round white
 * knob that starts in the middle, and reports through OnUnLockListener whether the knob was
 * released at an end. onMeasure must run before drawing or touch handling, because it sets width,
 * centerX, centerY and radius, which onDraw, isInCircle and onTouchEvent all read. A press must
 * land on the knob at the centre to arm dragging. Moves then update thumbX and put the view in
 * STATE_DRAG, and onDraw clamps thumbX and fills the track between the centre and the knob. On
 * release, a knob short of an end is walked back to the centre by the handler one step per
 * message, while a knob at an end stays there in STATE_LEFT or STATE_RIGHT.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.seltalio.R;

public class SlideView1 extends View {
    //滑块的状态常量

    public static final int STATE_IDLE = 1;
    public static final int STATE_LEFT = 2;
    public static final int STATE_DRAG = 3;
    public static final int STATE_RIGHT = 4;

    //滑块状态接口,自定义接口
    public interface OnUnLockListener {
        //滑到左侧或右侧时回调，未滑到端点时参数为false
        void onLeftUnlock(boolean uplock);

        /**
         * The right callback gets true only when the knob is released at or beyond width - radius,
         * and the left one only at or below radius.
         */
        void onRightUnlock(boolean uplock);
    }



    //控件左、右图片
    public Bitmap leftIcon;
    /**
     * Both bitmaps are decoded once in the constructor and drawn on every frame; onDraw also uses
     * their widths to place the labels.
     */
    public Bitmap rightIcon;


    //中心X轴、Y轴
    public int centerX;
    /**
     * Set in onMeasure: centerX is half the measured width and centerY half the measured height,
     * and only the idle knob and the press hit test use centerY.
     */
    public int centerY;

    //半径
    public float radius;
    //画笔
    public Paint trackPaint;
    //画笔
    public Paint thumbPaint;
    //画笔
    public Paint knobPaint;
    //左panit
    public TextPaint leftTextPaint;
    //右panit
    public TextPaint rightTextPaint;
    //控件宽、高
    public int width;
    /**
     * Not the view height: this holds the trackWidth attribute in pixels, the thickness of the
     * track, or -1 when the attribute is missing. radius is half of it, and every track shape
     * spans y from 6 to height - 6.
     */
    public float height;

    //desc:字体左侧，字体右侧
    public String leftText;
    /**
     * Never null after the constructor; a label containing a newline is split and drawn as two
     * lines at 13sp.
     */
    public String rightText;

    //轨道色  滑块填充色
    public int trackColor;
    /**
     * initPaints copies these into trackPaint and thumbPaint, so later changes have no effect
     * until initPaints runs again.
     */
    public int thumbColor;


    //拖动时的X坐标
    public float thumbX;

    //按下时是否落在滑块圆内
    public boolean pressed;

    //回调接口
    public OnUnLockListener unLockListener;
    public static final String TAG = "SlideView";

    /**
     * Animates the return to the centre. Message 1 moves thumbX left and message 0 moves it right
     * by 1/100 of the view width, then redraws and queues the same message again with no delay
     * until thumbX reaches centerX. With a width of 1000 the step is 10 px, so a release at 900
     * takes 40 steps. state stays STATE_DRAG during the walk, so the fill follows the knob and
     * presses are ignored. The last step clears the queue and sets STATE_IDLE, so the knob is then
     * drawn exactly at the centre.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //从右侧回到中心
                if (thumbX > centerX) {
                    thumbX = thumbX - getWidth() * 0.5f / 50;
                    postInvalidate();
                    handler.sendEmptyMessage(1);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    state = STATE_IDLE;
                    Log.i(TAG, "state---lock.....");
                }
            } else if (msg.what == 0) {
                //从左侧回到中心

                if (thumbX < centerX) {
                    thumbX = thumbX + getWidth() * 0.5f / 50;
                    postInvalidate();
                    handler.sendEmptyMessage(0);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    state = STATE_IDLE;
                    Log.i(TAG, "state---lock.....");
                }
            }

        }
    };

    //定义state 表示滑块的状态---idle表示居中，left表示拖动到左边，right表示拖动右边，dragging表示拖动中
    public int state = 0;


    //完全扩充构函
    public SlideView1(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        // height, width, radius and centerX are still 0 here, so these rectangles start out empty;
        // onMeasure rebuilds the two track rectangles once the sizes are known.
        leftCapRect = new RectF(0, 6, height, height - 6);
        rightCapRect = new RectF(width - height, 6, width, height - 6);
        leftTrackRect = new RectF(radius, 6, centerX, height - 6);
        rightTrackRect = new RectF(centerX, 6, width - radius, height - 6);
        state = STATE_IDLE;
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideView);

        // Read as a dimension in pixels; the default of -1 would make radius -0.5 in onMeasure.
        height = typedArray.getDimension(R.styleable.SlideView_sldv03_trackWidth, -1);
        trackColor = typedArray.getColor(R.styleable.SlideView_sldv00_trackColor, getResources().getColor(android.R.color.darker_gray));
        thumbColor = typedArray.getColor(R.styleable.SlideView_sldv06_progressColor, getResources().getColor(android.R.color.holo_blue_dark));
        leftText = typedArray.getString(R.styleable.SlideView_sldv04_leftText);
        rightText = typedArray.getString(R.styleable.SlideView_sldv05_rightText);
        // Recycled only after all five attributes have been read, because a TypedArray must not be
        // used after recycle.
        typedArray.recycle();
        // A missing label becomes an empty string, so onDraw can call contains and length on it.
        if (leftText == null) {
            leftText = "";
        }
        if (rightText == null) {
            rightText = "";
        }
        leftIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_slide_view_left);
        rightIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_slide_view_right);
        // Must follow the attribute reads, because the paints take trackColor and thumbColor as
        // they stand at this moment.
        initPaints();
    }

    public SlideView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SlideView1(Context context) {
        this(context, null);

    }

    public final void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        knobPaint = new Paint();
        knobPaint.setColor(getResources().getColor(android.R.color.white));
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL);

        leftTextPaint = new TextPaint();
        leftTextPaint.setColor(getResources().getColor(R.color.text_font_color_FFDA3A3A));
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setTextSize(getContext().getResources().getDimension(R.dimen.dimen_14sp));
        rightTextPaint = new TextPaint();
        rightTextPaint.setColor(getResources().getColor(R.color.text_font_color_FFF2F3FF));
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setTextSize(getContext().getResources().getDimension(R.dimen.dimen_14sp));


    }

    /**
     * Returns whether (x, y) lies within this.height / 2 of the centre point; the argument order
     * pairs each centre with its own coordinate. With a centre of (200, 40), a touch at (230, 80)
     * and a track of 80, the distance is 50 against a limit of 40, so the result is false. The
     * local width and height are differences and shadow the fields.
     */
    public boolean isInCircle(float centerX, float x, float centerY, float y) {
        float width = centerX - x;
        float wc = Math.abs(width) * Math.abs(width);
        float height = centerY - y;
        float hc = Math.abs(height) * Math.abs(height);
        float c = (float) Math.sqrt(wc + hc);
        return c <= (this.height / 2);
    }

    //desc:初始化状态
    public void reset() {
        // Only the state changes: thumbX and any queued return messages are left alone, and the
        // next draw shows the knob at the centre.
        state = STATE_IDLE;
        postInvalidate();
    }

    //desc:左边圆角Rect ,右边圆角rect,左边空白矩形，右边空白矩形
    public RectF leftCapRect;
    public RectF rightCapRect;
    public RectF leftTrackRect;
    public RectF rightTrackRect;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is a pill shape. Arcs starting at 90 and 270 degrees, each sweeping 180, give
        // the left and right halves of a circle of diameter height, inset 6 px top and bottom. Two
        // rectangles that meet at centerX join the halves.
        canvas.drawArc(new RectF(0, 6, height, height - 6), 90, 180, true, trackPaint);

        canvas.drawArc(new RectF(width - height, 6, width, height - 6), 270, 180, true, trackPaint);

        canvas.drawRect(new RectF(radius, 6, centerX, height - 6), trackPaint);

        canvas.drawRect(new RectF(centerX, 6, width - radius, height - 6), trackPaint);
        //绘制左右图标和文字
        Paint.FontMetricsInt fontMetrics = leftTextPaint.getFontMetricsInt();
        // Centres a single line of text vertically on the view: with ascent -30 and descent 8 the
        // text is 38 tall, so the baseline is getHeight()/2 - 8 + 19, which is 11 px below the
        // middle.
        int baseY = (getHeight() / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2);
        // The left icon sits 20 px in from the left edge and is centred on the track's middle line
        // at y = radius.
        canvas.drawBitmap(leftIcon, 20, radius - leftIcon.getHeight() / 2, null);
        if (leftText.contains("\n")) {
            // The smaller size stays set on the paint, so later frames also measure baseY with it.
            // Only the first two pieces of the split are drawn: one 2 px above the middle, the
            // other half a line height plus 2 px below it.
            leftTextPaint.setTextSize(getContext().getResources().getDimension(R.dimen.dimen_13sp));
            int newDescent = leftTextPaint.getFontMetricsInt().descent;
            String[] s = leftText.split("\n");
            canvas.drawText(s[0], leftIcon.getWidth() + 20, getHeight() / 2 - 2, leftTextPaint);
            canvas.drawText(s[1], leftIcon.getWidth() + 20, getHeight() / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2 + 2, leftTextPaint);
        } else {
            canvas.drawText(leftText, leftIcon.getWidth() + 20, baseY, leftTextPaint);
        }
        if (rightText.contains("\n")) {
            rightTextPaint.setTextSize(getContext().getResources().getDimension(R.dimen.dimen_13sp));
            Paint.FontMetricsInt fontMetricsInt = rightTextPaint.getFontMetricsInt();
            int newDescent = fontMetricsInt.descent - fontMetricsInt.ascent;
            String[] s = rightText.split("\n");
            // The right label's x is estimated, not measured. The whole label's character count,
            // newline included, times the 13sp size is taken off the right edge, along with the
            // icon width and 30 px. With a width of 1000, a 40 px icon, a two-character label and
            // 39 px per character, x is 1000 - 40 - 30 - 78 = 852.
            canvas.drawText(s[0], getWidth() - rightIcon.getWidth() - 30 - rightText.length() * getContext().getResources().getDimension(R.dimen.dimen_13sp), getHeight() / 2 - 2, rightTextPaint);
            canvas.drawText(s[1], getWidth() - rightIcon.getWidth() - 30 - rightText.length() * getContext().getResources().getDimension(R.dimen.dimen_13sp), getHeight() / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2 + 2, rightTextPaint);
            Log.e(TAG, "onDraw: " + newDescent + "..");
        } else {
            Log.e(TAG, "onDraw: ");

            canvas.drawText(rightText, getWidth() - rightIcon.getWidth() - 30 - rightText.length() * getContext().getResources().getDimension(R.dimen.dimen_13sp), baseY, rightTextPaint);
        }
        // Placed 20 px from the right edge and centred on y = height / 2, like the left icon.
        canvas.drawBitmap(rightIcon, getWidth() - rightIcon.getWidth() - 20, height / 2 - rightIcon.getHeight() / 2, null);
        //状态判断
        switch (state) {
            //初始状态，绘制滑动圆形块
            case STATE_IDLE:
                // The idle knob is centred on (centerX, centerY); every other state draws it at y
                // = radius, the middle of the track.
                canvas.drawCircle(centerX, centerY, radius, knobPaint);
                break;
            //拖动状态
            case STATE_DRAG:
                //处于点左边的时候
                if (thumbX < centerX) {
                    //如果拖动的值小于半径的话，取半径
                    if (thumbX < radius) {
                        // onDraw writes the clamped value back to thumbX, so after a drag past an
                        // end, a release sees exactly radius or width - radius and onTouchEvent
                        // treats it as reaching that end.
                        thumbX = radius;
                    }
                    // The filled part runs from the knob to the centre, so it grows as the knob
                    // moves away from the middle in either direction.
                    canvas.drawRect(new RectF(thumbX, 6, centerX, height - 6), thumbPaint);
                }
                //处于点右边的时候
                else {
                    //当拖动的值大于宽度-半径的话，取宽度-半径
                    if (thumbX > width - radius) {
                        thumbX = width - radius;
                    }
                    canvas.drawRect(new RectF(centerX, 6, thumbX, height - 6), thumbPaint);
                }
                //绘制圆
                if (thumbX < radius) {
                    canvas.drawCircle(radius, radius, radius, knobPaint);
                } else if (thumbX > width - radius) {
                    canvas.drawCircle(width - radius, radius, radius, knobPaint);
                } else {
                    canvas.drawCircle(thumbX, radius, radius, knobPaint);
                }
                break;
            case STATE_LEFT:
                // At an end, the whole half of the track on that side is filled and the knob sits
                // at that end.
                canvas.drawRect(leftTrackRect, thumbPaint);
                canvas.drawCircle(radius, radius, radius, knobPaint);
                break;
            case STATE_RIGHT:
                canvas.drawRect(rightTrackRect, thumbPaint);
                canvas.drawCircle(width - radius, radius, radius, knobPaint);
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact sizes and wrap_content both take the size offered.
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        //设置高宽值
        width = sizeW;
        // With a 600 px width and an 80 px track, centerX is 300, radius 40, and leftTrackRect
        // spans x from 40 to 300. radius comes from the track thickness, not the measured height,
        // so centerY matches the track's middle line only when the view is as tall as the track.
        centerX = width / 2;
        centerY = sizeH / 2;
        radius = height / 2;
        // Rebuilt on every measure pass, because both rectangles depend on width and radius.
        leftTrackRect = new RectF(radius, 6, centerX, height - 6);
        rightTrackRect = new RectF(centerX, 6, width - radius, height - 6);

        setMeasuredDimension(sizeW, sizeH);

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        //根据触摸动作更新滑块状态
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ignored while state is STATE_DRAG, which includes the return animation. The hit
                // test always checks the centre position, even in STATE_LEFT or STATE_RIGHT, where
                // the knob is drawn at an end.
                if (state != STATE_DRAG) {
                    thumbX = motionEvent.getX();
                    pressed = isInCircle(centerX, thumbX, centerY, motionEvent.getY());
                    Log.i(TAG, "down......................"+pressed);
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves count only if the press landed on the knob; the first one switches state
                // to STATE_DRAG, which the release handling requires.
                if (pressed) {
                    thumbX = motionEvent.getX();
                    motionEvent.getY();
                    state = STATE_DRAG;
                    Log.i(TAG, "move......................");
                    //重画
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release between an end and the centre schedules the return animation and
                // reports false. A release at or past an end keeps the knob there and reports
                // true. A cancelled drag reports nothing and returns to the centre.
                if (state == STATE_DRAG) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        handler.sendEmptyMessageDelayed(thumbX <= centerX ? 0 : 1, 10);
                    } else if (thumbX > radius && thumbX <= centerX) {
                        // With radius 40, centerX 200 and width 400, a release at 150 returns the
                        // knob to the centre via message 0 and reports onLeftUnlock(false), while
                        // a release at 40 or less sets STATE_LEFT and reports true.
                        handler.sendEmptyMessageDelayed(0, 10);
                        if (unLockListener != null) {
                            unLockListener.onLeftUnlock(false);

                        }
                    } else if (thumbX < width - radius && thumbX > centerX) {
                        handler.sendEmptyMessageDelayed(1, 10);
                        if (unLockListener != null) {
                            unLockListener.onRightUnlock(false);
                        }
                    } else if (thumbX <= radius) {
                        //到达左边的值
                        state = STATE_LEFT;
                        if (unLockListener != null) {
                            unLockListener.onLeftUnlock(true);
                        }
                    } else if (thumbX >= width - radius) {
                        //到达右边的值
                        state = STATE_RIGHT;

                        if (unLockListener != null) {
                            unLockListener.onRightUnlock(true);
                        }
                    }
                    // Cleared so that further moves need a fresh press on the knob.
                    pressed = false;
                    postInvalidate();
                }
                break;
        }

        // Returning true for every event keeps this view receiving the rest of each gesture,
        // including presses that miss the knob.
        return true;
    }

    //点在控件宽高范围内返回true
    public boolean isInBounds(int x, int y) {
        // Only upper limits are compared, against the laid-out getWidth() and getHeight().
        if (x <= getWidth() && y <= getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * 设置解锁监听
     */
    public void setOnUnLockListener(OnUnLockListener listener) {
        // Replaces any earlier listener; passing null stops the callbacks, since every call site
        // checks for null.
        this.unLockListener = listener;
    }

}
