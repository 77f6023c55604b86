/*
 * Polls two link states on a handler at a fixed interval and reports each result as a tagged event
 * on the event bus. startCheck posts the watchdog runnable at once. Each run posts the firmware
 * status manager's connected or disconnect event, and, only when that one is disconnected, also
 * the station manager's center-link state. It then queues itself again until stopCheck removes the
 * pending run.
 */
package com.evmedor.seltalio.camera;

import android.os.Handler;

import app.model.TaggedValue;
import seltalio.firmware.FirmwareStatusManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class CheckConnManager {
    @Inject
    public EventBus eventBus;
    @Inject
    public StationManager f1Manager;
    @Inject
    public FirmwareStatusManager doryManager;

    /**
     * Sets the delay between watchdog runs to 3000 ms, so each state is reported again about every
     * three seconds.
     */
    public static final long WATCHDOG_INTERVAL_MS = 3000L;

    public final Handler handler;


    // Broadcasts the current connection state, then reschedules itself
    public final Runnable watchdogCallback = new Runnable() {
        @Override
        public void run() {
            Logger.e("CheckConnManager:mWatchdogCallback");
            // While doryManager reports connected, no f1 event is posted at all.
            if (doryManager.isConnected()) {
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.dory.connected"));
            } else {
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.dory.disconnect"));
                if(f1Manager.isCenterLinkConnected()){
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.f1.connected"));
                } else {
                    eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.f1.disconnect"));
                }
            }
            handler.postDelayed(this,WATCHDOG_INTERVAL_MS);
        }
    };


    @Inject
    public CheckConnManager(@Named("cameraManager") Handler handler) {
        this.handler = handler;
        Logger.e("CheckConnManager:构造");
    }

   public void startCheck(){
        Logger.e("CheckConnManager:startCheck");
        // Each call starts another self-rescheduling chain, so two calls without stopCheck give
        // two runs per interval. stopCheck ends both, because removeCallbacks drops every pending
        // post of this runnable.
        handler.post(watchdogCallback);
   }

   public void stopCheck(){
        Logger.e("CheckConnManager:stopCheck");
        handler.removeCallbacks(watchdogCallback);
   }
}
