/*
 * Writes two injected collaborators into a FishingSpotActivity. injectMembers pulls one value from
 * each provider and hands it to the static setters, which the component class also calls directly.
 */
package com.evmedor.seltalio.fishingspot;

import dagger.MembersInjector;
import app.drone.core.DroneManager;

import javax.inject.Provider;

public final class FishingSpotActivityMembersInjector implements MembersInjector<FishingSpotActivity> {
    public final Provider<FishingSpotManager> presenterProvider;
    public final Provider<DroneManager> repositoryProvider;

    public FishingSpotActivityMembersInjector(
            Provider<FishingSpotManager> presenterProvider,
            Provider<DroneManager> repositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(FishingSpotActivity instance) {
        // get() is called on every injection, so whether two activities share an object depends on
        // how the providers are scoped.
        setPresenter(instance, presenterProvider.get());
        setRepository(instance, repositoryProvider.get());
    }

    public static MembersInjector<FishingSpotActivity> create(
            Provider<FishingSpotManager> presenterProvider,
            Provider<DroneManager> repositoryProvider) {
        return new FishingSpotActivityMembersInjector(
                presenterProvider, repositoryProvider);
    }

    /**
     * The presenter value lands in the activity's uploader field, and the repository value lands
     * in stateManager.
     */
    public static void setPresenter(FishingSpotActivity instance, FishingSpotManager presenter) {
        instance.uploader = presenter;
    }

    public static void setRepository(FishingSpotActivity instance, DroneManager repository) {
        instance.stateManager = repository;
    }
}
