/*
 * Supplies an F1ControlTitleViewModel with two objects from an AppComponent, the event bus and
 * then the station repository. These go to injectB and injectC of
 * app.injection3.F1ControlTitleViewModelInjector. The Builder collects the AppComponent and build
 * refuses to continue without it, while initialize copies it into the component field, which each
 * inject call reads.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlTitleViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class F1ControlTitleViewModelInjectorImpl implements F1ControlTitleViewModelInjector {
  public AppComponent component;

  public F1ControlTitleViewModelInjectorImpl(Builder builder) {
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
  public void inject(F1ControlTitleViewModel viewModel) {
    injectF1ControlTitleViewModel(viewModel);
  }

  /**
   * A null from getStationRepository throws NullPointerException only after injectB has already
   * received the event bus. A null from getEventBus stops the method before either setter runs.
   * Returns the same instance.
   */
  public final F1ControlTitleViewModel injectF1ControlTitleViewModel(F1ControlTitleViewModel instance) {
    app.injection3.F1ControlTitleViewModelInjector.injectB(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.F1ControlTitleViewModelInjector.injectC(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public F1ControlTitleViewModelInjector build() {
      // Catches a component left null through the public field; appComponent itself throws at once
      // on null, so this check covers only direct field use or no call at all.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new F1ControlTitleViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
