package app.params;

import com.evmedor.seltalio.drone.params.ParamsFragment;

import javax.inject.Provider;

import di.g_2;
import im.c_2;

public final class ParamsFragmentMembersInjector
        implements g_2<ParamsFragment> {
    public final Provider<c_2> presenterProvider;

    public ParamsFragmentMembersInjector(Provider<c_2> provider) {
        presenterProvider = provider;
    }

    public static g_2<ParamsFragment> create(Provider<c_2> presenterProvider) {
        return new ParamsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(ParamsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the field can be set without holding a provider.
     */
    public static void injectPresenter(ParamsFragment instance,
                                       c_2 presenter) {
        instance.presenter = presenter;
    }
}
