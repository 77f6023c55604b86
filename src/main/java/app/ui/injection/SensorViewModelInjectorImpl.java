/*
 * Supplies a SensorViewModel with four objects from an AppComponent, passed in this order to
 * injectQ, injectR, injectS and injectT of app.injection3.SensorViewModelInjector. The objects are
 * the device manager, the status repository, the station repository and the event bus. The status
 * repository and the station repository come from two separate getters. The AppComponent is set on
 * the nested Builder, checked by build, and stored by initialize in the component field that each
 * inject call reads.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.SensorViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class SensorViewModelInjectorImpl implements SensorViewModelInjector {
  public AppComponent component;

  public SensorViewModelInjectorImpl(Builder builder) {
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
  public void inject(SensorViewModel viewModel) {
    injectSensorViewModel(viewModel);
  }

  /**
   * The calls run in order and each one checks its value with Preconditions.checkNotNull. A null
   * event bus, the last value, throws NullPointerException only after injectQ through injectS have
   * already set theirs. Returns the instance that was passed in.
   */
  public final SensorViewModel injectSensorViewModel(SensorViewModel instance) {
    app.injection3.SensorViewModelInjector.injectQ(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.SensorViewModelInjector.injectR(instance, Preconditions.checkNotNull(component.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.SensorViewModelInjector.injectS(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.SensorViewModelInjector.injectT(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public SensorViewModelInjector build() {
      // Catches a component left null through the public field; appComponent throws on null by
      // itself, so this check covers only direct field use or no call at all.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SensorViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
