/*
 * Shows a dialog with a bait on/off toggle and a seek bar whose value is echoed in a text view. A
 * confirm button sends the switch state to the server. The constructor sets the layout, binds the
 * views and only then wires the listeners, because every listener uses a bound view. baitSwitchOn
 * is the shared state. It starts from AppConfig.isDisplayFrameLocked, is changed by the toggle's
 * check callback or by setBaitOn, and is read by the toggle click and the confirm button.
 */
package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import app.config3.AppConfig;
import app.request.RequestBodies;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import android.support.annotation.NonNull;

public class BaitSwitchLoading extends Dialog {

    @BindView(R.id.tv_bait_switch)
    TextView tvBaitSwitch;
    @BindView(R.id.toggle_button_bait)
    MyToogleButton toggleButtonBait;
    @BindView(R.id.rl_switch_bait)
    RelativeLayout rlSwitchBait;
    @BindView(R.id.seek_bar_bait)
    SeekBar seekBarBait;
    @BindView(R.id.tv_progress_bait)
    TextView tvProgressBait;
    @BindView(R.id.rl_progress_bait_switch)
    RelativeLayout rlProgressBaitSwitch;
    @BindView(R.id.tv_bait_sure)
    TextView tvBaitSure;

    public BaitSwitchLoading(@NonNull Context context) {
        // Uses the caliProgressLoading style, the same style CaliProgressLoading uses.
        this(context, R.style.caliProgressLoading);
    }

    public BaitSwitchLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_bait_switch);
        ButterKnife.bind(this);
        // Removes the window background drawable, so only what the layout draws is visible.
        getWindow().setBackgroundDrawable(null);
        // Must follow ButterKnife.bind, because the listeners dereference the bound views and
        // would throw NullPointerException before binding.
        initListeners();
    }

    /**
     * Switch state that confirm sends; the toggle's click handler asks for its opposite.
     */
    public boolean baitSwitchOn = false;
    /**
     * Last seek bar value; it is shown in tvProgressBait, but uploadSwitchState does not send it.
     */
    public int progress = 0;

    /**
     * 上报诱饵开关状态
     */
    public final void uploadSwitchState(boolean on) {
        // Builds a body with the single key onoff. The request runs on the io scheduler and its
        // callbacks on the main thread, which onSuccess needs because it touches the toggle view.
        Map<String, Object> body = new HashMap<>();
        body.put("onoff", on);
        RequestBody requestBody = RequestBodies.fromMap(body);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi().setBaitBoat(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ToastUtils.getInstance().showCustom("设置开关成功");
                        // The toggle is moved to the sent state only on success; on failure
                        // nothing changes, and baitSwitchOn keeps the value the user picked.
                        toggleButtonBait.setChecked(on);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        ToastUtils.getInstance().showCustom("设置开关失败");
                    }
                });
    }

    public final void initListeners() {
        // Seeds the flag from a global config field; the toggle view itself is not set here.
        baitSwitchOn = AppConfig.isDisplayFrameLocked;
        toggleButtonBait.setOnCheckListener(new MyToogleButton.CheckListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                baitSwitchOn = isChecked;
            }
        });


        toggleButtonBait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the flag rather than of the view's own state; the flag
                // changes only through the check callback above or through setBaitOn.
                toggleButtonBait.setChecked(!baitSwitchOn);
            }
        });
        seekBarBait.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The fromUser flag b is ignored, so both drags and programmatic setProgress calls
                // update the field and the text.
                progress = i;
                tvProgressBait.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tvBaitSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current flag; each tap starts a separate request.
                uploadSwitchState(baitSwitchOn);
            }
        });
    }

    public void setBaitOn(boolean isBaitOn) {
        // Updates only the flag, so the next toggle click inverts this value and confirm sends it;
        // the toggle view is left as it is.
        this.baitSwitchOn = isBaitOn;
    }


}
