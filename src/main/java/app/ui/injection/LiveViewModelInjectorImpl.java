/*
 * Supplies a LiveViewModel with the event bus of an AppComponent, which is passed to injectH of
 * app.injection3.LiveViewModelInjector. The nested Builder collects the AppComponent and build
 * requires it, and initialize copies it into the component field that each inject call reads.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.LiveViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class LiveViewModelInjectorImpl implements LiveViewModelInjector {
  public AppComponent component;

  public LiveViewModelInjectorImpl(Builder builder) {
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
  public void inject(LiveViewModel viewModel) {
    injectLiveViewModel(viewModel);
  }

  public final LiveViewModel injectLiveViewModel(LiveViewModel instance) {
    // Preconditions.checkNotNull runs before injectH, so a null event bus throws
    // NullPointerException and nothing is set on the instance.
    app.injection3.LiveViewModelInjector.injectH(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public LiveViewModelInjector build() {
      // Catches a component left null through the public field, since appComponent never stores
      // null.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LiveViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
