/*
 * Binding adapters let layout XML set a view's visibility and focus, and attach GuardedAction
 * callbacks to clicks, long clicks, focus changes and the view itself. Each time an adapter runs,
 * it subscribes a new RxView stream. Each event reaches the action only when the action is
 * non-null.
 */
package app.binding.view;

import android.databinding.BindingAdapter;
import android.view.View;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import app.guard.GuardedAction;

public class ViewBindingAdapters {
    public static final int THROTTLE_INTERVAL_MS = 500;

    @BindingAdapter(requireAll = false, value = "isVisible") //需要表示在xml中赋值的属性
    public static void setViewVisible(View view, Boolean visible) {
        // True shows the view. Anything else uses GONE, which also removes the view from layout
        // rather than just hiding it.
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else
            view.setVisibility(View.GONE);
    }

    @BindingAdapter(requireAll = false, value = {"onClickCommand", "isThrottleFirst"}) //需要表示在xml中赋值的属性
    public static void setOnClickCommand(final View view, final GuardedAction command, final boolean isThrottleFirst) {

        // Because requireAll is false, an omitted isThrottleFirst binds as false and takes the
        // throttled branch below. A value of true delivers every click.
        if (isThrottleFirst) {
            RxView.clicks(view).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (command != null) {
                        // Each click first runs the action with no argument, then passes it the
                        // clicked view.
                        command.run();
                        command.accept(view);
                    }
                }
            });
        } else {
            // throttleFirst passes the first click and drops further ones for 500 ms. For example,
            // taps at 0, 200 and 600 ms fire at 0 and 600.
            RxView.clicks(view).throttleFirst(THROTTLE_INTERVAL_MS, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (command != null) {
                        command.run();
                        command.accept(view);
                    }
                }
            });
        }
    }

    @BindingAdapter(requireAll = false, value = {"onLongClickCommand"}) //需要表示在xml中赋值的属性
    public static void setOnLongClickCommand(final View view, final GuardedAction command) {
        RxView.longClicks(view).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (command != null) {
                    // Long clicks only run the action; unlike clicks, they do not pass the view.
                    command.run();
                }
            }
        });
    }

    @BindingAdapter(value = {"requestFocus"})
    public static void setRequestFocus(final View view, Boolean value) {
        if (value) {
            // A view that is not focusable in touch mode ignores requestFocus while the user is
            // touching the screen, so this is enabled first.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        } else {
            view.clearFocus();
        }
    }

    @BindingAdapter(value = {"onFocusChangeCommand"})
    public static void setOnFocusChangeCommand(final View view, final GuardedAction<Boolean> action) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (action != null) {
                    action.accept(hasFocus);
                }
            }
        });
    }

    @BindingAdapter(requireAll = false, value = {"currentView"}) //需要表示在xml中赋值的属性
    public static void setCurrentView(View view, GuardedAction command) {

        if (command != null) {
            command.accept(view);
        }

    }

}
