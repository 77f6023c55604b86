/*
 * Type codes carried in a message's JSON id field: try-connect 0, accepted 1, error 2.
 */
package app.netcode;

public enum MessageType {
    kMessageTryConnect(0), kMessageAccepted(1), kMessageError(2);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
