/*
 * Supplies an F1ControlOperationViewModel with three objects from an AppComponent: the event bus,
 * the device manager and the station repository. They go, in that order, to injectB, injectC and
 * injectD of app.injection3.F1ControlOperationViewModelInjector. The Builder must be given the
 * AppComponent before build, and initialize copies it into the component field when the injector
 * is constructed.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlOperationViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class F1ControlOperationViewModelInjectorImpl implements F1ControlOperationViewModelInjector {
  public AppComponent component;

  public F1ControlOperationViewModelInjectorImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Run by the constructor. When the injector comes from build, this value has already been
    // checked to be non-null.
    this.component = builder.component;
  }

  @Override
  public void inject(F1ControlOperationViewModel viewModel) {
    injectF1ControlOperationViewModel(viewModel);
  }

  /**
   * Each value is checked with Preconditions.checkNotNull just before its setter is called. If
   * getStationRepository returned null, injectB and injectC would already have run when the
   * NullPointerException is thrown. Returns the same instance.
   */
  public final F1ControlOperationViewModel injectF1ControlOperationViewModel(
      F1ControlOperationViewModel instance) {
    app.injection3.F1ControlOperationViewModelInjector.injectB(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.F1ControlOperationViewModelInjector.injectC(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.F1ControlOperationViewModelInjector.injectD(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public F1ControlOperationViewModelInjector build() {
      // For example, new Builder().build() without appComponent throws IllegalStateException with
      // the message "app.di2.AppComponent must be set".
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new F1ControlOperationViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
