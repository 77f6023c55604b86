/*
 * Builds MessageComponent instances: the Builder takes a non-null AppComponent, build checks that
 * one was supplied, and the component keeps it to serve presenter. Every presenter call constructs
 * a new MessagePresenter from the app component's main handler and event bus, and throws a
 * NullPointerException if either getter returns null. Nothing is cached between calls.
 */
package com.evmedor.seltalio.camera.message;

import app.di2.AppComponent;
import dagger.internal.Preconditions;

public final class DaggerMessageComponent implements MessageComponent {
  public AppComponent appComponent;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public MessagePresenter presenter() {
    return new MessagePresenter(Preconditions.checkNotNull(appComponent.getMainHandler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public MessageComponent build() {
      // Fails at build time rather than at the first presenter call.
      if(appComponent == null) {throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");}
      return new DaggerMessageComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
