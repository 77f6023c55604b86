package app.livedata;

import android.arch.lifecycle.g_2;
import android.arch.lifecycle.n_2;
import android.arch.lifecycle.o_2;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import p.c0_2;
import p.g0_2;

/**
 * A lifecycle-aware observable that delivers each value set on it at most once.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends n_2<T> {

  private static final String TAG = "SingleLiveEvent";
  /**
   * Set by w before each dispatch and cleared by the first wrapped observer that receives the
   * value, so any later delivery of that same value is dropped.
   */
  private final AtomicBoolean pending = new AtomicBoolean(false);

  @Override @c0_2 public void p(g_2 owner,
      final o_2<T> observer) {
    if (n()) {
      Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
    }

    super.p(owner, new o_2<T>() {
      @Override public void a(@g0_2 T value) {
        // Only the observer that wins this compare-and-set sees the value; any other observer, or
        // a repeat delivery, finds the flag already false.
        if (pending.compareAndSet(true, false)) {
          observer.a(value);
        }
      }
    });
  }

  @Override @c0_2 public void w(@g0_2 T value) {
    // Must be set before super.w so the dispatch it triggers finds the flag raised.
    pending.set(true);
    super.w(value);
  }

  /**
   * Emits a null value.
   */
  @c0_2 public void clear() {
    w(null);
  }

}
