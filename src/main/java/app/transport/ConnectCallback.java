/*
 * Callback for a connection's outcome and its integer progress.
 */
package app.transport;

public interface ConnectCallback {
    void onSuccess();
    void onFailure();
    void onProgress(int progress);
}
