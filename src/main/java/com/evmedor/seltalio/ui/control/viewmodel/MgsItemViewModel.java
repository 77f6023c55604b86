/*
 * Represents one message banner in the parent's message list by holding a ControlConfig and
 * picking text and background colors from its message type and theme. When getColumns() is
 * positive, a CountDownTimer runs for that many seconds and then removes this item from the given
 * list before calling onDestroy; the second constructor also removes the message's label from the
 * logbook map. resendCommand hands the message's check type to the parent's onStopCheckResult.
 * Both constructors create a Handler and, when needed, a CountDownTimer, so they must run on a
 * thread with a Looper.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import app.guard.BindingAction;
import app.guard.GuardedAction;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;

import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.model.ControlConfig;

import android.support.v4.content.ContextCompat;

import app.telemetry.GpsRaw;

public class MgsItemViewModel extends VMBaseItemViewModel<F1ControlViewModel> {
    public ObservableField<ControlConfig> messageData;
    public ObservableField<Integer> textColor;
    public ObservableField<Integer> backgroundColor;
    public ObservableField<GpsRaw> gpsState;
    /**
     * Bound to the current thread's Looper; handleMessage only delegates to the base class.
     */
    public Handler uiHandler;
    public Timer dismissTimer;
    public TimerTask dismissTask;
    public GuardedAction resendCommand;
    /**
     * Set only when the message has a positive column count and null otherwise, which onDestroy
     * checks.
     */
    private CountDownTimer countDownTimer;

    public MgsItemViewModel(F1ControlViewModel model, ControlConfig bean, ObservableList<MgsItemViewModel> messageList) {
        super(model);
        messageData = new ObservableField<>(new ControlConfig());
        textColor = new ObservableField<>(0);
        backgroundColor = new ObservableField<>(0);
        uiHandler = new Handler() {

            @Override

            public void handleMessage(Message msg) {

                super.handleMessage(msg);
            }
        };

        resendCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call()

            {
                viewModel.onStopCheckResult(messageData.get().getCheckType());

            }
        });
        // The bean is stored before applyTheme because applyTheme reads messageData.
        messageData.set(bean);
        applyTheme();
        if (messageData.get().getColumns() > 0) {
            // The column count is the lifetime in seconds: 3 gives 3000 ms with a tick every 1000
            // ms, and removal after about three seconds. A count of 0 starts no timer, so the
            // banner stays until something else removes it.
            countDownTimer = new CountDownTimer(messageData.get().getColumns() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Nothing to do here, we just need the timer to run
                }

                @Override
                public void onFinish() {
                    messageList.remove(MgsItemViewModel.this);
                    onDestroy();
                }
            };
            countDownTimer.start();
        }


    }

    /**
     * Same as the first constructor, except that expiry also drops the mLogbook entry keyed by the
     * message label.
     */
    public MgsItemViewModel(F1ControlViewModel model, ControlConfig bean, ObservableList<MgsItemViewModel> messageList, LinkedHashMap mLogbook) {
        super(model);
        messageData = new ObservableField<>(new ControlConfig());
        textColor = new ObservableField<>(0);
        backgroundColor = new ObservableField<>(0);
        uiHandler = new Handler() {

            @Override

            public void handleMessage(Message msg) {

                super.handleMessage(msg);
            }
        };

        resendCommand = new GuardedAction<>(new BindingAction() {
            @Override
            public void call()

            {
                viewModel.onStopCheckResult(messageData.get().getCheckType());

            }
        });
        messageData.set(bean);
        applyTheme();
        if (messageData.get().getColumns() > 0) {
            countDownTimer = new CountDownTimer(messageData.get().getColumns() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Nothing to do here, we just need the timer to run
                }

                @Override
                public void onFinish() {
                    mLogbook.remove(messageData.get().label);
                    messageList.remove(MgsItemViewModel.this);
                    onDestroy();
                }
            };
            countDownTimer.start();
        }


    }

    /**
     * LEFT messages and any type other than CENTOR share the same two color pairs, chosen by
     * whether the theme is MSG_THEME_1. CENTOR messages use a shared text color with a separate
     * background resource for each theme.
     */
    public final void applyTheme() {
        if (messageData.get().getMessageType() == ControlConfig.MessageType.MSG_TYPE_LEFT) {
            if (messageData.get().getTheme() == ControlConfig.Theme.MSG_THEME_1) {
                textColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.text_font_color_FFE8CD33));
                backgroundColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.back_color_black_80_101010));
            } else {
                textColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.text_font_color_E6F2F3FF));
                backgroundColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.back_color_FFBF8F00));
            }
        } else if (messageData.get().getMessageType() == ControlConfig.MessageType.MSG_TYPE_CENTOR) {
            if (messageData.get().getTheme() == ControlConfig.Theme.MSG_THEME_1) {
                textColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.text_font_color_E6F2F3FF));
                backgroundColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.back_color_green_80_3A8F14));
            } else {
                textColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.text_font_color_E6F2F3FF));
                backgroundColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.back_color_red_50_CC0000));
            }
        } else {
            if (messageData.get().getTheme() == ControlConfig.Theme.MSG_THEME_1) {
                textColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.text_font_color_FFE8CD33));
                backgroundColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.back_color_black_80_101010));

            } else {
                textColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.text_font_color_E6F2F3FF));
                backgroundColor.set(ContextCompat.getColor(viewModel.getContext(), R.color.back_color_FFBF8F00));
            }
        }

        messageData.get().getCheckType();
        ControlConfig.CheckType checkType = ControlConfig.CheckType.MSG_CHECK_TYPE_NOT;
    }


    public final void reset() {


    }

    /**
     * Cancelling the timer keeps a pending expiry from removing the item later. onFinish calls
     * this too, when the timer has already finished.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();

    }
}
