/*
 * Injects four dependencies into a BasanListViewModel: an EventBus, a FishingSpotManager, a
 * DroneManager and a StationManager. The injector keeps one provider for each, in that order, and
 * injectMembers reads all four providers. It hands each value to a static setter that writes
 * exactly one field, so the setters can also be called alone, without an injector.
 */
package app.injection3;

import com.evmedor.seltalio.fishingspot.FishingSpotManager;
import com.evmedor.seltalio.ui.control.viewmodel.BasanListViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class BasanListViewModelInjector implements MembersInjector<BasanListViewModel> {

    public final Provider<EventBus> gProvider;
    public final Provider<FishingSpotManager> hProvider;
    public final Provider<DroneManager> iProvider;
    public final Provider<StationManager> jProvider;

    /**
     * Parameter order matters. The first provider must yield the EventBus and the last the
     * StationManager, and create passes its arguments through in that same order.
     */
    public BasanListViewModelInjector(Provider<EventBus> gProvider, Provider<FishingSpotManager> hProvider, Provider<DroneManager> iProvider, Provider<StationManager> jProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
        this.iProvider = iProvider;
        this.jProvider = jProvider;
    }

    @Override
    public void injectMembers(BasanListViewModel basanListViewModel) {
        injectG(basanListViewModel, gProvider.get());
        injectH(basanListViewModel, hProvider.get());
        injectI(basanListViewModel, iProvider.get());
        injectJ(basanListViewModel, jProvider.get());
    }

    public static MembersInjector<BasanListViewModel> create(Provider<EventBus> gProvider, Provider<FishingSpotManager> hProvider, Provider<DroneManager> iProvider, Provider<StationManager> jProvider) {
        return new BasanListViewModelInjector(gProvider, hProvider, iProvider, jProvider);
    }

    /**
     * Stores the DroneManager in the field rovState. A null view model fails with a
     * NullPointerException when the field is assigned.
     */
    public static void injectI(BasanListViewModel basanListViewModel, DroneManager rovState) {
        basanListViewModel.rovState = rovState;
    }

    public static void injectJ(BasanListViewModel basanListViewModel, StationManager rovManager) {
        basanListViewModel.rovManager = rovManager;
    }

    /**
     * Stores the FishingSpotManager as given. This setter is reached through the second provider,
     * hProvider.
     */
    public static void injectH(BasanListViewModel basanListViewModel,FishingSpotManager fishingSpotManager) {
        basanListViewModel.fishingSpotManager = fishingSpotManager;
    }


    public static void injectG(BasanListViewModel basanListViewModel, EventBus eventBus) {
        basanListViewModel.eventBus = eventBus;
    }

}
