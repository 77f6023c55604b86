/*
 * Dagger members injector that sets PhotoDetailActivity's presenter field from a ShareController
 * provider.
 */
package com.evmedor.seltalio.home.gallery.photo.photodetail;

import app.share2.ShareController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDetailMembersInjector implements MembersInjector<PhotoDetailActivity> {
    public final Provider<ShareController> presenterProvider;

    public PhotoDetailMembersInjector(Provider<ShareController> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhotoDetailActivity> create(Provider<ShareController> presenterProvider) {
        return new PhotoDetailMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhotoDetailActivity instance) {
        // Takes a value from the provider on every injection; whether it is a new instance depends
        // on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PhotoDetailActivity instance, ShareController presenter) {
        instance.presenter = presenter;
    }
}
