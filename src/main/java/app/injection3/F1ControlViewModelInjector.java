package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class F1ControlViewModelInjector implements MembersInjector<F1ControlViewModel> {

    public final Provider<EventBus> gProvider;
    public final Provider<DroneManager> hProvider;
    public final Provider<StationManager> iProvider;

    public F1ControlViewModelInjector(Provider<EventBus> gProvider, Provider<DroneManager> hProvider, Provider<StationManager> iProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
        this.iProvider = iProvider;
    }

    /**
     * Assigns eventBus, then droneManager, then droneApi. Reinjecting overwrites all three with
     * new provider results.
     */
    @Override public void injectMembers(F1ControlViewModel f1ControlViewModel) {
        injectG(f1ControlViewModel, gProvider.get());
        injectH(f1ControlViewModel, hProvider.get());
        injectI(f1ControlViewModel, iProvider.get());
    }

    public static MembersInjector<F1ControlViewModel> create(Provider<EventBus> gProvider, Provider<DroneManager> hProvider, Provider<StationManager> iProvider) {
        return new F1ControlViewModelInjector(gProvider, hProvider, iProvider);
    }

    /**
     * Stores the DroneManager in droneManager with no null check.
     */
    public static void injectH(F1ControlViewModel f1ControlViewModel, DroneManager droneManager) {
        f1ControlViewModel.droneManager = droneManager;
    }

    /**
     * The StationManager is stored in the field droneApi, so that field's type is StationManager
     * despite its name.
     */
    public static void injectI(F1ControlViewModel f1ControlViewModel, StationManager droneApi) {
        f1ControlViewModel.droneApi = droneApi;
    }

    public static void injectG(F1ControlViewModel f1ControlViewModel,EventBus eventBus) {
        f1ControlViewModel.eventBus = eventBus;
    }
}
