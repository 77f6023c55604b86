/*
 * Injects four dependencies into a SensorViewModel, using providers and setters lettered q, r, s
 * and t. DroneManager goes to deviceManager, FirmwareStatusManager to sensorRepository,
 * StationManager to manufacturerRepository and EventBus to eventBus. injectMembers calls the four
 * static setters in letter order, asking each provider once per call.
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.SensorViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;
import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class SensorViewModelInjector implements MembersInjector<SensorViewModel> {

    public final Provider<DroneManager> qProvider;
    public final Provider<FirmwareStatusManager> rProvider;
    public final Provider<StationManager> sProvider;
    public final Provider<EventBus> tProvider;

    /**
     * The argument order must be DroneManager, FirmwareStatusManager, StationManager, then
     * EventBus. create forwards its arguments in exactly this order.
     */
    public SensorViewModelInjector(Provider<DroneManager> qProvider, Provider<FirmwareStatusManager> rProvider, Provider<StationManager> sProvider, Provider<EventBus> tProvider) {
        this.qProvider = qProvider;
        this.rProvider = rProvider;
        this.sProvider = sProvider;
        this.tProvider = tProvider;
    }

    /**
     * Writes deviceManager, sensorRepository, manufacturerRepository and eventBus, in that order.
     * A second injection overwrites all four fields.
     */
    @Override public void injectMembers(SensorViewModel sensorViewModel) {
        injectQ(sensorViewModel, qProvider.get());
        injectR(sensorViewModel, rProvider.get());
        injectS(sensorViewModel, sProvider.get());
        injectT(sensorViewModel, tProvider.get());
    }

    public static MembersInjector<SensorViewModel> create(Provider<DroneManager> qProvider, Provider<FirmwareStatusManager> rProvider, Provider<StationManager> sProvider, Provider<EventBus> tProvider) {
        return new SensorViewModelInjector(qProvider, rProvider, sProvider, tProvider);
    }

    /**
     * Of the shown injectors, this is the only one that receives a FirmwareStatusManager. It
     * stores it unchecked in sensorRepository.
     */
    public static void injectR(SensorViewModel sensorViewModel, FirmwareStatusManager sensorRepository) {
        sensorViewModel.sensorRepository = sensorRepository;
    }

    public static void injectQ(SensorViewModel sensorViewModel, DroneManager deviceManager) {
        sensorViewModel.deviceManager = deviceManager;
    }

    public static void injectT(SensorViewModel sensorViewModel,EventBus eventBus) {
        sensorViewModel.eventBus = eventBus;
    }

    /**
     * Assigns the StationManager to manufacturerRepository, the same field name that
     * ParameterViewModel uses for its StationManager.
     */
    public static void injectS(SensorViewModel sensorViewModel,StationManager manufacturerRepository) {
        sensorViewModel.manufacturerRepository = manufacturerRepository;
    }

}
