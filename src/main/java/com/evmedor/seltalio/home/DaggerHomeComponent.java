/*
 * Dagger component that fills HomeActivity's injected fields from an AppComponent supplied through
 * its Builder. build() refuses to run without an AppComponent. inject() then creates a
 * ShareController around the app's main handler and gives it the status repository and event bus.
 * It hands that controller, plus the same status repository, to the activity.
 */
package com.evmedor.seltalio.home;

import app.di2.AppComponent;
import app.share2.ModuleChecks;
import app.share2.ShareController;
import app.share2.ShareControllerFactory;
import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  public AppComponent appComponent;

  public DaggerHomeComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final ShareController providePresenter() {
    // A new ShareController is created on every call, so each injected activity gets its own
    // instance; a null main handler from the AppComponent throws NullPointerException with the
    // quoted message.
    return injectPresenter(ShareControllerFactory.newInstance(Preconditions.checkNotNull(appComponent.getMainHandler(), "Cannot return null from a non-@Nullable component method")));
  }

  public final ShareController injectPresenter(ShareController instance) {
    ModuleChecks.injectRepository(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
    ModuleChecks.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  public final HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectPresenter(instance, providePresenter());
    // The same status repository object that the presenter received is stored in the activity's
    // cameraManager field.
    HomeActivity_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.getStatusRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public final void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;

  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public HomeComponent build() {
      // Fails at build time instead of with a NullPointerException on the first provider call.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected here, so build() throws only when this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
