/*
 * Builds StationManager objects for injection: get() calls the two-provider newInstance, which
 * reads each provider once and stores the values through CenterLinkHost_MembersInjector's static
 * setters. This factory and the members injector therefore fill the same two fields in the same
 * way. create only wraps the providers and reads none of them.
 */
package seltalio.firmware;

import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds StationManager instances, taking one value from each provider per instance.
 */
public final class CenterLinkHost_Factory implements Factory<StationManager> {
    public final Provider<EventBus> eventBusProvider;

    public final Provider<CenterLinkPresenter> presenterProvider;

    public CenterLinkHost_Factory(Provider<EventBus> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StationManager get() {
        // Returns a new object on every call; the factory holds no instance of its own.
        return newInstance(eventBusProvider, presenterProvider);
    }

    public static CenterLinkHost_Factory create(Provider<EventBus> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        return new CenterLinkHost_Factory(eventBusProvider, presenterProvider);
    }

    /**
     * Runs no setter, so eventBus and centerLinkPresenter keep whatever the StationManager
     * constructor leaves in them.
     */
    public static StationManager newInstance() {
        return new StationManager();
    }

    /**
     * Each call makes a new StationManager, then sets eventBus and centerLinkPresenter from fresh
     * provider values.
     */
    public static StationManager newInstance(Provider<EventBus> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        StationManager instance = new StationManager();
        CenterLinkHost_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        CenterLinkHost_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }
}
