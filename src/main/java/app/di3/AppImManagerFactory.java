/*
 * Provides the EventBus returned by AppModule.provideImManager, after checking that it is not
 * null.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

public final class AppImManagerFactory implements Factory<EventBus> {
  public final AppModule module;

  public AppImManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideInstance(module);
  }

  public static EventBus provideInstance(AppModule module) {
    return proxyProvideImManager(module);
  }

  public static AppImManagerFactory create(AppModule module) {
    return new AppImManagerFactory(module);
  }

  public static EventBus proxyProvideImManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideImManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
