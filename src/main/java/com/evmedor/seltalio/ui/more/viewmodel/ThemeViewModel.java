/*
 * Switches a stored integer UI mode between 1 and 2 and posts the new value through a one-shot
 * event for the view to apply. darkModeCommand acts only when the setting is 1, and
 * lightModeCommand only when it is 2. Any other stored value makes both commands do nothing, and a
 * repeated tap posts no event.
 */
package com.evmedor.seltalio.ui.more.viewmodel;

import android.app.Application;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;

import app.config3.AppSettings;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;

import android.support.annotation.NonNull;

public class ThemeViewModel extends ToolbarViewModel {
    public ThemeEvents themeEvents = new ThemeEvents();
    public GuardedAction darkModeCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (AppSettings.getG2UiModeNightService() == 1) {
                // The setting is written before the event is posted. An observer that reads
                // AppSettings when it receives the event therefore finds the new value.
                AppSettings.setG2UiModeNightService(2);
                ThemeViewModel.this.themeEvents.liveValue.setValue(2);
            }
        }
    });
    public GuardedAction lightModeCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (AppSettings.getG2UiModeNightService() == 2) {
                // Same order as darkModeCommand: save first, then post.
                AppSettings.setG2UiModeNightService(1);
                ThemeViewModel.this.themeEvents.liveValue.setValue(1);
            }
        }
    });

    public ThemeViewModel(@NonNull Application application) {
        super(application);
        setTitle(getApplication().getString(R.string.tv_to_dark_light_model_content));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class ThemeEvents {
        public SingleLiveEvent<Integer> liveValue = new SingleLiveEvent<>();
    }
}
