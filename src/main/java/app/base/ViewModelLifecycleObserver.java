/*
 * Groups static methods annotated with OnLifecycleEvent, one for each Lifecycle event plus ON_ANY,
 * each taking a VMIBaseViewModel as its first parameter. Every body is empty, so calling any of
 * them has no effect.
 */
package app.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.evmedor.seltalio.base.VMIBaseViewModel;

public final class ViewModelLifecycleObserver {
    /**
     * Only the ON_ANY method also receives the lifecycle owner and the event; the per-event
     * methods receive just the view model.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public static void onAnyEvent(VMIBaseViewModel vm, LifecycleOwner owner, Lifecycle.Event event) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public static void onCreate(VMIBaseViewModel vm) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public static void onStart(VMIBaseViewModel vm) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public static void onResume(VMIBaseViewModel vm) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public static void onPause(VMIBaseViewModel vm) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public static void onStop(VMIBaseViewModel vm) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public static void onDestroy(VMIBaseViewModel vm) {
    }
}
