/*
 * Injects three dependencies into an F1ControlOperationViewModel. The providers are named g, h and
 * i, while the setters are lettered B, C and D. The mapping is gProvider to injectB (EventBus into
 * messageManager), hProvider to injectC (DroneManager into droneLink) and iProvider to injectD
 * (StationManager into controlApi).
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlOperationViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class F1ControlOperationViewModelInjector implements MembersInjector<F1ControlOperationViewModel> {

    public final Provider<EventBus> gProvider;
    public final Provider<DroneManager> hProvider;
    public final Provider<StationManager> iProvider;

    public F1ControlOperationViewModelInjector(Provider<EventBus> gProvider, Provider<DroneManager> hProvider, Provider<StationManager> iProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
        this.iProvider = iProvider;
    }

    /**
     * The provider letters and setter letters differ by design of this class: g feeds B, h feeds C
     * and i feeds D. Keep that pairing if providers are added or reordered.
     */
    @Override public void injectMembers(F1ControlOperationViewModel f1ControlOperationViewModel) {
        injectB(f1ControlOperationViewModel, gProvider.get());
        injectC(f1ControlOperationViewModel, hProvider.get());
        injectD(f1ControlOperationViewModel, iProvider.get());
    }

    public static MembersInjector<F1ControlOperationViewModel> create(Provider<EventBus> gProvider, Provider<DroneManager> hProvider, Provider<StationManager> iProvider) {
        return new F1ControlOperationViewModelInjector(gProvider, hProvider, iProvider);
    }

    /**
     * Stores the DroneManager in droneLink exactly as supplied.
     */
    public static void injectC(F1ControlOperationViewModel f1ControlOperationViewModel, DroneManager droneLink) {
        f1ControlOperationViewModel.droneLink = droneLink;
    }

    /**
     * Stores the StationManager in controlApi. Like the other setters, it is static and does no
     * null check.
     */
    public static void injectD(F1ControlOperationViewModel f1ControlOperationViewModel, StationManager controlApi) {
        f1ControlOperationViewModel.controlApi = controlApi;
    }

    /**
     * Stores the EventBus in the field messageManager, so code in the view model reaches the bus
     * under that name.
     */
    public static void injectB(F1ControlOperationViewModel f1ControlOperationViewModel,EventBus messageManager) {
        f1ControlOperationViewModel.messageManager = messageManager;
    }
}
