/*
 * Fills the two dependency fields of a BasanAddViewModel through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, keeps a StationManager provider and an
 * EventBus provider. Each injectMembers call asks both providers for a value and passes each value
 * to a static setter that writes one field of the view model.
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.BasanAddViewModel;

import dagger.MembersInjector;

import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class BasanAddViewModelInjector implements MembersInjector<BasanAddViewModel> {

    public final Provider<StationManager> gProvider;
    public final Provider<EventBus> hProvider;

    public BasanAddViewModelInjector(Provider<StationManager> gProvider, Provider<EventBus> hProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
    }

    /**
     * Sets stationManager first, then eventBus. Both providers are asked again on every call, so
     * injecting the same view model twice replaces both fields.
     */
    @Override public void injectMembers(BasanAddViewModel basanAddViewModel) {
        injectG(basanAddViewModel, gProvider.get());
        injectH(basanAddViewModel, hProvider.get());
    }

    public static MembersInjector<BasanAddViewModel> create(Provider<StationManager> gProvider, Provider<EventBus> hProvider) {
        return new BasanAddViewModelInjector(gProvider, hProvider);
    }

    /**
     * Because it is static, it can set the field without an injector instance. It stores whatever
     * it is given, null included, in stationManager, even though the parameter is named
     * rovManager.
     */
    public static void injectG(BasanAddViewModel basanAddViewModel, StationManager rovManager) {
        basanAddViewModel.stationManager = rovManager;
    }

    public static void injectH(BasanAddViewModel basanAddViewModel, EventBus eventBus) {
        basanAddViewModel.eventBus = eventBus;
    }
}
