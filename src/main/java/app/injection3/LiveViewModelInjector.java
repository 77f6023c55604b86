/*
 * Injects a single EventBus into a LiveViewModel. The one provider is named gProvider, but it is
 * applied through injectH, which assigns the eventBus field. create and the constructor both take
 * only that provider.
 */
package app.injection3;

import com.evmedor.seltalio.ui.control.viewmodel.LiveViewModel;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class LiveViewModelInjector implements MembersInjector<LiveViewModel> {

    public final Provider<EventBus> gProvider;

    public LiveViewModelInjector(Provider<EventBus> gProvider) {
        this.gProvider = gProvider;
    }

    /**
     * Asks the provider for the EventBus on each call and stores it. Repeated injection replaces
     * the previous bus reference.
     */
    @Override public void injectMembers(LiveViewModel liveViewModel) {
        injectH(liveViewModel, gProvider.get());
    }

    public static MembersInjector<LiveViewModel> create(Provider<EventBus> gProvider) {
        return new LiveViewModelInjector(gProvider);
    }

    /**
     * Static, so the field can be set without an injector. It stores null if given null.
     */
    public static void injectH(LiveViewModel liveViewModel, EventBus eventBus) {
        liveViewModel.eventBus = eventBus;
    }
}
