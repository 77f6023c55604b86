package seltalio.firmware;

import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds Navigator instances, taking one value from each provider per instance.
 */
public final class CenterLinkHost_Factory implements Factory<Navigator> {
    public final Provider<im.c_2> eventBusProvider;

    public final Provider<CenterLinkPresenter> presenterProvider;

    public CenterLinkHost_Factory(Provider<im.c_2> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Navigator get() {
        return newInstance(eventBusProvider, presenterProvider);
    }

    public static CenterLinkHost_Factory create(Provider<im.c_2> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        return new CenterLinkHost_Factory(eventBusProvider, presenterProvider);
    }

    public static Navigator newInstance() {
        return new Navigator();
    }

    /**
     * Each call makes a new Navigator, then sets eventBus and centerLinkPresenter from fresh
     * provider values.
     */
    public static Navigator newInstance(Provider<im.c_2> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        Navigator instance = new Navigator();
        CenterLinkHost_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        CenterLinkHost_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }
}
