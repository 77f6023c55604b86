/*
 * A bottom-pinned button whose foreground image the user drags horizontally, with the background
 * image moving with it. The touch listener keeps the state: on down it records the raw position,
 * sets the background alpha to 0.6 and cancels any pending fade. On move it shifts both images by
 * the raw-x change, keeping them 10 dp inside each side. On up it schedules hideHandler to fade
 * the background to 0.25 after 3 seconds, and it calls clickListener if the finger moved under 3
 * px on both axes. The edge fields and viewHeight are shared between the listener and
 * updateHeight.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.DensityUtil;

import com.orhanobut.logger.Logger;

public class BaitBoatView extends RelativeLayout {
    @BindView(R.id.seek_bar_middle)
    SeekBar seekBarMiddle;
    @BindView(R.id.app_scroller_bg_iv)
    ImageView appScrollerBgIv;
    @BindView(R.id.app_scroller_iv)
    ImageView appScrollerIv;
    /**
     * Time of the previous isDoubleClick call, in milliseconds since the epoch.
     */
    public long lastClickTime = 0;
    // 点击监听器
    public OnButtonClickListener clickListener;
    /**
     * Raw screen position of the previous touch event, used as the base for each move delta.
     */
    public int lastRawX;
    public int lastRawY;
    public static final String TAG = "MyImage";

    /**
     * Raw screen position at ACTION_DOWN, compared with the up position to detect a click.
     */
    public int downX;
    public int downY;
    public Context context;

    public float posX = 0, posY = 0, offsetX = 0, offsetY = 0;

    public BaitBoatView(Context context) {
        this(context, null);
    }

    /**
     * Stores h in viewHeight and gives the foreground image a -2 dp bottom margin. The margin is
     * changed in place on the existing layout params.
     */
    public void updateHeight(int w, int h) {
        int height = h;
        viewHeight = height;
        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) appScrollerIv
                .getLayoutParams();
        lp2.bottomMargin = DensityUtil.dp2px(context, -2);
    }

    /**
     * Returns true when less than 1000 ms have passed since the previous call, and every call
     * resets the timer. For example, calls at 5000, 5600 and 6700 ms return false (the first gap
     * from 0 is large), true, then false.
     */
    public final boolean isDoubleClick() {
        boolean is_double_click = false;
        long now_click_time = System.currentTimeMillis();
        long delta = now_click_time - lastClickTime;
        if (delta < 1000) {
            is_double_click = true;
        }
        lastClickTime = now_click_time;
        return is_double_click;
    }

    public BaitBoatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaitBoatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.app_baitboat_layout, this);
        ButterKnife.bind(this, view);


        // Nothing has been laid out yet here, so getHeight() is 0 and viewHeight starts at 0.
        updateHeight(getWidth(), getHeight());

        appScrollerIv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The measured size of the foreground image keeps its width fixed when a clamp
                // moves one edge.
                final int frameHeight = appScrollerIv.getMeasuredHeight();
                final int frameWidth = appScrollerIv.getMeasuredWidth();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = lastRawX = (int) event.getRawX();
                        downY = lastRawY = (int) event.getRawY();
                        appScrollerBgIv.setAlpha(0.6f);
                        // Cancels a fade queued by an earlier ACTION_UP, so the background stays
                        // at 0.6 while it is being touched.
                        hideHandler.removeMessages(0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //当前的坐标
                        float currentRawX = event.getRawX();
                        float currentRawY = event.getRawY();

                        //实时更新刷新ui
                        int y, x;
                        // Change since the previous event. Only x moves the views; y is only
                        // logged.
                        x = (int) currentRawX - lastRawX;
                        y = (int) currentRawY - lastRawY;

                        leftEdge = appScrollerIv.getLeft() + x;
                        rightEdge = appScrollerIv.getRight() + x;

                        // For example, at a density where 10 dp is 20 px, a left edge of 15
                        // becomes 20 and the right edge becomes 20 + frameWidth.
                        if (leftEdge < DensityUtil.dp2px(context, 10)) {
                            leftEdge = DensityUtil.dp2px(context, 10);
                            rightEdge = leftEdge + frameWidth;
                        }
                        if (rightEdge > getMeasuredWidth() - DensityUtil.dp2px(context, 10)) {
                            leftEdge = getMeasuredWidth() - DensityUtil.dp2px(context, 10) - frameWidth;
                            rightEdge = getMeasuredWidth() - DensityUtil.dp2px(context, 10);
                        }
                        // The vertical position ignores the finger and always sits on this view's
                        // bottom.
                        bottomEdge = getMeasuredHeight();
                        topEdge = bottomEdge - frameHeight;

                        int viewHeight = BaitBoatView.this.viewHeight;
                        // The distance from the right side is written into both images' right
                        // margins. The layout() calls below move the views directly.
                        int bMargin = getMeasuredWidth() - rightEdge;
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) appScrollerIv.getLayoutParams();
                        lp.rightMargin = bMargin;
                        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) appScrollerBgIv.getLayoutParams();
                        lp2.rightMargin = bMargin;
                        // Both images get the same rectangle, shifted down 2 dp.
                        appScrollerIv.layout(leftEdge,
                                topEdge + DensityUtil.dp2px(context, 2),
                                rightEdge,
                                bottomEdge + DensityUtil.dp2px(context, 2));
                        appScrollerBgIv.layout(leftEdge,
                                topEdge + DensityUtil.dp2px(context, 2),
                                rightEdge,
                                bottomEdge + DensityUtil.dp2px(context, 2));

                        Logger.d("滑动距离：l " + leftEdge + " t " + topEdge + " r " + rightEdge + " b " + bottomEdge + " den10 " + DensityUtil.dp2px(context, 10) + " dx " + x + " dy " + y);
                        //记录手指按下的位置
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getRawX();
                        int upY = (int) event.getRawY();
                        // Fades the background three seconds after release unless a new touch
                        // cancels it.
                        hideHandler.sendEmptyMessageDelayed(0, 3000);
                        // Counts as a click when the finger moved less than 3 px on both axes.
                        if ((Math.abs(upX - downX) < 3) && (Math.abs(upY - downY) < 3)) {
                            if (clickListener != null) {
                                clickListener.onClick(appScrollerIv);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps the move and up events for this gesture coming to
                // this listener.
                return true;
            }
        });
    }

    // 左边界
    public int leftEdge;
    // 上边界
    public int topEdge;
    // 右边界
    public int rightEdge;
    // 下边界
    public int bottomEdge;
    public int viewHeight;

    /**
     * Created while the field initializers run, on the constructing thread's looper. Message 0
     * dims the background to 0.25.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    appScrollerBgIv.setAlpha(0.25f);
                    break;
            }
        }
    };

    /**
     * 单击监听器
     */
    public interface OnButtonClickListener {
        /**
         * Receives the foreground ImageView when a touch ends within 3 px of where it started.
         */
        public abstract void onClick(View v);
    }

    /**
     * 设置按钮单击监听器
     *
     * @param listener 监听器
     */
    public void setMyOnClickListener(OnButtonClickListener listener) {
        // Holds a single listener and replaces any earlier one. A null listener turns click
        // reporting off.
        clickListener = listener;
    }

    public void setBtnImageRes(int res) {
        appScrollerIv.setImageResource(res);
    }
}
