/*
 * Supplies MessagePresenter instances for Dagger: get reads both providers afresh and builds a new
 * presenter on every call. create wraps the providers in a factory, and newInstance builds one
 * straight from ready values. No instance is cached, so each call yields a separate presenter with
 * its own message list.
 */
package com.evmedor.seltalio.camera.message;

import android.os.Handler;

import dagger.internal.Factory;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  public final Provider<Handler> handlerProvider;
  public final Provider<EventBus> eventBusProvider;

  public MessagePresenter_Factory(Provider<Handler> handlerProvider, Provider<EventBus> eventBusProvider) {
    this.handlerProvider = handlerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MessagePresenter get() {
    return provideInstance(handlerProvider, eventBusProvider);
  }

  public static MessagePresenter provideInstance(Provider<Handler> handlerProvider, Provider<EventBus> eventBusProvider) {
    return new MessagePresenter(handlerProvider.get(), eventBusProvider.get());
  }

  public static MessagePresenter_Factory create(Provider<Handler> handlerProvider, Provider<EventBus> eventBusProvider) {
    return new MessagePresenter_Factory(handlerProvider, eventBusProvider);
  }

  public static MessagePresenter newInstance(Handler handler, EventBus eventBus) {
    return new MessagePresenter(handler, eventBus);
  }
}
