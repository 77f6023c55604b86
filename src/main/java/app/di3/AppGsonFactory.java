/*
 * Hands out the Gson built by AppModule.provideGson. Both get() and the static provideInstance end
 * in proxyProvideGson, which fails with a NullPointerException on a null result.
 */
package app.di3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppGsonFactory implements Factory<Gson> {
  public final AppModule module;

  public AppGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(AppModule module) {
    return proxyProvideGson(module);
  }

  public static AppGsonFactory create(AppModule module) {
    return new AppGsonFactory(module);
  }

  public static Gson proxyProvideGson(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
