package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppImManagerFactory implements Factory<im.c_2> {
  public final AppModule module;

  public AppImManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public im.c_2 get() {
    return provideInstance(module);
  }

  public static im.c_2 provideInstance(AppModule module) {
    return proxyProvideImManager(module);
  }

  public static AppImManagerFactory create(AppModule module) {
    return new AppImManagerFactory(module);
  }

  public static im.c_2 proxyProvideImManager(AppModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
