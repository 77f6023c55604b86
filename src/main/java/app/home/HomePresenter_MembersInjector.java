/*
 * Dagger members injector for HomePresenter's two @Inject fields. injectMembers reads a
 * FirmwareStatusManager and an EventBus from its providers on each call and stores them through
 * the static helpers. Those helpers assign the package-private fields directly, which lets
 * DaggerHomeComponent reuse them with values taken from AppComponent instead of providers.
 */
package app.home;

import dagger.MembersInjector;

import seltalio.firmware.FirmwareStatusManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
    private final Provider<FirmwareStatusManager> dataManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    public HomePresenter_MembersInjector(Provider<FirmwareStatusManager> dataManagerProvider,
                                         Provider<EventBus> eventBusProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<HomePresenter> create(Provider<FirmwareStatusManager> dataManagerProvider,
                                                        Provider<EventBus> eventBusProvider) {
        return new HomePresenter_MembersInjector(dataManagerProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        // Each call asks the providers again, so whether instances are shared depends on the
        // providers passed to create.
        injectDataManager(instance, dataManagerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectDataManager(HomePresenter instance, FirmwareStatusManager dataManager) {
        // Plain field writes with no null check; the caller decides whether null can reach here.
        instance.dataManager = dataManager;
    }

    public static void injectEventBus(HomePresenter instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
