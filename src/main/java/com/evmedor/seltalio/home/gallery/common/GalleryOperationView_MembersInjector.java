/*
 * Assigns a ShareController to a GalleryOperationView's manager field. injectMembers takes the
 * controller from a Provider, while the static injectPresenter takes one directly; the component
 * uses the static form.
 */
package com.evmedor.seltalio.home.gallery.common;

import app.share2.ShareController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryOperationView_MembersInjector implements MembersInjector<GalleryOperationView> {
  public final Provider<ShareController> presenterProvider;

  public GalleryOperationView_MembersInjector(Provider<ShareController> presenterProvider) {

    this.presenterProvider = presenterProvider;

  }

  public static MembersInjector<GalleryOperationView> create(Provider<ShareController> presenterProvider) {

    return new GalleryOperationView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryOperationView instance) {
    // Provider.get is called on every injection, so each view receives whatever the provider
    // yields at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GalleryOperationView instance,
      ShareController presenter) {
    instance.manager = presenter;
  }
}
