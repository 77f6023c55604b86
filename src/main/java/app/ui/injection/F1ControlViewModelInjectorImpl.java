/*
 * Supplies an F1ControlViewModel with the event bus, the device manager and the station repository
 * of an AppComponent. These are passed in that order to injectG, injectH and injectI of
 * app.injection3.F1ControlViewModelInjector. The AppComponent comes from the nested Builder, and
 * initialize stores it in the component field during construction. Later inject calls read that
 * field, so one injector can serve any number of view models.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class F1ControlViewModelInjectorImpl implements F1ControlViewModelInjector {
  public AppComponent component;

  public F1ControlViewModelInjectorImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Run by the constructor. When the injector comes from build, this value is known to be
    // non-null, because build throws first otherwise.
    this.component = builder.component;
  }

  @Override
  public void inject(F1ControlViewModel f1ControlViewModel) {
    injectF1ControlViewModel(f1ControlViewModel);
  }

  /**
   * Each getter result is checked with Preconditions.checkNotNull, which throws
   * NullPointerException with the quoted message. A failure at the second or third value leaves
   * the earlier ones already set on the instance. Returns the instance it was given.
   */
  public final F1ControlViewModel injectF1ControlViewModel(F1ControlViewModel instance) {
    app.injection3.F1ControlViewModelInjector.injectG(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.F1ControlViewModelInjector.injectH(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.F1ControlViewModelInjector.injectI(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    /**
     * Refuses to build without an AppComponent, throwing IllegalStateException. appComponent
     * already rejects null, but the public field does not.
     */
    public F1ControlViewModelInjector build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new F1ControlViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
