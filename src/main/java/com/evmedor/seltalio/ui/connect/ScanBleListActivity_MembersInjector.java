/*
 * Sets the EventBus on F1ScanBleListActivity: injectMembers fetches one from the provider on each
 * call and passes it to injectPresenter.
 */
package com.evmedor.seltalio.ui.connect;

import dagger.MembersInjector;

import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class ScanBleListActivity_MembersInjector implements MembersInjector<F1ScanBleListActivity> {

    public final Provider<EventBus> provider;


    public ScanBleListActivity_MembersInjector(Provider<EventBus> provider) {
        this.provider = provider;
    }
    public static MembersInjector<F1ScanBleListActivity> create(Provider<EventBus> provider) {
        return new ScanBleListActivity_MembersInjector(provider);
    }

    /**
     * Static, so the generated component can assign the field directly without creating this
     * injector or a provider.
     */
    public static void injectPresenter(F1ScanBleListActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    @Override
    public void injectMembers(F1ScanBleListActivity instance) {
        injectPresenter(instance, provider.get());
    }
}
