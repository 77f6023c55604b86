/*
 * Injects an EventBus and a StationManager into an F1ControlTitleViewModel. gProvider feeds
 * injectB and hProvider feeds injectC. injectMembers asks the providers in that order, and each
 * static setter writes a single field without checking its value.
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlTitleViewModel;

import dagger.MembersInjector;

import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class F1ControlTitleViewModelInjector implements MembersInjector<F1ControlTitleViewModel> {

    public final Provider<EventBus> gProvider;
    public final Provider<StationManager> hProvider;

    public F1ControlTitleViewModelInjector(Provider<EventBus> gProvider, Provider<StationManager> hProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
    }

    /**
     * Sets eventBus before droneManager. Both providers are consulted again on each call, so a
     * second injection replaces both fields.
     */
    @Override public void injectMembers(F1ControlTitleViewModel f1ControlTitleViewModel) {
        injectB(f1ControlTitleViewModel, gProvider.get());
        injectC(f1ControlTitleViewModel, hProvider.get());
    }

    public static MembersInjector<F1ControlTitleViewModel> create(Provider<EventBus> gProvider, Provider<StationManager> hProvider) {
        return new F1ControlTitleViewModelInjector(gProvider, hProvider);
    }

    /**
     * The field droneManager receives a StationManager here, not a DroneManager, because its type
     * in this view model is the one passed in.
     */
    public static void injectC(F1ControlTitleViewModel f1ControlTitleViewModel, StationManager droneManager) {
        f1ControlTitleViewModel.droneManager = droneManager;
    }

    /**
     * Assigns the EventBus as given. A null view model raises a NullPointerException at the
     * assignment.
     */
    public static void injectB(F1ControlTitleViewModel f1ControlTitleViewModel,EventBus eventBus) {
        f1ControlTitleViewModel.eventBus = eventBus;
    }
}
