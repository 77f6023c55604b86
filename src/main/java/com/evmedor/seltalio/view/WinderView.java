/*
 * Draws a horizontal pill-shaped track with icons at both ends and a white round thumb that rests
 * at the centre and can be dragged left or right. onMeasure derives the centre and the thumb
 * radius from the bar height. onTouchEvent updates touchX and mode, and onDraw renders the state
 * those fields describe. While the thumb is dragged, an OnSlideListener receives a left or right
 * progress from 0 to 100, measured as the distance from the centre. Releasing the thumb sends it
 * back to the centre and reports onRelease.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.seltalio.R;

import com.orhanobut.logger.Logger;

public class WinderView extends View {

    public static final String LOG_TAG = "SlideView";
    /**
     * Drawing states read by onDraw's switch; the touch handling sets MODE_DRAG while dragging and
     * MODE_IDLE on release.
     */
    public static final int MODE_IDLE = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_DRAG = 3;
    public static final int MODE_RIGHT = 4;


    public Paint trackPaint;
    public Paint progressPaint;
    public Paint thumbPaint;
    public int trackColor;
    public int progressColor;
    public float barHeight;
    public Bitmap leftIcon;
    public int centerX;
    /**
     * Last progress sent to the listener on each side, used to skip reports that change by less
     * than 1.
     */
    public float rightProgress;
    public Bitmap rightIcon;
    public int viewWidth;
    public RectF leftRect;
    public RectF rightRect;

    public int centerY;
    public float touchX;
    //是否按在圆圈或者进度条内
    public boolean pressedInside;
    /**
     * Half of barHeight, set in onMeasure; it serves as the thumb radius, the thumb's y coordinate
     * and the inset where the straight track ends.
     */
    public float radius;
    public float leftProgress;

    public int mode;

    public WinderView(Context context) {
        this(context, null);
    }

    public WinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftRect = new RectF(radius, 6, centerX, barHeight - 6);
        rightRect = new RectF(centerX, 6, viewWidth - radius, barHeight - 6);
        mode = MODE_IDLE;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WinderView);
        // Falls back to -1 when the attribute is not given in the layout XML, and that value then
        // drives every size derived from it.
        barHeight = typedArray.getDimension(R.styleable.WinderView_wnv03_barHeight, -1);
        trackColor = getResources().getColor(android.R.color.darker_gray);
        progressColor = typedArray.getColor(R.styleable.WinderView_wnv06_progressColor,getResources().getColor(android.R.color.holo_blue_dark));
        typedArray.recycle();
        leftIcon = BitmapFactory.decodeResource(getResources(),R.drawable.slide_view_left);
        rightIcon = BitmapFactory.decodeResource(getResources(),R.drawable.slide_view_right);

        //初始化画笔
        initPaints();
        //在这个位置不能取真实的宽高
    }

    public final void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);


        thumbPaint = new Paint();
        thumbPaint.setColor(getResources().getColor(android.R.color.white));
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);

        Paint LeftxtPaint = new Paint();
        LeftxtPaint.setColor(getResources().getColor(android.R.color.holo_red_light));
        LeftxtPaint.setAntiAlias(true);
        LeftxtPaint.setTextSize(40.0f);

        Paint RightxtPaint = new Paint();
        RightxtPaint.setColor(getResources().getColor(android.R.color.white));
        RightxtPaint.setAntiAlias(true);
        RightxtPaint.setTextSize(40.0f);
    }

    //通过点击横坐标和点击纵坐标判断是否在圈内
    public boolean isPointInCircle(float centerX, float touchX, float centerY, float touchy) {

        // Plain Euclidean distance between the touch point and the centre point. The parameters
        // alternate centre and touch for x and then for y.
        float dis = (float) Math.sqrt((Math.abs(centerX - touchX) * Math.abs(centerX - touchX) + Math.abs(centerY - touchy) * Math.abs(centerY - touchy)));
        Logger.d("绕线点击是否在圆上："+dis+" x1 "+ centerX+" x2 "+touchX+" y1 "+ centerY+" y2 "+touchy);
        // barHeight / 2 equals radius, so a touch counts as a hit when it lands within the thumb's
        // circle.
        return dis <= barHeight / 2F; //在返回true，否则返回false
    }


    public boolean isPointInside(int x, int y) {
        return x <= getWidth() && y <= getHeight();   //在矩形进度条或者是圆内部，返回是true，否则返回false
    }

    public void reset() {
        // Returns the thumb to the centre. postInvalidate allows this to be called from a thread
        // other than the UI thread.
        mode = MODE_IDLE;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Track outline: half discs of diameter barHeight at both ends plus two rectangles meeting
        // at centerX, each inset 6 px at the top and bottom. For barHeight 80 and width 400, the
        // arcs occupy x 0 to 80 and 320 to 400, and the rectangles run from 40 to 200 and from 200
        // to 360.
        RectF clipRectL = new RectF(0, 6, barHeight, barHeight - 6);// 话圆角，这个地方需要竖着一半
        canvas.drawArc(clipRectL, 90, 180, true, trackPaint);
        RectF clipRectR = new RectF(viewWidth - barHeight, 6, viewWidth, barHeight - 6);
        canvas.drawArc(clipRectR, 270, 180, true, trackPaint);
        RectF clipRect = new RectF(radius, 6, centerX, barHeight - 6);
        canvas.drawRect(clipRect, trackPaint);
        RectF clipRectM = new RectF(centerX, 6, viewWidth - radius, barHeight - 6);
        canvas.drawRect(clipRectM, trackPaint);

        // Left icon sits at x = radius; the right icon is centred on the middle of the right end
        // cap.
        canvas.drawBitmap(leftIcon, radius, radius - leftIcon.getHeight()/2, null); //左侧边绘制图片的位置
        canvas.drawBitmap(rightIcon, getWidth()-barHeight/2-rightIcon.getWidth()/2, barHeight/2-rightIcon.getHeight()/2, null);

        // In every mode the thumb is drawn at y = radius, the vertical centre of the track.
        switch (mode) {
            case MODE_IDLE:
                canvas.drawCircle(centerX, radius, radius,thumbPaint);
                break;
            case MODE_LEFT:
                canvas.drawRect(leftRect, progressPaint);
                canvas.drawCircle(radius, radius, radius, thumbPaint);
                break;
            case MODE_RIGHT:
                canvas.drawRect(rightRect, progressPaint);
                canvas.drawCircle(viewWidth - radius, radius, radius, thumbPaint);
                break;
            case MODE_DRAG:
                //往左滑
                if (touchX < centerX) {
                    // Keeps the drawn position between radius and viewWidth - radius, so neither
                    // the progress bar nor the thumb leaves the track.
                    if (touchX < radius) {
                        touchX = radius;
                    }
                    // Progress fills from the drag point to the centre, so its width grows with
                    // the distance from centerX.
                    canvas.drawRect(new RectF(touchX, 6, centerX, barHeight - 6), progressPaint); //进度条的宽度和位置要变化
                    //往右滑
                } else {
                    if (touchX > viewWidth - radius) {
                        touchX = viewWidth - radius;
                    }
                    canvas.drawRect(new RectF(centerX, 6, touchX, barHeight - 6), progressPaint); //进度条的宽度和位置要变化
                }
                // After the clamp above, touchX already lies in range, so the thumb is drawn at
                // touchX.
                if(touchX<radius){
                    canvas.drawCircle(radius,radius,radius,thumbPaint);
                }else if(touchX>viewWidth-radius){
                    canvas.drawCircle(viewWidth-radius,radius,radius,thumbPaint);
                }else{
                    canvas.drawCircle(touchX,radius,radius,thumbPaint);
                }
                break;
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width;
        int height;

        // EXACTLY specs, such as a fixed size or match_parent, are used as given. Otherwise the
        // width takes the available size and the height is capped at barHeight.
        width = MeasureSpec.getSize(widthMeasureSpec);

        // Width always takes the offered size. Height takes the offered size for an EXACTLY spec;
        // otherwise it is the smaller of barHeight and the offered size.
        if (MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec)) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = Math.min((int) barHeight, MeasureSpec.getSize(heightMeasureSpec));
        }

        viewWidth = width;
        centerX = width / 2;
        centerY = height / 2;
        // Computed here rather than in the constructor because the view has no real size until it
        // is measured.
        radius = barHeight / 2F;
        //保存测量结果
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:  //按下事件
                // A new press is tested against the thumb only when no drag is under way; the
                // thumb's centre is (centerX, radius).
                if (mode != MODE_DRAG) {
                    touchX = event.getX();
                    float  y = event.getY();
                    pressedInside = isPointInCircle(centerX,touchX,radius,y);
                    Log.i(LOG_TAG, "down......................" + pressedInside);
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:  //滑动事件
                // Moves are ignored unless the press started on the thumb. postInvalidate runs
                // before the listener check, so the thumb follows the finger even with no listener
                // set.
                if (pressedInside) {
                    touchX = event.getX();
                    event.getY();
                    mode = MODE_DRAG;
                    Log.i(LOG_TAG, "move......................");
                    postInvalidate();
                    if (null == listener) return true;
                    if (touchX < centerX) {
                        // Progress is the distance from the centre as a percentage of half the
                        // width. With a width of 400, centerX is 200, and touchX = 50 gives 150 /
                        // 2 = 75. On this side, any value above 99 becomes 100.
                        float progress = (centerX - touchX) / (centerX * 0.01f);
                            progress = progress > 99 ? 100 : progress;
                            // Reports only when the value moves at least 1 from the last reported
                            // value; the listener receives the value truncated to an int.
                            if (Math.abs(progress - leftProgress) >= 1) {
                                leftProgress = progress;
                                listener.onLeftProgress((int) progress);
                            }
                    } else if (touchX > centerX) {
                        float progress = (touchX - centerX) / (centerX * 0.01f);
                        progress = progress > 100 ? 100 : progress;
                        if (Math.abs(progress - rightProgress) >= 1) {
                            rightProgress = progress;
                            listener.onRightProgress((int) progress);
                        }
                    }else {
                        // A touch exactly on the centre reports 0 for both sides and does not
                        // update either stored progress.
                        listener.onLeftProgress(0);
                        listener.onRightProgress(0);
                    }

                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedInside = false;
                // Any release or cancel clears the press; the thumb recentres and onRelease fires
                // only if a drag actually began.
                if (mode == MODE_DRAG) {
                    // Back to MODE_IDLE, so onDraw paints the thumb at the centre.
                    mode = MODE_IDLE;
                    touchX = getWidth() * 0.5f;
                    postInvalidate();
                    if (null != listener) {
                        listener.onRelease();
                    }
                }
                break;
        }
        // Consuming every event, including presses that miss the thumb, makes sure later MOVE and
        // UP events reach this view.
        return true;  //表示事件在这里终止
    }

    /**
     * 滑动条监听
     */
    public interface OnSlideListener {

        /**
         * 进度就incon向当前mode滑动进度
         * @param edProgress
         */
        void onLeftProgress(int edProgress);

        void onRightProgress(int edProgress);

        /**
         * 释放回调
         *
         */
        void onRelease();
    }

    public OnSlideListener listener;

    public void setmListener(OnSlideListener slideListener) {
        // Replaces any earlier listener; passing null turns off the progress and release
        // callbacks.
        this.listener = slideListener;
    }
}
