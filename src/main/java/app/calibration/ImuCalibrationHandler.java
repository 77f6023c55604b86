/*
 * Drives an IMU calibration. startCalibration sends the start command and keeps the caller's
 * callback. handleMessage reads STATUSTEXT messages into statusText and ends the run when
 * "Initialising APM" arrives. A lost link resets the state. Each status update raises
 * CALIBRATION_IMU on the host. The pending callback sits in an AtomicReference that every
 * completion path empties with getAndSet, so the first path to fire gets the callback and it is
 * called at most once.
 */
package app.calibration;

import android.os.Handler;

import app.drone.core.DroneCallbacks;
import app.drone.core.DroneEvent;
import app.poll.NoOpCallback;
import mavlink.MavlinkMessage;
import mavlink.msg_statustext;

import java.util.concurrent.atomic.AtomicReference;

public class ImuCalibrationHandler extends CalibrationBase implements DroneCallbacks.StateListener {

    public final Handler handler;
    public final AtomicReference<DroneCallbacks.TaskCallback> pendingCallback = new AtomicReference<>(null);
    public boolean calibrating;
    public String statusText;

    /**
     * Posted through handler, so the success callback runs on that handler's thread.
     */
    public final Runnable successRunner = new Runnable() {
        @Override
        public void run() {
            DroneCallbacks.TaskCallback callback = pendingCallback.getAndSet(null);
            if (callback != null) callback.onSuccess();
        }
    };

    public ImuCalibrationHandler(DroneCallbacks.Drone drone, Handler handler) {
        super(drone);
        this.handler = handler;
        drone.setVehicleListener(this);
    }

    @Override
    public void onEvent(DroneEvent event, DroneCallbacks.Drone drone) {
        switch (event) {
            case DISCONNECTED:
            case HEARTBEAT_TIMEOUT:
                // Only clears the status text and the flag; the pending callback is left in place
                // and no command is sent.
                if (calibrating) reset();
                break;
        }
    }

    public void reset() {
        statusText = "";
        calibrating = false;
    }

    public void handleMessage(MavlinkMessage msg) {
        if (msg.messageId != msg_statustext.MAVLINK_MSG_ID_STATUSTEXT) return;
        msg_statustext message = (msg_statustext) msg;
        String text = message.getText();
        // While calibrating, this text ends the run: success is posted, the text is stored,
        // calibrating goes false and the host is notified.
        if (calibrating && text != null && "Initialising APM".equals(text)) {
            handler.post(successRunner);
            statusText = text;
            if ("Initialising APM".equals(text)) calibrating = false;
            calibrationHost.notifyEvent(DroneEvent.CALIBRATION_IMU);
        } else if (text != null) {
            statusText = text;
            calibrationHost.notifyEvent(DroneEvent.CALIBRATION_IMU);
        }
    }

    public void startCalibration(DroneCallbacks.TaskCallback callback) {
        // A second start during a run calls the new callback's onSuccess at once and sends
        // nothing.
        if (calibrating) {
            if (callback != null) callback.onSuccess();
        } else if (calibrationHost.isReady()) {
            calibrating = false;
        } else {
            calibrating = true;
            statusText = "";
            // Stored before the command is sent, so a completion from the command callback or from
            // the status text can find it.
            pendingCallback.set(callback);
            CalibrationCommands.startImuCalibration(calibrationHost, new NoOpCallback() {
                @Override
                public void onProgress(int progress) {
                    // onProgress also takes the callback out, so whichever of progress, success or
                    // cancel arrives first is the only one the caller sees.
                    DroneCallbacks.TaskCallback cb = pendingCallback.getAndSet(null);
                    if (cb != null) cb.onProgress(progress);
                }
                @Override
                public void onSuccess() {
                    DroneCallbacks.TaskCallback cb = pendingCallback.getAndSet(null);
                    if (cb != null) cb.onSuccess();
                }
                @Override
                public void onCancel() {
                    DroneCallbacks.TaskCallback cb = pendingCallback.getAndSet(null);
                    if (cb != null) cb.onCancel();
                }
            });
        }
    }

    public void acceptCalibration(DroneCallbacks.TaskCallback callback) {
        // Accept and cancel pass the callback straight to the command and do not change
        // calibrating or statusText.
        CalibrationCommands.acceptImuCalibration(calibrationHost, callback);
    }

    public void cancelCalibration(DroneCallbacks.TaskCallback callback) {
        CalibrationCommands.cancelImuCalibration(calibrationHost, callback);
    }

    public String getStatusText() {
        return statusText;
    }

    public boolean isCalibrating() {
        return calibrating;
    }
}
