/*
 * Injects an EventBus, a DroneManager and a StationManager into a CalibrationViewModel. Three
 * providers are kept in that order. injectMembers asks each provider in turn and passes the value
 * to a static setter that assigns one field. The fields receiving the managers are droneHolder and
 * doryState, named differently from their types.
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class CalibrationViewModelInjector implements MembersInjector<CalibrationViewModel> {

    public final Provider<EventBus> gProvider;
    public final Provider<DroneManager> hProvider;
    public final Provider<StationManager> iProvider;

    public CalibrationViewModelInjector(Provider<EventBus> gProvider, Provider<DroneManager> hProvider, Provider<StationManager> iProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
        this.iProvider = iProvider;
    }

    /**
     * Writes eventBus, then droneHolder, then doryState. Each provider is queried on every
     * injection, so repeated injection overwrites all three fields.
     */
    @Override public void injectMembers(CalibrationViewModel calibrationViewModel) {
        injectG(calibrationViewModel, gProvider.get());
        injectH(calibrationViewModel, hProvider.get());
        injectI(calibrationViewModel, iProvider.get());
    }

    public static MembersInjector<CalibrationViewModel> create(Provider<EventBus> gProvider, Provider<DroneManager> hProvider, Provider<StationManager> iProvider) {
        return new CalibrationViewModelInjector(gProvider, hProvider, iProvider);
    }

    /**
     * Assigns the DroneManager to droneHolder without checking it, so a null value is stored as
     * null.
     */
    public static void injectH(CalibrationViewModel calibrationViewModel, DroneManager droneHolder) {
        calibrationViewModel.droneHolder = droneHolder;
    }

    /**
     * Puts the StationManager into doryState. This is the only place shown that links the third
     * provider, iProvider, to that field.
     */
    public static void injectI(CalibrationViewModel calibrationViewModel, StationManager doryState) {
        calibrationViewModel.doryState = doryState;
    }

    public static void injectG(CalibrationViewModel calibrationViewModel, EventBus eventBus) {
        calibrationViewModel.eventBus = eventBus;
    }
}
