/*
 * Keeps the care UI mode switch in step across three places: the stored flag in AppSettings, the
 * inherited nightMode observable and a one-shot Boolean event for the view. Each command acts only
 * when the stored flag differs from its target, so a repeated tap posts no second event.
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

public class CareModelViewModel extends ToolbarViewModel {
    public CareModelEvents careModelEvents = new CareModelEvents();
    /**
     * Turns care mode off. The observable and the event are updated before the flag is saved, so
     * an observer that reads AppSettings as the event arrives may still see true.
     */
    public GuardedAction disableCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (AppSettings.isG2UiModeCareService()) {
                CareModelViewModel.this.nightMode.set(Boolean.FALSE);
                CareModelViewModel.this.careModelEvents.liveValue.setValue(Boolean.FALSE);
                AppSettings.setG2UiModeCareService(false);
            }
        }
    });
    /**
     * Mirror of disableCommand with the opposite value.
     */
    public GuardedAction enableCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            if (!AppSettings.isG2UiModeCareService()) {
                CareModelViewModel.this.nightMode.set(Boolean.TRUE);
                CareModelViewModel.this.careModelEvents.liveValue.setValue(Boolean.TRUE);
                AppSettings.setG2UiModeCareService(true);
            }
        }
    });

    public CareModelViewModel(@NonNull Application application) {
        super(application);
        setTitle(getApplication().getString(R.string.tv_to_care_model_content));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner class, so each instance belongs to one view model. The view observes liveValue to
     * apply the chosen mode.
     */
    public class CareModelEvents {
        public SingleLiveEvent<Boolean> liveValue = new SingleLiveEvent<>();
    }
}
