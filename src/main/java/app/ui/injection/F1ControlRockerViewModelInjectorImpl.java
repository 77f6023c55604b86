/*
 * Supplies an F1ControlRockerViewModel with four objects from an AppComponent: the event bus, the
 * device manager, the station repository and the center link presenter. They are passed in that
 * order to injectB through injectE of app.injection3.F1ControlRockerViewModelInjector. The
 * AppComponent reaches the injector through the nested Builder, and initialize stores it in the
 * component field, which every inject call reads.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlRockerViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class F1ControlRockerViewModelInjectorImpl implements F1ControlRockerViewModelInjector {
  public AppComponent component;

  public F1ControlRockerViewModelInjectorImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Run by the constructor. Inject calls use this copy, not the Builder, so changing the
    // Builder's field after construction has no effect on this injector.
    this.component = builder.component;
  }

  @Override
  public void inject(F1ControlRockerViewModel viewModel) {
    injectF1ControlRockerViewModel(viewModel);
  }

  public final F1ControlRockerViewModel injectF1ControlRockerViewModel(
      F1ControlRockerViewModel instance) {
    // The four calls run in order and each one checks its argument with
    // Preconditions.checkNotNull. If getCenterLinkPresenter, the last one, returned null, injectB
    // through injectD would already have set their values when NullPointerException is thrown.
    app.injection3.F1ControlRockerViewModelInjector.injectB(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.F1ControlRockerViewModelInjector.injectC(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.F1ControlRockerViewModelInjector.injectD(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.F1ControlRockerViewModelInjector.injectE(instance, Preconditions.checkNotNull(component.getCenterLinkPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    /**
     * Throws IllegalStateException unless an AppComponent was set, whether through appComponent or
     * the public field.
     */
    public F1ControlRockerViewModelInjector build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new F1ControlRockerViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
