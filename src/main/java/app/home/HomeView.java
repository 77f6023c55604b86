package app.home;

/**
 * Presenter operations used by the home screen.
 */

public interface HomeView {
    /**
     * Implemented by HomePresenter; onTabSelected receives the checked button id.
     */
    void checkCameraPermission();

    void startLocationCheck();

    void showMessage(String message);

    void registerEventBus();

    void onTabSelected(int checkedId);
}
