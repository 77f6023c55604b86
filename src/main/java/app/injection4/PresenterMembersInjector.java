package app.injection4;

import dagger.MembersInjector;

import im.c_2;

import javax.inject.Provider;

/**
 * Assigns ContentPresenter's data manager field directly, so that field must stay non-private and
 * in this package.
 */
public final class PresenterMembersInjector implements MembersInjector<ContentPresenter> {

    private final Provider<c_2> dataManagerProvider;

    public PresenterMembersInjector(Provider<c_2> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<ContentPresenter> create(Provider<c_2> dataManagerProvider) {
        return new PresenterMembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(ContentPresenter instance) {
        // Calls the provider on every injection, so each instance gets whatever it returns at that
        // moment.
        injectDataManager(instance, dataManagerProvider.get());
    }

    public static void injectDataManager(ContentPresenter instance, c_2 dataManager) {
        instance.dataManager = dataManager;
    }
}
