/*
 * Builds the Handler named main from AppModule.provideMainHandler, which takes a Context argument.
 * That Context comes from a Provider stored beside the module. On each get() the Provider is asked
 * for the Context before the module method runs, and the returned Handler is then null-checked.
 */
package app.di3;

import android.content.Context;
import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppMainHandlerFactory implements Factory<Handler> {
  public final AppModule module;

  /**
   * Source of the Context argument; it is asked for a value on every get(), not once at
   * construction.
   */
  public final Provider<Context> contextProvider;

  public AppMainHandlerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Handler get() {
    return provideInstance(module, contextProvider);
  }

  public static Handler provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvideMainHandler(module, contextProvider.get());
  }

  public static AppMainHandlerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppMainHandlerFactory(module, contextProvider);
  }

  /**
   * Takes an already resolved Context instead of a Provider and returns the module's Handler after
   * the same null check.
   */
  public static Handler proxyProvideMainHandler(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMainHandler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
