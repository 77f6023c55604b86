/*
 * Built through Builder, which requires an AppComponent. Each inject call asks that component
 * afresh for the event bus and the station repository, then passes them to the static injectI and
 * injectH setters.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.SettingViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class SettingViewModelInjectorImpl implements SettingViewModelInjector {
  public AppComponent component;

  public SettingViewModelInjectorImpl(Builder builder) {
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
  public void inject(SettingViewModel viewModel) {
    injectSettingViewModel(viewModel);
  }

  public final SettingViewModel injectSettingViewModel(SettingViewModel instance) {
    // A null from either component method throws NullPointerException with this message, and a
    // null repository fails after the event bus has already been set.
    app.injection3.SettingViewModelInjector.injectI(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.SettingViewModelInjector.injectH(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public SettingViewModelInjector build() {
      // build fails with IllegalStateException when appComponent was never called, and
      // appComponent itself rejects null.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
