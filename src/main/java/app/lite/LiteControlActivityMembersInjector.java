package app.lite;

import com.evmedor.seltalio.lite.LiteControlActivity;

import javax.inject.Provider;

import di.g_2;
import seltalio.firmware.StationManager;

public final class LiteControlActivityMembersInjector
        implements g_2<LiteControlActivity> {
    public final Provider<StationManager> helperProvider;

    public LiteControlActivityMembersInjector(
            Provider<StationManager> provider) {
        helperProvider = provider;
    }

    public static g_2<LiteControlActivity> create(
            Provider<StationManager> helperProvider) {
        return new LiteControlActivityMembersInjector(helperProvider);
    }

    @Override
    public void a(LiteControlActivity instance) {
        injectHelper(instance, helperProvider.get());
    }

    /**
     * Static, so the field can be set without holding a provider.
     */
    public static void injectHelper(LiteControlActivity instance,
                                    StationManager helper) {
        instance.deviceState = helper;
    }
}
