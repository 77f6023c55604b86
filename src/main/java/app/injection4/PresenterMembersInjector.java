/*
 * Sets ContentPresenter's dataManager field to an EventBus, either from a Provider via
 * injectMembers or directly via the static injectDataManager that the component calls.
 */
package app.injection4;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<ContentPresenter> {

    private final Provider<EventBus> dataManagerProvider;

    public PresenterMembersInjector(Provider<EventBus> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<ContentPresenter> create(Provider<EventBus> dataManagerProvider) {
        return new PresenterMembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(ContentPresenter instance) {
        // get() runs again on each injection, so whether instances share one EventBus depends on
        // the provider.
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectDataManager(ContentPresenter instance, EventBus dataManager) {
        instance.dataManager = dataManager;
    }
}
