/*
 * Dagger members injector for LiteControlActivity: injectMembers asks the StationManager provider
 * for a value and hands it to injectHelper, which stores it in the activity's stationManager
 * field.
 */
package app.lite;

import com.evmedor.seltalio.lite.LiteControlActivity;

import javax.inject.Provider;

import dagger.MembersInjector;
import seltalio.firmware.StationManager;

public final class LiteControlActivityMembersInjector
        implements MembersInjector<LiteControlActivity> {
    public final Provider<StationManager> helperProvider;

    public LiteControlActivityMembersInjector(
            Provider<StationManager> provider) {
        helperProvider = provider;
    }

    public static MembersInjector<LiteControlActivity> create(
            Provider<StationManager> helperProvider) {
        return new LiteControlActivityMembersInjector(helperProvider);
    }

    @Override
    public void injectMembers(LiteControlActivity instance) {
        // The provider is asked at every injection, so whether activities share one StationManager
        // depends on how it is bound.
        injectHelper(instance, helperProvider.get());
    }

    public static void injectHelper(LiteControlActivity instance,
                                    StationManager helper) {
        instance.stationManager = helper;
    }
}
