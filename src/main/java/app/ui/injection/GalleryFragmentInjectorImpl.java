/*
 * Supplies a GalleryFragment with the event bus of an AppComponent through
 * GalleryFragment_MembersInjector.injectEventBus. The AppComponent is set on the nested Builder,
 * checked by build, and copied into the component field by initialize when the injector is
 * constructed. Each inject call then reads that field.
 */
package app.ui.injection;

import com.evmedor.seltalio.ui.control.GalleryFragment;
import com.evmedor.seltalio.ui.control.GalleryFragment_MembersInjector;
import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class GalleryFragmentInjectorImpl implements GalleryFragmentInjector {
  public AppComponent component;

  public GalleryFragmentInjectorImpl(Builder builder) {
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
  public void inject(GalleryFragment fragment) {
    injectGalleryFragment(fragment);
  }

  public final GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    // The only value this injector sets. A null from getEventBus throws NullPointerException with
    // the quoted message before injectEventBus is called, so the fragment is left untouched.
    GalleryFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(component.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AppComponent component;

    public Builder() {
    }

    public GalleryFragmentInjector build() {
      // For example, builder().build() with no appComponent call throws IllegalStateException with
      // the message "app.di2.AppComponent must be set".
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GalleryFragmentInjectorImpl(this);
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
