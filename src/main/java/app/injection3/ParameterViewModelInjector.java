/*
 * Injects a DroneManager and a StationManager into a ParameterViewModel. gProvider feeds injectG,
 * which writes deviceManager, and hProvider feeds injectH, which writes manufacturerRepository.
 * injectMembers runs these two setters in that order on every call.
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.ParameterViewModel;

import dagger.MembersInjector;

import app.drone.core.DroneManager;
import seltalio.firmware.StationManager;

import javax.inject.Provider;

public final class ParameterViewModelInjector implements MembersInjector<ParameterViewModel> {

    public final Provider<DroneManager> gProvider;
    public final Provider<StationManager> hProvider;

    public ParameterViewModelInjector(Provider<DroneManager> gProvider, Provider<StationManager> hProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
    }

    /**
     * deviceManager is set before manufacturerRepository, and each call asks both providers again.
     */
    @Override public void injectMembers(ParameterViewModel parameterViewModel) {
        injectG(parameterViewModel, gProvider.get());
        injectH(parameterViewModel, hProvider.get());
    }

    public static MembersInjector<ParameterViewModel> create(Provider<DroneManager> gProvider, Provider<StationManager> hProvider) {
        return new ParameterViewModelInjector(gProvider, hProvider);
    }

    /**
     * manufacturerRepository is typed as StationManager in the view model, since that is what this
     * setter assigns to it.
     */
    public static void injectH(ParameterViewModel parameterViewModel, StationManager manufacturerRepository) {
        parameterViewModel.manufacturerRepository = manufacturerRepository;
    }

    /**
     * Assigns the DroneManager to deviceManager as given, without validation.
     */
    public static void injectG(ParameterViewModel parameterViewModel,DroneManager deviceManager) {
        parameterViewModel.deviceManager = deviceManager;
    }
}
