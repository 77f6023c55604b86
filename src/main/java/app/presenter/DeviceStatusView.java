/*
 * Actions a screen asks of its presenter; DeviceStatusPresenter implements all seven.
 */
package app.presenter;

public interface DeviceStatusView {

    void set5gEnabled(boolean enabled);

    void onMainButtonClick();

    boolean canStartUpgrade();

    void refreshRecordingState();

    void updateStationState();

    void destroy();

    void onRecordClick();
}
