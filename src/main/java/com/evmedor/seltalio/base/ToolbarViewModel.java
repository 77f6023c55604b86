/*
 * Toolbar state model for data-bound layouts: observable title, right-hand text and visibility
 * values for the layout to read, plus three click actions that call overridable handlers. The back
 * action defaults to requestFinish, which travels through the base model's finish event to the
 * hosting screen.
 */
package com.evmedor.seltalio.base;

import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import android.support.annotation.NonNull;
import app.guard.BindingAction;
import app.guard.GuardedAction;

public class ToolbarViewModel extends VMBaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * The right-hand text starts with a default label, but rightTextVisibility starts as GONE, so
     * it stays hidden until a subclass shows it.
     */
    public ObservableField<String> rightText = new ObservableField<>("更多");


    /**
     * Only the title starts visible; the back button, right icon and right text are hidden. These
     * hold View visibility constants.
     */
    public ObservableInt backVisibility = new ObservableInt(View.GONE);
    public ObservableInt rightIconVisibility = new ObservableInt(View.GONE);
    public ObservableInt rightTextVisibility = new ObservableInt(View.GONE);
    public ObservableInt titleVisibility = new ObservableInt(View.VISIBLE);

    public ToolbarViewModel self = this;

    public ToolbarViewModel(@NonNull Application application) {
        super(application);

    }


    /**
     * Each action wraps its handler in a GuardedAction, so subclasses change behaviour by
     * overriding onBackClicked and the others rather than by replacing these fields.
     */
    public final GuardedAction onBackClick = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            ToolbarViewModel.this.onBackClicked();
        }
    });

    public GuardedAction onRightIconClick = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            ToolbarViewModel.this.onRightIconClicked();
        }
    });

    public GuardedAction onRightTextClick = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            ToolbarViewModel.this.onRightTextClicked();
        }
    });

    public void onRightTextClicked() {
    }

    public void onRightIconClicked() {
    }

    public void onBackClicked() {
        // Default back behaviour closes the screen via the base model's finish event.
        requestFinish();
    }

    /**
     * Body is empty, so calling it changes nothing.
     */
    public void setRightIcon(Integer iconRes) {
    }

    public void setRightText(String rightTextString) {
        rightText.set(rightTextString);
    }

    public void setTitle(String value) {
        title.set(value);
    }


    public void setBackVisibility(int visibility) {
        backVisibility.set(visibility);
    }

    public void setRightIconVisibility(int visibility) {
        rightIconVisibility.set(visibility);
    }

    public void setRightTextVisibility(int visibility) {
        rightTextVisibility.set(visibility);
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility.set(titleVisibility);
    }
}
