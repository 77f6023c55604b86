/*
 * Listener contract through which a player reports error codes, page, progress, speed and title
 * changes, and start, completion and cancellation events.
 */
package app.listener2;

public interface PlayerCallback {
    void onError(int code);

    void onPageSelected(int position);

    void onProgress(int progress);

    void onSpeedChanged(int speed);

    void onStart5();

    void onTitleChanged(String title);

    void onComplete();

    void onCancel();
}
