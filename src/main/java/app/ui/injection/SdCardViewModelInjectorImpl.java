/*
 * Supplies an SdCardViewModel with the event bus and then the station repository of an
 * AppComponent, through injectG and injectH of app.injection3.SdCardViewModelInjector. The Builder
 * must be given the AppComponent before build, and initialize copies it into the component field,
 * which every inject call reads.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.SdCardViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class SdCardViewModelInjectorImpl implements SdCardViewModelInjector {
  public AppComponent component;

  public SdCardViewModelInjectorImpl(Builder builder) {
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
  public void inject(SdCardViewModel viewModel) {
    injectSdCardViewModel(viewModel);
  }

  /**
   * Each value passes Preconditions.checkNotNull before its setter runs. A null station repository
   * therefore throws only after injectG has set the event bus. Returns the same instance.
   */
  public final SdCardViewModel injectSdCardViewModel(SdCardViewModel instance) {
    app.injection3.SdCardViewModelInjector.injectG(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.SdCardViewModelInjector.injectH(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public SdCardViewModelInjector build() {
      // For example, builder().build() with nothing set throws IllegalStateException with the
      // message "app.di2.AppComponent must be set".
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SdCardViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
