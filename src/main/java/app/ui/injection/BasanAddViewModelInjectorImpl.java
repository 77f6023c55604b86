/*
 * Supplies a BasanAddViewModel with two objects taken from an AppComponent. The nested Builder
 * collects the AppComponent, build refuses to go on without one, and the constructor copies it
 * into the component field through initialize. Each inject call reads the station repository and
 * then the event bus from that component, and hands them to injectG and injectH of
 * app.injection3.BasanAddViewModelInjector.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.BasanAddViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class BasanAddViewModelInjectorImpl implements BasanAddViewModelInjector {
  public AppComponent component;

  public BasanAddViewModelInjectorImpl(Builder builder) {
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
  public void inject(BasanAddViewModel viewModel) {
    injectBasanAddViewModel(viewModel);
  }

  /**
   * Each getter result passes through Preconditions.checkNotNull, so a null throws
   * NullPointerException with the quoted message. If getEventBus is the one that returns null,
   * injectG has already run on the instance. Returns the same instance it was given.
   */
  public final BasanAddViewModel injectBasanAddViewModel(BasanAddViewModel instance) {
    app.injection3.BasanAddViewModelInjector.injectG(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.BasanAddViewModelInjector.injectH(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public BasanAddViewModelInjector build() {
      // For example, builder().build() with nothing set throws IllegalStateException with the
      // message "app.di2.AppComponent must be set".
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BasanAddViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
