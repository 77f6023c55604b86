/*
 * TaskCallback whose three callbacks do nothing. RequestRouter.sendMessage drops a null callback,
 * so passing this one lets a request be registered while its outcome is ignored.
 */
package app.poll;

import app.drone.core.DroneCallbacks;

public class NoOpCallback implements DroneCallbacks.TaskCallback {
    @Override
    public void onProgress(int progressCode) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess() {

    }
}
