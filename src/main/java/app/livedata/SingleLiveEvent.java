package app.livedata;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

/**
 * A lifecycle-aware observable that delivers each value set on it at most once.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  private static final String TAG = "SingleLiveEvent";
  /**
   * Set by setValue before each dispatch and cleared by the first wrapped observer that receives the
   * value, so any later delivery of that same value is dropped.
   */
  private final AtomicBoolean pending = new AtomicBoolean(false);

  @Override @MainThread public void observe(LifecycleOwner owner,
      final Observer<T> observer) {
    if (hasActiveObservers()) {
      Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
    }

    super.observe(owner, new Observer<T>() {
      @Override public void onChanged(@Nullable T value) {
        // Only the observer that wins this compare-and-set sees the value; any other observer, or
        // a repeat delivery, finds the flag already false.
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(value);
        }
      }
    });
  }

  @Override @MainThread public void setValue(@Nullable T value) {
    // Must be set before super.setValue so the dispatch it triggers finds the flag raised.
    pending.set(true);
    super.setValue(value);
  }

  /**
   * Emits a null value.
   */
  @MainThread public void clear() {
    setValue(null);
  }

}
