/*
 * Returns the App object held by AppModule by passing it through provideInstance and
 * proxyProvideApp.
 */
package app.di3;

import com.evmedor.seltalio.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInstanceFactory implements Factory<App> {
  public final AppModule module;

  public AppInstanceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideInstance(module);
  }

  public static App provideInstance(AppModule module) {
    return proxyProvideApp(module);
  }

  public static AppInstanceFactory create(AppModule module) {
    return new AppInstanceFactory(module);
  }

  /**
   * provideApp returns the module's field unchanged, so a module built with a null App fails here
   * with a NullPointerException carrying this message.
   */
  public static App proxyProvideApp(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
