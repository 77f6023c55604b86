/*
 * Receives the result of each packet written by the sending thread.
 */
package socketconn;

public interface ConnectionCallback {

    void onStatus(int connectionStatus);

    void onSuccess();

    void onFailure();

}
