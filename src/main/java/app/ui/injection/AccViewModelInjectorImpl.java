/*
 * Implements AccViewModelInjector through a nested Builder that is used in three steps: builder()
 * returns a fresh Builder, appComponent stores a non-null AppComponent, and build checks that one
 * was set before it constructs the injector.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class AccViewModelInjectorImpl implements AccViewModelInjector {
  public AccViewModelInjectorImpl(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AccViewModel viewModel) {
  }

  public static final class Builder {
    /**
     * Public, so it can be assigned directly without going through appComponent's null check;
     * build still throws if it is left null.
     */
    public AppComponent component;

    public Builder() {
    }

    /**
     * Fails fast with IllegalStateException when no AppComponent was given, either through
     * appComponent or through the public field.
     */
    public AccViewModelInjector build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AccViewModelInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      // Preconditions.checkNotNull throws NullPointerException on null, so appComponent(null)
      // fails here rather than later in build; returning this lets the call chain straight into
      // build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
