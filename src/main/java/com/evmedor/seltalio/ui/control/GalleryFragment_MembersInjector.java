/*
 * Supplies a GalleryFragment with an EventBus: injectMembers takes one value from the stored
 * provider and hands it to the static setter, which assigns the fragment's eventBus field.
 */
package com.evmedor.seltalio.ui.control;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  public final Provider<EventBus> eventBusProvider;

  public GalleryFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GalleryFragment> create(Provider<EventBus> eventBusProvider) {
    return new GalleryFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Usable directly when an EventBus instance is already at hand, bypassing the provider.
   */
  public static void injectEventBus(GalleryFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
