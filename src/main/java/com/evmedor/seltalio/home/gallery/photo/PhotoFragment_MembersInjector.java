/*
 * Writes an EventBus into PhotoFragment.eventBus. The value comes either from a Provider in
 * injectMembers or as a direct argument to the static injectEventBus, which DaggerPhotoComponent
 * calls with the AppComponent's instance.
 */
package com.evmedor.seltalio.home.gallery.photo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  public final Provider<EventBus> eventBusProvider;

  public PhotoFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PhotoFragment> create(Provider<EventBus> eventBusProvider) {
    return new PhotoFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    // Calls the provider once for each fragment injected.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(PhotoFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
