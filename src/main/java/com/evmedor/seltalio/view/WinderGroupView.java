/*
 * Combines a left and a right image button with a central WinderDashFiftyPercentNewView slider in
 * an inflated layout, and reports all three through one WinderActionListener. Slider progress and
 * release callbacks go straight to the listener after the button icons and backgrounds are set
 * from speedLeft and speedRight. Button clicks first check static flags on
 * FishFinderControlActivity and F1ControlActivity. A locked feature posts a RecordBean on EventBus
 * instead of calling the listener, and a right click may open a confirm dialog whose answer
 * arrives through onDialogResult; every constructor runs init before the bound views are used.
 */
package com.evmedor.seltalio.view;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.FishFinderControlActivity;

import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.utils.AppUtils;
import app.config3.AppConfig;
import com.orhanobut.logger.Logger;
import app.model.RecordBean;

public class WinderGroupView extends RelativeLayout {
    /**
     * Bound by ButterKnife in init and null until that bind runs.
     */
    @BindView(R.id.iv_leftview)
    ImageView iv_leftview;
    @BindView(R.id.iv_rightview)
    ImageView iv_rightview;
    @BindView(R.id.winderview)
    WinderDashFiftyPercentNewView winderview;
    @BindView(R.id.rl_rootview)
    RelativeLayout rl_rootview;
    @BindView(R.id.app_mask_rl)
    RelativeLayout appMaskRl;

    /**
     * Icon resources read from the WinderGroupView attributes; without attributes they keep the
     * default 0.
     */
    public int leftIconResId;
    public int rightIconResId;

    public int defaultSize = 200;
    public int defaultHalfSize = 200 / 2;

    /**
     * Speed mode flags; the slider callbacks read them to choose icons and backgrounds.
     */
    public boolean speedLeft = false;
    public boolean speedRight = false;

    public WinderActionListener listener;

    public void setIsDrawSpeed(boolean isDrawSpeed) {
        winderview.setDrawSpeed(isDrawSpeed);
    }

    public boolean getDrawSpeed() {
        return winderview.getDrawSpeed();
    }

    /**
     * 设置速度
     */
    public void setSpeedProgress(float speed) {
        winderview.setPositionScale(speed);
    }

    public Context context;

    public WinderGroupView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public WinderGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public WinderGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public ImageView getIv_rightview() {
        return iv_rightview;
    }

    public WinderDashFiftyPercentNewView getWinderview() {
        return winderview;
    }

    /**
     * Created once by showBottomWarning and reused afterwards; its click handlers read the
     * listener field at click time, so a later setWinderListener still takes effect.
     */
    public ConfirmCancelAltDialog confirmDialog;

    /**
     * 显示确认弹框
     */
    public void showBottomWarning() {
        // Building the dialog casts context to Activity, so this view must be created with an
        // Activity context.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmCancelAltDialog((Activity) context);
            confirmDialog.setConfirmText(R.string.confirm);
            confirmDialog.setTitleText(R.string.tip);
            confirmDialog.setMessageText(R.string.pay_off_line_bottom_tip);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmDialog.dismiss();
                    // Confirming sends onPowerChanged(true) only when AppConfig.isRovSelected is
                    // set, or when the handle is enabled and the string from
                    // AppUtils.getNetworkIpAddress contains 192.168.1. onDialogResult(true)
                    // follows whenever a listener is set.
                    String wifiName = AppUtils.getNetworkIpAddress(App.getAppContext());
                    if (AppConfig.isRovSelected || (AppConfig.isHandleEnabled && !TextUtils.isEmpty(wifiName) && wifiName.contains("192.168.1"))) {
                        if (listener != null) {
                            listener.onPowerChanged(true);
                        }
                    }
                    if (listener != null) {
                        listener.onDialogResult(true);
                    }
                }
            });
            confirmDialog.setCancelListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling reports both onPowerChanged(false) and onDialogResult(false).
                    if (listener != null) {
                        listener.onPowerChanged(false);
                        listener.onDialogResult(false);
                    }
                }
            });
        }
        // Prevents showing the same dialog twice when the right button is clicked again while it
        // is open.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * onSpeedUp and onSpeedDown carry the slider's integer progress, and onDialogResult carries
     * the confirm dialog's answer.
     */
    public interface WinderActionListener {
        void onPowerChanged(boolean stop);

        void onLeftClicked();

        void onRightClicked();

        void onSpeedUp(int progress);

        void onSpeedDown(int progress);

        void onSpeedReleased();

        void onDialogResult(boolean isConfirmed);
    }

    public void setWinderListener(WinderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the layout with no parent, sizes it wrap_content wide and match_parent tall, and
     * adds it before ButterKnife.bind, because the bound fields stay null until bind runs.
     */
    public void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.winder_group_view, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(view);
        ButterKnife.bind(this, view);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WinderGroupView);
            // If the XML omits them, the two icons fall back to the shouxian and fangxian
            // drawables.
            leftIconResId = a.getResourceId(R.styleable.WinderGroupView_wgv01_leftIcon, R.drawable.shouxian_anniu_tuchuan);
            rightIconResId = a.getResourceId(R.styleable.WinderGroupView_wgv04_rightIcon, R.drawable.fangxian_anniu_tuchuan);
            a.getResourceId(R.styleable.WinderGroupView_wgv04_rightIcon, R.drawable.weitiao_anniu_tuchuan);
            a.recycle();
        }

        iv_leftview.setImageResource(leftIconResId);
        iv_rightview.setImageResource(rightIconResId);
        // The slider's left progress becomes onSpeedUp and its right progress becomes onSpeedDown.
        // While either speed flag is set, both buttons show the jiasu and jiansu icons on shadow
        // backgrounds during the drag.
        winderview.setmListener(new WinderDashFiftyPercentNewView.ProgressListener() {
            @Override
            public void onLeftProgress(int progress) {
                if (speedLeft || speedRight) {
                    iv_leftview.setImageResource(R.drawable.jiasu_anniu_tuchuan);
                    iv_rightview.setImageResource(R.drawable.jiansu_anniu_tuchuan);

                    iv_rightview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);
                    iv_leftview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);
                }

                if (listener != null) {
                    listener.onSpeedUp(progress);
                }
                Logger.d(" 收放线速度 up progress  " + progress);
            }

            @Override
            public void onRightProgress(int progress) {
                if (speedLeft || speedRight) {
                    iv_leftview.setImageResource(R.drawable.jiasu_anniu_tuchuan);
                    iv_rightview.setImageResource(R.drawable.jiansu_anniu_tuchuan);

                    iv_rightview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);
                    iv_leftview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);
                }
                if (listener != null) {
                    listener.onSpeedDown(progress);
                }
                Logger.d(" 收放线速度 down progress  " + progress);
            }

            @Override
            public void onRelease() {
                // Release restores the default icons and highlights the button whose flag alone is
                // set, or neither when both are clear. With both flags set no branch runs, and the
                // buttons keep their drag appearance.
                if (speedLeft && !speedRight) {
                    iv_leftview.setBackgroundResource(R.drawable.shape_blue_green_color_round);
                    iv_rightview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);

                    iv_leftview.setImageResource(R.drawable.shouxian_anniu_tuchuan);
                    iv_rightview.setImageResource(R.drawable.fangxian_anniu_tuchuan);
                } else if (!speedLeft && speedRight) {
                    iv_rightview.setBackgroundResource(R.drawable.shape_blue_green_color_round);
                    iv_leftview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);

                    iv_leftview.setImageResource(R.drawable.shouxian_anniu_tuchuan);
                    iv_rightview.setImageResource(R.drawable.fangxian_anniu_tuchuan);
                } else if (!speedLeft && !speedRight) {
                    iv_rightview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);
                    iv_leftview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);

                    iv_leftview.setImageResource(R.drawable.shouxian_anniu_tuchuan);
                    iv_rightview.setImageResource(R.drawable.fangxian_anniu_tuchuan);
                }
                if (listener != null) {
                    listener.onSpeedReleased();
                }
            }
        });

        // An empty click listener still makes the mask clickable, so taps on it are consumed
        // instead of passing to views beneath.
        appMaskRl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Returns true when a feature is locked, checking FishFinderControlActivity.isRelResult before
     * F1ControlActivity.isAutoPayOff. The first match posts a single RecordBean of type 10002
     * named from its string resource, so each call posts at most one event.
     */
    public final boolean checkFeatureLocked() {

        if ((FishFinderControlActivity.isRelResult)) {
            RecordBean recordBean = new RecordBean();
            recordBean.setType(10002);
            recordBean.setName(getResources().getString(R.string.more_features_camera_stability));
            EventBus.getDefault().post(recordBean);
            return true;
        }

        if ((F1ControlActivity.isAutoPayOff)) {
            RecordBean recordBean = new RecordBean();
            recordBean.setType(10002);
            recordBean.setName(getResources().getString(R.string.more_features_during_wiring));
            EventBus.getDefault().post(recordBean);
            return true;
        }
        return false;
    }

    @OnClick(R.id.iv_leftview)
    public void onIvLeftviewClicked() {
        // 锁死按钮
        Logger.d("左边按钮点击");
        // The left button checks only F1ControlActivity.isAutoPayOff rather than the full checkFeatureLocked.
        if(F1ControlActivity.isAutoPayOff){
            RecordBean recordBean = new RecordBean();
            recordBean.setType(10002);
            recordBean.setName(getResources().getString(R.string.more_features_during_wiring));
            EventBus.getDefault().post(recordBean);
            return;
        }
        // Reached only when isAutoPayOff is clear, after the during-wiring RecordBean path has
        // been skipped.
        if (listener != null) {
            listener.onLeftClicked();
        }
    }

    @OnClick(R.id.iv_rightview)
    public void onIvRightviewClicked() {
        // 锁死按钮
        Logger.d("右边按钮点击");
        // A locked feature has already posted its RecordBean, so the click ends here with no
        // listener call.
        if (checkFeatureLocked()) {
            return;
        }
        // When FishFinderControlActivity.isRollerAtBottom is set, the confirm dialog takes the place of
        // onRightClicked, and the outcome arrives through onDialogResult.
        if (FishFinderControlActivity.isRollerAtBottom) {
            showBottomWarning();
            return;
        }
        if (listener != null) {
            listener.onRightClicked();
        }
    }

    public boolean isSpeedLeft() {
        return speedLeft;
    }

    public void setSpeedLeft(boolean speedLeft) {
        this.speedLeft = speedLeft;
    }

    public boolean isSpeedRight() {
        return speedRight;
    }

    public void setSpeedRight(boolean speedRight) {
        this.speedRight = speedRight;
    }

    public void setLeftAlphaState(boolean isAlpha, float alpha) {
        iv_leftview.setAlpha(alpha);
    }

    /**
     * true gives the left button the main-colour round background and false the shadow one; the
     * slider's release callback can later overwrite either.
     */
    public void setLeftState(boolean isLeft) {
        if (isLeft) {
            iv_leftview.setBackgroundResource(R.drawable.shape_main_color_round);
        } else {
            iv_leftview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);
        }
    }

    public void setRightAlphaState(boolean isAlpha, float alpha) {
        iv_rightview.setAlpha(alpha);
    }

    public void setRightState(boolean isLeft) {
        // true gives the right button the main-colour round background and false the shadow one;
        // the slider's release callback can later overwrite either.
        if (isLeft) {
            iv_rightview.setBackgroundResource(R.drawable.shape_main_color_round);
        } else {
            iv_rightview.setBackgroundResource(R.drawable.shape_shadow_color_100_alpha);
        }
    }

    public void setMiddleAlphaState(boolean isAlpha, float aplplha) {
        winderview.setAlpha(aplplha);
    }

    /**
     * Both animation methods only switch the slider's thumb, through setThumbDefault and
     * setThumbNormal.
     */
    public void startSpeedAnimation() {
        winderview.setThumbDefault();
    }

    public void stopSpeedAnimation() {
        winderview.setThumbNormal();
    }
}
