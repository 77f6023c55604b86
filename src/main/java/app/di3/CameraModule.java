/*
 * Supplies a Connection and a Handler, both under the name cameraManager. The Connection is a
 * UdpConnection given the main Handler and fixed numeric arguments. The Handler runs on a newly
 * started HandlerThread.
 */
package app.di3;

import android.os.Handler;
import android.os.HandlerThread;

import app.transport.Connection;
import app.transport.UdpConnection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CameraModule {

    @Provides
    @Named("cameraManager")
    public Connection provideCameraManager(@Named("main") Handler handler) {

        return new UdpConnection(handler, 5566,4096);
    }

    @Provides
    @Named("cameraManager")
    public Handler provideCameraHandler() {
        HandlerThread cameraThread = new HandlerThread("CameraHandlerThread");
        // start() must come before getLooper(), which returns null for a thread that is not yet
        // alive.
        cameraThread.start();
        return new Handler(cameraThread.getLooper());
    }

}
