/*
 * Sets three fields of an F1HomeDrawerViewModel from providers: the EventBus, the DroneManager and
 * the StationManager. injectMembers asks each provider for one instance per call and hands it to a
 * static setter. Because the setters are static, callers can also use them directly without an
 * injector instance.
 */
package app.viewmodel.inject;

import com.evmedor.seltalio.ui.viewmodel.F1HomeDrawerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.drone.core.DroneManager;

import seltalio.firmware.StationManager;

import org.greenrobot.eventbus.EventBus;

public final class HomeDrawerViewModelMembersInjector implements MembersInjector<F1HomeDrawerViewModel> {
    public final Provider<DroneManager> dispatcherProvider;
    public final Provider<StationManager> navigatorProvider;
    public final Provider<EventBus> repositoryProvider;

    /**
     * The parameters come in the order EventBus, DroneManager, StationManager, which differs from
     * the field order. create takes them in the same order.
     */
    public HomeDrawerViewModelMembersInjector(Provider<EventBus> repositoryProvider, Provider<DroneManager> dispatcherProvider, Provider<StationManager> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override // MembersInjector
    public void injectMembers(F1HomeDrawerViewModel instance) {
        // Injection runs in the order eventBus, dataManager, deviceService, and each provider's
        // get() is called once per injection.
        injectRepository(instance, this.repositoryProvider.get());
        injectDispatcher(instance, this.dispatcherProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
    }

    public static MembersInjector<F1HomeDrawerViewModel> create(Provider<EventBus> repositoryProvider, Provider<DroneManager> dispatcherProvider, Provider<StationManager> navigatorProvider) {
        return new HomeDrawerViewModelMembersInjector(repositoryProvider, dispatcherProvider, navigatorProvider);
    }

    public static void injectDispatcher(F1HomeDrawerViewModel instance, DroneManager dispatcher) {
        instance.dataManager = dispatcher;
    }

    public static void injectNavigator(F1HomeDrawerViewModel instance, StationManager navigator) {
        instance.deviceService = navigator;
    }

    public static void injectRepository(F1HomeDrawerViewModel instance, EventBus repository) {
        instance.eventBus = repository;
    }
}
