/*
 * Fills the stationManager field of a FishCardSettingFragment. injectMembers asks the provider for
 * a StationManager on every call and passes it to the static injectStationManager, which a
 * component can also call directly with an instance it already holds.
 */
package app.injection2;

import com.evmedor.seltalio.fishsetting.sdcardset.FishCardSettingFragment;

import seltalio.firmware.StationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishCardSettingFragment_MembersInjector implements MembersInjector<FishCardSettingFragment> {
    public final Provider<StationManager> stationManagerProvider;

    public FishCardSettingFragment_MembersInjector(Provider<StationManager> stationManagerProvider) {
        this.stationManagerProvider = stationManagerProvider;
    }

    public static MembersInjector<FishCardSettingFragment> create(Provider<StationManager> stationManagerProvider) {
        return new FishCardSettingFragment_MembersInjector(stationManagerProvider);
    }

    @Override
    public void injectMembers(FishCardSettingFragment instance) {
        // The provider is queried on every injection, so whether fragments share one
        // StationManager depends on the provider.
        injectStationManager(instance, stationManagerProvider.get());
    }

    public static void injectStationManager(FishCardSettingFragment instance, StationManager stationManager) {
        instance.stationManager = stationManager;
    }
}
