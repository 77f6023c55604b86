package seltalio.firmware;

import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a Navigator's eventBus and centerLinkPresenter. DaggerCenterLinkComponent also uses the
 * static setters.
 */
public final class CenterLinkHost_MembersInjector implements MembersInjector<Navigator> {
    public final Provider<im.c_2> eventBusProvider;

    public final Provider<CenterLinkPresenter> presenterProvider;

    public CenterLinkHost_MembersInjector(Provider<im.c_2> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<Navigator> create(Provider<im.c_2> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        return new CenterLinkHost_MembersInjector(eventBusProvider, presenterProvider);
    }

    @Override
    public void injectMembers(Navigator instance) {
        injectEventBus(instance, eventBusProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectEventBus(Navigator instance, im.c_2 eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * The presenter is stored in the field centerLinkPresenter.
     */
    public static void injectPresenter(Navigator instance, CenterLinkPresenter presenter) {
        instance.centerLinkPresenter = presenter;
    }
}
