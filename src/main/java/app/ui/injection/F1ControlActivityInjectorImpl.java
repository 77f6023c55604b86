/*
 * Supplies an F1ControlActivity with a single object, the station repository of an AppComponent,
 * which is passed to F1ControlActivity_MembersInjector.injectActivityDep. The Builder gathers the
 * AppComponent and build verifies that it is set, and the constructor then copies it into the
 * component field through initialize. Each inject call delegates to injectF1ControlActivity, which
 * returns the instance it was given.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.ui.control.F1ControlActivity_MembersInjector;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class F1ControlActivityInjectorImpl implements F1ControlActivityInjector {
  public AppComponent component;

  public F1ControlActivityInjectorImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Run by the constructor. The reference is copied once, so reassigning the Builder's field
    // afterwards does not affect this injector.
    this.component = builder.component;
  }

  @Override
  public void inject(F1ControlActivity activity) {
    injectF1ControlActivity(activity);
  }

  public final F1ControlActivity injectF1ControlActivity(F1ControlActivity instance) {
    // The argument is evaluated first, so a null from getStationRepository throws
    // NullPointerException with the quoted message before injectActivityDep is reached.
    F1ControlActivity_MembersInjector.injectActivityDep(instance, Preconditions.checkNotNull(component.getStationRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    /**
     * Throws IllegalStateException when no AppComponent was set. The public field bypasses
     * appComponent's null check, but it does not bypass this one.
     */
    public F1ControlActivityInjector build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new F1ControlActivityInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
