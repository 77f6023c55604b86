/*
 * Backs one row in the Lite control screen's message list. It holds a ControlConfig, derives the
 * row's text and background colors from the message type and theme, and can remove itself after a
 * delay. Each constructor stores the config, then applies the colors, then starts a CountDownTimer
 * when getColumns() is positive; when the timer finishes, the item removes itself from the shared
 * list and calls onDestroy. The second constructor also drops the shared map entry keyed by the
 * message label.
 */
package com.evmedor.seltalio.lite.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;

import app.guard.BindingAction;
import app.guard.GuardedAction;

import app.model.ControlConfig;

import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.telemetry.GpsRaw;

public class LiteMgsItemViewModel extends VMBaseItemViewModel<LiteControlViewModel> {
    public Timer timer;
    public ObservableField<ControlConfig> message = new ObservableField<>(new ControlConfig());
    public ObservableField<GpsRaw> gpsInfo;

    public ObservableField<Integer> textColor = new ObservableField<>(0);
    public ObservableField<Integer> backgroundColor = new ObservableField<>(0);
    public TimerTask timerTask;
    private CountDownTimer countDownTimer;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public final void release() {
    }

    public LiteMgsItemViewModel(LiteControlViewModel viewModel, ControlConfig controlConfig, final ObservableList<LiteMgsItemViewModel> items) {
        super(viewModel);

        // Must come before applyThemeColors and the timer setup, since both read the config
        // through message.get().
        message.set(controlConfig);

        applyThemeColors();

        // Removes the message automatically after its display time in seconds
        if (message.get().getColumns() > 0) {
            // getColumns() is the delay in seconds: 3 gives a 3000 ms timer with one-second ticks,
            // and onFinish runs once when it ends. With zero or a negative value, the row stays
            // until something else removes it.
            countDownTimer = new CountDownTimer(message.get().getColumns() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Removing the item from the ObservableList lets the bound list drop the row;
                    // onDestroy then runs the base cleanup.
                    items.remove(LiteMgsItemViewModel.this);
                    onDestroy();
                }
            }.start();
        }
    }


    public LiteMgsItemViewModel(LiteControlViewModel viewModel, ControlConfig controlConfig, final ObservableList<LiteMgsItemViewModel> items, LinkedHashMap itemMap) {
        super(viewModel);

        message.set(controlConfig);

        applyThemeColors();

        if (message.get().getColumns() > 0) {
            // Same delay rule as the first constructor. When it finishes, the map entry under the
            // message label is removed before the list item.
            new CountDownTimer(message.get().getColumns() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    itemMap.remove(message.get().label);
                    items.remove(LiteMgsItemViewModel.this);
                    onDestroy();
                }
            }.start();
        }
    }

    /**
     * Left-aligned messages and unknown types share the same pairs: THEME_1 uses
     * text_font_color_FFE8CD33 on back_color_black_80_101010, and any other theme uses
     * text_font_color_E6F2F3FF on back_color_FFBF8F00. Centered messages always use
     * text_font_color_E6F2F3FF, on the green background for THEME_1 and on the red one otherwise.
     */
    public final void applyThemeColors() {
        if (message.get().getMessageType() == ControlConfig.MessageType.MSG_TYPE_LEFT) {
            if (message.get().getTheme() == ControlConfig.Theme.MSG_THEME_1) {
                textColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.text_font_color_FFE8CD33));
                backgroundColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.back_color_black_80_101010));
            } else {
                textColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.text_font_color_E6F2F3FF));
                backgroundColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.back_color_FFBF8F00));
            }
        } else if (message.get().getMessageType() == ControlConfig.MessageType.MSG_TYPE_CENTOR) {
            if (message.get().getTheme() == ControlConfig.Theme.MSG_THEME_1) {
                textColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.text_font_color_E6F2F3FF));
                backgroundColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.back_color_green_msg_item_lite));
            } else {
                textColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.text_font_color_E6F2F3FF));
                backgroundColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.back_color_red_msg_item_lit));
            }
        } else {
            if (message.get().getTheme() == ControlConfig.Theme.MSG_THEME_1) {
                textColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.text_font_color_FFE8CD33));
                backgroundColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.back_color_black_80_101010));

            } else {
                textColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.text_font_color_E6F2F3FF));
                backgroundColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.back_color_FFBF8F00));
            }
        }

        if (message.get().getCheckType() == ControlConfig.CheckType.MSG_CHECK_TYPE_NOT) {
        }
    }

    public GuardedAction dismissCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    @Override
    public void onDestroy() {
        // Only the first constructor sets countDownTimer, and only for a positive delay, hence the
        // null check. Cancelling before the base cleanup keeps onFinish from running on a
        // destroyed item.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
