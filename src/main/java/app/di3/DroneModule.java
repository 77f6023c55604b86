/*
 * Supplies the drone-side objects: a new DefaultParamResolver, a PacketParser marked @Singleton, a
 * UdpConnection on the main Handler, a Handler on its own mavlink thread, and a RequestRouter
 * bound to the main Handler.
 */
package app.di3;

import android.os.Handler;
import android.os.HandlerThread;

import app.drone.core.DroneCallbacks;
import mavlink.PacketParser;
import app.params.DefaultParamResolver;
import app.poll.RequestRouter;
import app.transport.Connection;
import app.transport.UdpConnection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class DroneModule {

    @Provides
    public DroneCallbacks.ParamResolver provideDroneCallbacks() {
        return new DefaultParamResolver();
    }

    @Provides
    @Singleton
    public PacketParser
    provideDroneStorage() {
        return new PacketParser();
    }

    @Provides
    public Connection provideMavlinkConnection(@Named("main") Handler mainHandler) {

        // Integer.getInteger reads the system property mavlink.port and falls back to 14550 when
        // the property is unset or not a valid integer; for example, -Dmavlink.port=14560 gives
        // 14560.
        return new UdpConnection(mainHandler, Integer.getInteger("mavlink.port", 14550), 4096);
    }

    @Provides
    @Named("mavlink")
    public Handler provideDroneHandler() {
        HandlerThread mavlinkThread = new HandlerThread("DroneHandlerThread");
        // The thread is started first because getLooper() on an unstarted HandlerThread returns
        // null.
        mavlinkThread.start();
        return new Handler(mavlinkThread.getLooper());
    }

    @Provides
    public DroneCallbacks.MessageListener provideDroneReceiver(@Named("main") Handler handler) {
        return new RequestRouter(handler);
    }

}
