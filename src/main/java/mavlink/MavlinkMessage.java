package mavlink;

import java.io.Serializable;

/**
 * Base of every MAVLink message: the sender's ids and the message id, with pack() to a DronePacket
 * and unpack() from its payload.
 */
public abstract class MavlinkMessage implements Serializable {
    private static final long serialVersionUID = -1L;

    public int systemId;
    public int componentId;
    public int messageId;

    public abstract DronePacket pack();

    public abstract void unpack(Payload payload);
}
