/*
 * Injects an EventBus and a StationManager into an SdCardViewModel. gProvider supplies eventBus
 * through injectG, and hProvider supplies mediaRepository through injectH. injectMembers applies
 * them in that order.
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.SdCardViewModel;

import dagger.MembersInjector;

import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class SdCardViewModelInjector implements MembersInjector<SdCardViewModel> {

    public final Provider<EventBus> gProvider;
    public final Provider<StationManager> hProvider;

    public SdCardViewModelInjector(Provider<EventBus> gProvider,Provider<StationManager> hProvider) {
        this.gProvider = gProvider;
        this.hProvider = hProvider;
    }

    /**
     * Both providers are read on each injection, so calling this again replaces eventBus and
     * mediaRepository.
     */
    @Override public void injectMembers(SdCardViewModel sdCardViewModel) {
        injectG(sdCardViewModel, gProvider.get());
        injectH(sdCardViewModel, hProvider.get());
    }

    public static MembersInjector<SdCardViewModel> create(Provider<EventBus> gProvider, Provider<StationManager> hProvider) {
        return new SdCardViewModelInjector(gProvider, hProvider);
    }

    /**
     * The StationManager is stored in the field mediaRepository. That field is therefore typed as
     * StationManager in the view model.
     */
    public static void injectH(SdCardViewModel sdCardViewModel, StationManager mediaRepository) {
        sdCardViewModel.mediaRepository = mediaRepository;
    }

    /**
     * Assigns the EventBus. A null view model causes a NullPointerException here.
     */
    public static void injectG(SdCardViewModel sdCardViewModel, EventBus eventBus) {
        sdCardViewModel.eventBus = eventBus;
    }
}
