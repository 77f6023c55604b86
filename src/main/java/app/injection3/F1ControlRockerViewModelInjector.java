/*
 * Injects four dependencies into an F1ControlRockerViewModel: an EventBus, a DroneManager, a
 * StationManager and a CenterLinkPresenter. The first three providers are named g, h and i and
 * feed setters B, C and D. The fourth, eProvider, feeds injectE. injectMembers calls the four
 * setters in that order, each writing one field, with no checks on the values.
 */
package app.injection3;

import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlRockerViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class F1ControlRockerViewModelInjector implements MembersInjector<F1ControlRockerViewModel> {

    public final Provider<EventBus> gProvider;
    public final Provider<DroneManager> hProvider;
    public final Provider<StationManager> iProvider;
    public final Provider<CenterLinkPresenter> eProvider;

    /**
     * The fourth argument is the CenterLinkPresenter provider. create forwards its arguments in
     * this same order, so both signatures must change together.
     */
    public F1ControlRockerViewModelInjector(Provider<EventBus> gProvider, Provider<DroneManager> hProvider, Provider<StationManager> iProvider, Provider<CenterLinkPresenter> eProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
        this.iProvider = iProvider;
        this.eProvider = eProvider;
    }

    /**
     * Sets eventBus, droneManager, cameraController and centerLinkPresenter, in that order. Each
     * injection asks all four providers again.
     */
    @Override public void injectMembers(F1ControlRockerViewModel f1ControlRockerViewModel) {
        injectB(f1ControlRockerViewModel, gProvider.get());
        injectC(f1ControlRockerViewModel, hProvider.get());
        injectD(f1ControlRockerViewModel, iProvider.get());
        injectE(f1ControlRockerViewModel, eProvider.get());
    }

    public static MembersInjector<F1ControlRockerViewModel> create(Provider<EventBus> gProvider, Provider<DroneManager> hProvider, Provider<StationManager> iProvider, Provider<CenterLinkPresenter> eProvider) {
        return new F1ControlRockerViewModelInjector(gProvider, hProvider, iProvider, eProvider);
    }

    public static void injectC(F1ControlRockerViewModel f1ControlRockerViewModel, DroneManager droneManager) {
        f1ControlRockerViewModel.droneManager = droneManager;
    }

    /**
     * Stores the StationManager in the field cameraController. The field is named differently from
     * its type, so go by the type when tracing its use.
     */
    public static void injectD(F1ControlRockerViewModel f1ControlRockerViewModel, StationManager cameraController) {
        f1ControlRockerViewModel.cameraController = cameraController;
    }

    public static void injectB(F1ControlRockerViewModel f1ControlRockerViewModel,EventBus eventBus) {
        f1ControlRockerViewModel.eventBus = eventBus;
    }

    /**
     * Assigns the presenter from eProvider. This is the only dependency here that the other shown
     * injectors do not also set.
     */
    public static void injectE(F1ControlRockerViewModel f1ControlRockerViewModel,CenterLinkPresenter centerLinkPresenter) {
        f1ControlRockerViewModel.centerLinkPresenter = centerLinkPresenter;
    }

}
