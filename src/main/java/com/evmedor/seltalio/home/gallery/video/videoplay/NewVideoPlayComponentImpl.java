/*
 * Builds an injector for NewVideoPlayActivity. The nested builder takes an AppComponent through
 * setModule and rejects null at once. build() throws IllegalStateException if setModule was never
 * called, so an injector is only created once a component has been supplied.
 */
package com.evmedor.seltalio.home.gallery.video.videoplay;

import dagger.internal.Preconditions;
import app.di2.AppComponent;

public final class NewVideoPlayComponentImpl implements NewVideoPlayActivityInjector {
  private NewVideoPlayComponentImpl(NewVideoPlayComponentBuilder builder) {
  }

  public static NewVideoPlayComponentBuilder builder() {
    return new NewVideoPlayComponentBuilder();
  }

  @Override
  public void inject(NewVideoPlayActivity activity) {

  }

  public static final class NewVideoPlayComponentBuilder {
    private AppComponent appComponent;

    private NewVideoPlayComponentBuilder() {
    }

    public NewVideoPlayActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NewVideoPlayComponentImpl(this);
    }

    public NewVideoPlayComponentBuilder setModule(AppComponent module) {
      this.appComponent = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
