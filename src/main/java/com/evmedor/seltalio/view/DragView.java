/*
 * An image button the user drags around the screen, which on release jumps either to its first
 * laid-out spot or to a saved resting spot. onMeasure records the view size and the reachable
 * screen bounds, and onLayout records the first layout rectangle. onTouchEvent uses these to keep
 * each move on screen. On release, the OnMoveUpListener decides which spot to use.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.evmedor.seltalio.utils.ScreenUtils2;

public class DragView extends AppCompatImageView {
    public boolean dragged = false; // 区别点击和滑动
    public Context context;
    public boolean firstLayout = true;  // 是否是第一次初始化布局

    /**
     * Touch position at ACTION_DOWN, relative to the view; because the view moves with the finger,
     * later getX values stay relative to its new place, so these need no update during a drag.
     */
    public float downX, downY;
    public int viewWidth, viewHeight; // 按钮的宽度和高度
    public int screenWidth, maxBottom;     // 手机屏幕可达范围的最右，最下坐标

    /**
     * These stay zero until setImgLayout is called, and a release away from the target jumps the
     * view here.
     */
    public int savedLeft, savedTop, savedRight, savedBottom; // 按钮滑动后的闲置位置
    public OnMoveUpListener moveUpListener;                  // 按钮滑动松手后 的监听器
    /**
     * Null until the first onLayout runs.
     */
    public Rect initialRect;       // 按钮的初始化布局尺寸

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 保存图片最后停留的位置
     */
    public void setImgLayout(int l, int t, int r, int b) {
        Log.e("ppp", "setImgLayout--");
        this.savedLeft = l;
        this.savedTop = t;
        this.savedRight = r;
        this.savedBottom = b;
    }

    //非触摸移动视图位置
    public void setLocation(int l, int t, int r, int b) {
        Log.e("ppp", "setLocation--l:" + l + ",t:" + t + ",r:" + r + ",b:" + b);
        this.layout(l, t, r, b);
    }

    /**
     * Looks up the system status bar height by its resource name; a lookup that finds nothing
     * returns id 0, and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        Log.e("ppp", "layout--");
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.e("ppp", "---onLayout: l:" + left + ",t:" + top + ",r:" + right + ",b:" + bottom);
        // Only the first layout is kept, so later layout calls made while dragging never overwrite
        // the home position.
        if (firstLayout) {
            initialRect = new Rect(left, top, right, bottom);  // 记录图片按钮初始化的位置尺寸
            firstLayout = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("ppp", "--onMeasure--");
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // 手机屏幕可达范围的最右，最下坐标
        screenWidth = ScreenUtils2.getScreenWidth(context);
        // The status bar height is subtracted so the bottom edge stops above it.
        maxBottom = ScreenUtils2.getScreenHeight(context) - getStatusBarHeight();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        Log.e("ppp", "onTouchEvent--");
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.e("ppp", "onTouchEvent-- ACTION_DOWN");
                    dragged = false;
                    downX = event.getX();
                    downY = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    Log.e("ppp", "onTouchEvent-- ACTION_MOVE");
                    final float distanceX = event.getX() - downX;
                    final float distanceY = event.getY() - downY;
                    // 防抖动，放大一些拖动视图
                    if (Math.abs(distanceX) > 10 || Math.abs(distanceY) > 10) {
                        dragged = true;
                        // Example: getLeft 100, downX 40, getX 60 gives distanceX 20, so x becomes
                        // 120 and r becomes 120 plus viewWidth.
                        int x = (int) (getLeft() + distanceX);
                        int y = (int) (getTop() + distanceY);
                        int r = viewWidth + x;
                        int b = viewHeight + y;

                        // Example: screenWidth 1080, viewWidth 200, x 950 gives r 1150, so r is
                        // clamped to 1080 and x to 880; the view keeps its width.
                        if (x < 0) {
                            x = 0;
                            r = x + viewWidth;
                        } else if (r > screenWidth) {
                            r = screenWidth;
                            x = r - viewWidth;
                        }
                        if (y < 0) {
                            y = 0;
                            b = y + viewHeight;
                        } else if (b > maxBottom) {
                            b = maxBottom;
                            y = b - viewHeight;
                        }
                        layout(x, y, r, b); // 重新设置按钮位置
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.e("ppp", "onTouchEvent-- ACTION_UP");
                    setPressed(false);
                    if (moveUpListener != null) {
                        // Raw screen coordinates go to the listener, and this also runs after a
                        // plain tap; with no listener, the view stays where it was dropped.
                        if (moveUpListener.isOverTarget(event.getRawX(), event.getRawY())) {
                            layout(initialRect.left, initialRect.top, initialRect.right, initialRect.bottom);
                        } else {
                            layout(savedLeft, savedTop, savedRight, savedBottom);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.e("ppp", "onTouchEvent-- ACTION_CANCEL");
                    setPressed(false);
                    break;
            }
            // Returning true while enabled claims the gesture, so the view keeps getting MOVE and
            // UP events.
            return true;
        } else {
            return false;
        }
    }

    public void setOnMoveUpListener(OnMoveUpListener moveUpListener) {
        Log.e("ppp", "setOnMoveUpListener--");
        this.moveUpListener = moveUpListener;
    }

    /**
     * Lets a click handler tell a drag from a tap; the flag is reset on each ACTION_DOWN.
     */
    public boolean isDragged() {
        return dragged;
    }

    public interface OnMoveUpListener {
        public boolean isOverTarget(float x, float y);
    }
}
