/*
 * Sets the single eventBus field of a WirelesConnectViewModel from an EventBus provider, fetching
 * one instance each time injectMembers runs. injectRepository can also be called directly.
 */
package app.viewmodel.inject;

import com.evmedor.seltalio.ui.viewmodel.WirelesConnectViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WirelessConnectViewModelMembersInjector implements MembersInjector<WirelesConnectViewModel> {
    public final Provider<EventBus> repositoryProvider;

    public WirelessConnectViewModelMembersInjector(Provider<EventBus> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<WirelesConnectViewModel> create(Provider<EventBus> repositoryProvider) {
        return new WirelessConnectViewModelMembersInjector(repositoryProvider);
    }

    public static void injectRepository(WirelesConnectViewModel instance, EventBus repository) {
        instance.eventBus = repository;
    }

    @Override // MembersInjector
    public void injectMembers(WirelesConnectViewModel instance) {
        // Each injectMembers call makes a fresh get() on the provider instead of caching a value
        // in this injector.
        injectRepository(instance, this.repositoryProvider.get());
    }
}
