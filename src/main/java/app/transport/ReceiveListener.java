/*
 * Listener for received bytes with their length, text messages, and start and stop events.
 */
package app.transport;

public interface ReceiveListener {
    void onData(byte[] data, int length);

    void onStop();

    void onStart();

    void onTextReceived(String message);
}
