/*
 * Dagger members injector that fills ParamsFragment's eventBus field: injectMembers asks the
 * EventBus provider for a value and passes it to injectPresenter, which does the assignment.
 */
package app.params;

import com.evmedor.seltalio.drone.params.ParamsFragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;

public final class ParamsFragmentMembersInjector
        implements MembersInjector<ParamsFragment> {
    public final Provider<EventBus> presenterProvider;

    public ParamsFragmentMembersInjector(Provider<EventBus> provider) {
        presenterProvider = provider;
    }

    public static MembersInjector<ParamsFragment> create(Provider<EventBus> presenterProvider) {
        return new ParamsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ParamsFragment instance) {
        // The provider is asked on every injection; whether one EventBus is reused depends on its
        // binding.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ParamsFragment instance,
                                       EventBus presenter) {
        instance.eventBus = presenter;
    }
}
