/*
 * injectMembers reads both providers and passes the values to the two static setters. Callers that
 * already hold the values, such as CenterLinkHost_Factory, call those setters directly and skip
 * the providers.
 */
package seltalio.firmware;

import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Sets a StationManager's eventBus and centerLinkPresenter. DaggerCenterLinkComponent also uses the
 * static setters.
 */
public final class CenterLinkHost_MembersInjector implements MembersInjector<StationManager> {
    public final Provider<EventBus> eventBusProvider;

    public final Provider<CenterLinkPresenter> presenterProvider;

    public CenterLinkHost_MembersInjector(Provider<EventBus> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StationManager> create(Provider<EventBus> eventBusProvider,
            Provider<CenterLinkPresenter> presenterProvider) {
        return new CenterLinkHost_MembersInjector(eventBusProvider, presenterProvider);
    }

    @Override
    public void injectMembers(StationManager instance) {
        // The event bus is set before the presenter. The providers are read on every call, so two
        // instances get the same objects only if the providers return the same ones.
        injectEventBus(instance, eventBusProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly with no check, so a null argument is stored as null;
     * injectPresenter works the same way.
     */
    public static void injectEventBus(StationManager instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectPresenter(StationManager instance, CenterLinkPresenter presenter) {
        instance.centerLinkPresenter = presenter;
    }
}
