/*
 * Supplies a ParameterViewModel with two objects from an AppComponent, the device manager and then
 * the station repository. These go to injectG and injectH of
 * app.injection3.ParameterViewModelInjector. The AppComponent comes through the nested Builder,
 * whose build checks it, and initialize stores it in the component field during construction.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.ParameterViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class ParameterViewModelInjectorImpl implements ParameterViewModelInjector {
  public AppComponent component;

  public ParameterViewModelInjectorImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Run by the constructor. The reference is copied once, so later changes to the Builder's
    // field do not reach this injector.
    this.component = builder.component;
  }

  @Override
  public void inject(ParameterViewModel viewModel) {
    injectParameterViewModel(viewModel);
  }

  /**
   * If getStationRepository returns null, injectG has already set the device manager when
   * Preconditions.checkNotNull throws NullPointerException. A null device manager stops the method
   * before either setter runs.
   */
  public final ParameterViewModel injectParameterViewModel(ParameterViewModel instance) {
    app.injection3.ParameterViewModelInjector.injectG(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.ParameterViewModelInjector.injectH(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    /**
     * Throws IllegalStateException unless an AppComponent was set, either via appComponent or the
     * public field.
     */
    public ParameterViewModelInjector build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ParameterViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
