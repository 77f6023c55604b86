/*
 * Builds the injector for HandleSettingFragment from an AppComponent. Call builder(), then
 * setAppComponent, then build(); build() throws IllegalStateException if the setter was never
 * called. The built component copies the AppComponent into its field. Each inject call asks the
 * AppComponent for its EventBus and writes it into the fragment's presenter field through
 * HandleSettingFragment_MembersInjector.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import app.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerHandleSettingComponent implements HandleSettingComponent {
  public AppComponent appComponent;

  public DaggerHandleSettingComponent(DaggerHandleSettingComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerHandleSettingComponentBuilder builder() {
    return new DaggerHandleSettingComponentBuilder();
  }

  public final void initialize(final DaggerHandleSettingComponentBuilder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HandleSettingFragment fragment) {
    injectFragment(fragment);
  }

  public final HandleSettingFragment injectFragment(HandleSettingFragment instance) {
    // The EventBus is fetched anew on every inject call and is not cached. A null from getEventBus
    // fails here with a NullPointerException carrying this message, before the field is written.
    HandleSettingFragment_MembersInjector.injectPresenter(instance, Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class DaggerHandleSettingComponentBuilder {
    public AppComponent appComponent;

    public DaggerHandleSettingComponentBuilder() {
    }

    public DaggerHandleSettingComponentBuilder setAppComponent(AppComponent appComponent) {
      // Null is rejected at once, so build() only has to check whether the setter was called at
      // all.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HandleSettingComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHandleSettingComponent(this);
    }
  }
}
