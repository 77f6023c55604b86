/*
 * Receives connection events, errors and received bytes from the connection threads.
 */
package socketconn;

public interface ConnectionListener {
    void onDataReceived(final byte[] buffer, final int length);
    void onConnected();
    void onDisconnected();
    void onError(String errorMessage);
}
