/*
 * Supplies a BasanListViewModel with four objects from an AppComponent. The AppComponent must be
 * given to the Builder before build, and the constructor stores it through initialize. Each inject
 * call reads the event bus, the fishing spot store, the device manager and the station repository,
 * in that order. It passes each one to one of the static methods injectG through injectJ of
 * app.injection3.BasanListViewModelInjector.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.BasanListViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class BasanListViewModelInjectorImpl implements BasanListViewModelInjector {
  public AppComponent component;

  public BasanListViewModelInjectorImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Run by the constructor. Later inject calls read the component from this field rather than
    // from the Builder, so setting the Builder's field again afterwards does not change this
    // injector.
    this.component = builder.component;
  }

  @Override
  public void inject(BasanListViewModel viewModel) {
    injectBasanListViewModel(viewModel);
  }

  /**
   * The four calls run in order, and each one checks its value with Preconditions.checkNotNull. If
   * getDeviceManager returned null, for example, injectG and injectH would already have set their
   * values before the NullPointerException. Returns the instance that was passed in.
   */
  public final BasanListViewModel injectBasanListViewModel(BasanListViewModel instance) {
    app.injection3.BasanListViewModelInjector.injectG(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.BasanListViewModelInjector.injectH(instance, Preconditions.checkNotNull(component.getFishingSpotStore(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.BasanListViewModelInjector.injectI(instance, Preconditions.checkNotNull(component.getDeviceManager(), "Cannot return null from a non-@Nullable component method"));
    app.injection3.BasanListViewModelInjector.injectJ(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public BasanListViewModelInjector build() {
      // Catches a component left null through the public field; appComponent itself never stores
      // null.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BasanListViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
