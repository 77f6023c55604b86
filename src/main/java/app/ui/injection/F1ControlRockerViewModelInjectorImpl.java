package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlRockerViewModel;
import app.AppComponent;
import dagger.internal.Preconditions;
import injectors.F1ControlRockerViewModelInjector_MembersInjector;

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
    this.component = builder.component;
  }

  @Override
  public void inject(F1ControlRockerViewModel viewModel) {
    injectF1ControlRockerViewModel(viewModel);
  }

  /**
   * Fills four fields in this order: event bus, device manager, station repository, then center
   * link presenter. Each value is read from AppComponent on every inject. A getter returning null
   * throws NullPointerException, and the fields before it stay set.
   */
  public final F1ControlRockerViewModel injectF1ControlRockerViewModel(
      F1ControlRockerViewModel instance) {
    F1ControlRockerViewModelInjector_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    F1ControlRockerViewModelInjector_MembersInjector.injectDeviceManager(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    F1ControlRockerViewModelInjector_MembersInjector.injectStationRepository(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    F1ControlRockerViewModelInjector_MembersInjector.injectCenterLinkPresenter(instance, Preconditions.checkNotNull(component.getCenterLinkPresenter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    /**
     * Throws IllegalStateException unless an AppComponent was set, whether through setComponent or
     * the public field.
     */
    public F1ControlRockerViewModelInjector build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new F1ControlRockerViewModelInjectorImpl(this);
    }

    /**
     * Rejects null immediately and returns this for chaining.
     */
    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
