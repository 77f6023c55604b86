/*
 * Dagger-style factory for ShareController. get builds a controller with the provided handler and
 * then injects the provided FirmwareStatusManager and EventBus through ModuleChecks. The
 * constructor already injects both fields from App's component, so the provider values set here
 * replace those.
 */
package app.share2;

import android.os.Handler;

import dagger.internal.Factory;

import seltalio.firmware.FirmwareStatusManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class ShareControllerFactory implements Factory<ShareController> {
    public final Provider<Handler> handlerProvider;
    public final Provider<FirmwareStatusManager> repositoryProvider;
    public final Provider<EventBus> eventBusProvider;

    public ShareControllerFactory(Provider<Handler> handlerProvider, Provider<FirmwareStatusManager> repositoryProvider, Provider<EventBus> eventBusProvider) {
        this.handlerProvider = handlerProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static ShareControllerFactory create(Provider<Handler> handlerProvider, Provider<FirmwareStatusManager> repositoryProvider, Provider<EventBus> eventBusProvider) {
        return new ShareControllerFactory(handlerProvider, repositoryProvider, eventBusProvider);
    }

    /**
     * Runs the full constructor, including its own component injection and OkDownload setup, so
     * even this path has repository and eventBus set.
     */
    public static ShareController newInstance(Handler handler) {
        return new ShareController(handler);
    }

    @Override
    public ShareController get() {
        // Each call asks every provider again and returns a new controller; nothing is cached.
        return newInstanceWithDeps(handlerProvider, repositoryProvider, eventBusProvider);
    }

    public static ShareController newInstanceWithDeps(Provider<Handler> handlerProvider, Provider<FirmwareStatusManager> repositoryProvider, Provider<EventBus> eventBusProvider) {
        ShareController shareController = newInstance(handlerProvider.get());
        ModuleChecks.injectRepository(shareController, repositoryProvider.get());
        ModuleChecks.injectEventBus(shareController, eventBusProvider.get());
        return shareController;
    }
}
