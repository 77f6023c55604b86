/*
 * Dagger factory that builds a new PingMonitor from the Handler its provider returns, on every get
 * call; newInstance takes a Handler directly and bypasses the provider.
 */
package app.camera.control;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PingMonitorFactory implements Factory<PingMonitor> {
    public final Provider<Handler> handlerProvider;

    public PingMonitorFactory(Provider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static PingMonitorFactory create(Provider<Handler> handlerProvider) {
        return new PingMonitorFactory(handlerProvider);
    }

    public static PingMonitor newInstance(Handler handler) {
        return new PingMonitor(handler);
    }

    public static PingMonitor newInstanceFromProvider(Provider<Handler> handlerProvider) {
        return new PingMonitor(handlerProvider.get());
    }

    @Override
    public PingMonitor get() {
        return newInstanceFromProvider(this.handlerProvider);
    }
}
