/*
 * Fills four fields of an F1HomeViewModel: the FirmwareStatusManager, StationManager, DroneManager
 * and EventBus, each taken from its own Provider. The constructor and create take the providers in
 * that order. injectMembers fetches one value from each provider per call and passes it to the
 * matching static setter, so any setter can also be called alone.
 */
package app.viewmodel.inject;

import com.evmedor.seltalio.ui.viewmodel.F1HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.drone.core.DroneManager;

import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;

public final class HomeViewModelMembersInjector implements MembersInjector<F1HomeViewModel> {
    public final Provider<DroneManager> dispatcherProvider;
    public final Provider<StationManager> navigatorProvider;
    public final Provider<EventBus> repositoryProvider;
    public final Provider<FirmwareStatusManager> sessionProvider;

    public HomeViewModelMembersInjector(Provider<FirmwareStatusManager> sessionProvider, Provider<StationManager> navigatorProvider, Provider<DroneManager> dispatcherProvider, Provider<EventBus> repositoryProvider) {
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // MembersInjector
    public void injectMembers(F1HomeViewModel instance) {
        // Fields are set in the order deviceRepository, deviceService, dataManager, eventBus,
        // which matches the constructor's parameter order.
        injectSession(instance, this.sessionProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
        injectDispatcher(instance, this.dispatcherProvider.get());
        injectRepository(instance, this.repositoryProvider.get());
    }

    /**
     * Static factory that only wraps the constructor. Since the four provider types differ,
     * passing them in the wrong order fails to compile.
     */
    public static MembersInjector<F1HomeViewModel> create(Provider<FirmwareStatusManager> sessionProvider, Provider<StationManager> navigatorProvider, Provider<DroneManager> dispatcherProvider, Provider<EventBus> repositoryProvider) {
        return new HomeViewModelMembersInjector(sessionProvider, navigatorProvider, dispatcherProvider, repositoryProvider);
    }

    public static void injectSession(F1HomeViewModel instance, FirmwareStatusManager session) {
        instance.deviceRepository = session;
    }

    public static void injectDispatcher(F1HomeViewModel instance, DroneManager dispatcher) {
        instance.dataManager = dispatcher;
    }

    public static void injectRepository(F1HomeViewModel instance, EventBus repository) {
        instance.eventBus = repository;
    }

    public static void injectNavigator(F1HomeViewModel instance, StationManager navigator) {
        instance.deviceService = navigator;
    }
}
