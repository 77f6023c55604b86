/*
 * Shows a bottom pop-up for choosing a device, and every way out of it goes through the overridden
 * finish. Tapping the exit icon or the blank area closes it. Choosing a device row posts a
 * RecordBean with a device code on the default EventBus and then closes. A downward swipe on the
 * sliding-line image also closes it. The touch handler keeps the press and release coordinates in
 * fields so it can measure the swipe on release.
 */
package com.evmedor.seltalio.home.equipment;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.model.RecordBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ActivityOrientationUtils;
import org.greenrobot.eventbus.EventBus;
import com.evmedor.seltalio.utils.StatusBarUtils;

public class ChangeDeviceActivity extends BaseActivity {

    @BindView(R.id.iv_down_sliding_line)
    ImageView ivDownSlidingLine;
    public float touchDownX;
    public float touchDownY;
    public float touchUpX;
    public float touchUpY;

    @OnClick({R.id.iv_change_dev_exit, R.id.view_blank})
    public void onIvManualExitClicked() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the bottom_in/bottom_out animation applies to this close,
        // whichever path called finish.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation fix is applied only on API 26 and above, only when the helper asks for
        // it, and before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ActivityOrientationUtils.shouldFixOrientation(this)) {
            ActivityOrientationUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_device_pop);
        StatusBarUtils.setTranslucent(this, 0);
        // Binding must happen before initTouchListener, because ivDownSlidingLine is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);

        initTouchListener();
    }




    /**
     * Only the two row ids are bound, so the tv_ cases below are reached only if those views are
     * routed here some other way.
     */
    @OnClick({R.id.rl_device_dory, R.id.rl_device_f1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_device_dory:
            case R.id.tv_device_dory:
                // Code 30 stands for the dory row and 31 for the f1 row; subscribers receive it
                // before the pop-up closes.
                EventBus.getDefault().post(new RecordBean(30));
                finish();
                break;
            case R.id.rl_device_f1:
            case R.id.tv_device_f1:
                EventBus.getDefault().post(new RecordBean(31));
                finish();
                break;
        }
    }

    public final void initTouchListener() {

        ivDownSlidingLine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Raw coordinates are relative to the screen, so the swipe distance does not
                // depend on where the image sits.
                final float x = motionEvent.getRawX();
                final float y = motionEvent.getRawY();


                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = x;
                        touchDownY = y;

                        break;
                    case MotionEvent.ACTION_UP:
                        touchUpX = x;
                        touchUpY = y;


                        float moveX = touchUpX - touchDownX;
                        float moveY = touchUpY - touchDownY;

                        // A mostly vertical downward swipe closes the pop-up: a press at (100,200)
                        // and release at (130,300) gives moveX 30 and moveY 100, so it closes.
                        // Release at (100,150) gives moveY -50 and nothing happens.
                        if (Math.abs(moveX) <= 50) {
                            if (moveY >= 80) { // top to bottom
                                finish();
                            }
                        }

                        break;
                }

                // Returning true for every event keeps the gesture on this view, so the ACTION_UP
                // after an ACTION_DOWN is delivered here.
                return true;
            }
        });
    }
}
