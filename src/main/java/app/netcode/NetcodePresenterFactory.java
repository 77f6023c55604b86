/*
 * Dagger factory that builds a new NetcodePresenter on each get(), using the Handler the provider
 * supplies. newInstance builds one from a Handler passed in directly.
 */
package app.netcode;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetcodePresenterFactory implements Factory<NetcodePresenter> {
    public final Provider<Handler> provider;

    public NetcodePresenterFactory(Provider<Handler> provider) {
        this.provider = provider;
    }

    public static NetcodePresenterFactory create(Provider<Handler> provider) {
        return new NetcodePresenterFactory(provider);
    }

    public static NetcodePresenter provideInstance(Provider<Handler> provider) {
        // provider.get() is called once per presenter, so each one gets the Handler the provider
        // returns at that moment.
        return new NetcodePresenter(provider.get());
    }

    public static NetcodePresenter newInstance(Handler handler) {
        return new NetcodePresenter(handler);
    }

    @Override
    public NetcodePresenter get() {
        return provideInstance(provider);
    }
}
