/*
 * Supplies a CalibrationViewModel with the event bus, the device manager and the station
 * repository of an AppComponent. These are passed in that order to injectG, injectH and injectI of
 * app.injection3.CalibrationViewModelInjector. The AppComponent comes in through the nested
 * Builder, whose build checks it, and initialize copies it into the component field during
 * construction. The field is read on every inject call, so one injector can fill many view models
 * from the same component.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class CalibrationViewModelInjectorImpl implements CalibrationViewModelInjector {
  public AppComponent component;

  public CalibrationViewModelInjectorImpl(Builder builder) {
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
  public void inject(CalibrationViewModel viewModel) {
    injectCalibrationViewModel(viewModel);
  }

  /**
   * A null from any getter makes Preconditions.checkNotNull throw NullPointerException with the
   * quoted message, and the calls after it do not run, while the earlier calls have already set
   * their values. Returns the same instance.
   */
  public final CalibrationViewModel injectCalibrationViewModel(CalibrationViewModel instance) {
    app.injection3.CalibrationViewModelInjector.injectG(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.CalibrationViewModelInjector.injectH(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.CalibrationViewModelInjector.injectI(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    /**
     * Refuses a missing AppComponent with IllegalStateException, while appComponent already
     * refuses null.
     */
    public CalibrationViewModelInjector build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CalibrationViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      // checkNotNull throws NullPointerException for null, so this path never leaves the field
      // null. Returning this allows builder().appComponent(c).build() as one chain.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
