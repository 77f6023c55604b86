/*
 * Supplies a CalibrationFragment through the static methods of
 * CalibrationFragment_MembersInjector. The Builder takes an AppComponent, build rejects a missing
 * one, and the constructor keeps it through initialize. On each inject call, the event bus and the
 * device manager come from that component, while the third value is a ControlRequester created on
 * the spot.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.CalibrationFragment;
import com.evmedor.seltalio.ui.control.CalibrationFragment_MembersInjector;
import app.di2.AppComponent;
import app.control.ControlRequester;
import dagger.internal.Preconditions;

public final class CalibrationFragmentInjectorImpl implements CalibrationFragmentInjector {
  public AppComponent component;

  public CalibrationFragmentInjectorImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.component = builder.component;
  }

  @Override
  public void inject(CalibrationFragment fragment) {
    injectCalibrationFragment(fragment);
  }

  public final CalibrationFragment injectCalibrationFragment(CalibrationFragment instance) {
    // A null from either getter makes Preconditions.checkNotNull throw NullPointerException with
    // the quoted message, and any call after it does not run.
    CalibrationFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    CalibrationFragment_MembersInjector.injectData(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    // This value is not taken from AppComponent. Every inject call constructs a new
    // ControlRequester, so each fragment injected here gets its own instance and needs no null
    // check.
    CalibrationFragment_MembersInjector.injectCache(instance, new ControlRequester());
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public CalibrationFragmentInjector build() {
      // For example, builder().build() with no appComponent call throws IllegalStateException with
      // the message "app.di2.AppComponent must be set".
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CalibrationFragmentInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
