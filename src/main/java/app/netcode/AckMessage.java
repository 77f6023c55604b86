package app.netcode;

import bb.c_2;

/**
 * JSON reply where ackTo holds the MessageType value being acknowledged.
 */
public class AckMessage {
    @c_2("id")
    private int id;
    @c_2("ackTo")
    private int ackTo;

    public int getAckTo() {
        return ackTo;
    }

    public void setAckTo(int ackTo) {
        this.ackTo = ackTo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
