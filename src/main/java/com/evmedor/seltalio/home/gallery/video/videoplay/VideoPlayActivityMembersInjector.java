/*
 * Dagger members injector for VideoPlayActivity. Each injectMembers call takes one
 * FirmwareStatusManager from the held provider and stores it in the activity's presenter field
 * through the static injectDependency, which can also be called directly with an instance obtained
 * elsewhere.
 */
package com.evmedor.seltalio.home.gallery.video.videoplay;

import dagger.MembersInjector;
import seltalio.firmware.FirmwareStatusManager;

import javax.inject.Provider;

public final class VideoPlayActivityMembersInjector implements MembersInjector<VideoPlayActivity> {

    public final Provider<FirmwareStatusManager> dependencyProvider;

    public VideoPlayActivityMembersInjector(Provider<FirmwareStatusManager> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<VideoPlayActivity> create(Provider<FirmwareStatusManager> dependencyProvider) {
        return new VideoPlayActivityMembersInjector(dependencyProvider);
    }

    public static void injectDependency(VideoPlayActivity instance, FirmwareStatusManager dependency) {
        instance.presenter = dependency;
    }

    @Override
    public void injectMembers(VideoPlayActivity instance) {
        // The provider is queried once per injection, so whether activities share one manager
        // depends on how that binding is scoped.
        injectDependency(instance, dependencyProvider.get());
    }
}
