package mavlink;


/**
 * RPM sensor output
 * <pre>
 * messageName:MAVLINK_MSG_ID_RPM - messageNumber:226.
 * </pre>
 **/
public class RpmMessage extends MavlinkMessage {

   private static final long serialVersionUID = 226L;


   public static final int MSG_ID = 226;
   /**
    * Two floats of 4 bytes each make 8 payload bytes.
    */
   public static final int PAYLOAD_LENGTH = 8;

   public  float rpm1;
   public  float rpm2;


   /**
    * Generates the complete message.
    */
   public RpmMessage() {
      this.messageId = 226;
   }

   /**
    * Generates the DronePacket for this message
    */
   @Override
   public DronePacket pack() {
      // System 0xFF and component 0xBE are written into every packet, ignoring this object's own
      // ids.
      DronePacket packet = new DronePacket(PAYLOAD_LENGTH);
      packet.systemId = 0xFF;
      packet.componentId = 0xBE;
      packet.messageId = 226;

            // The order rpm1 then rpm2 is the wire layout that unpack relies on.
            packet.payload.putFloat(this.rpm1);
            packet.payload.putFloat(this.rpm2);
      return packet;
   }

   /**
    * Decode a rpm message into this class fields
    *
    * @param payload The message to decode
    */
   @Override
   public void unpack(Payload payload) {
        // Reset the Read pointer in the payload
        payload.reset();

            // Same order as pack(); reordering either method swaps rpm1 and rpm2.
            this.rpm1 = payload.readFloat();
            this.rpm2 = payload.readFloat();
   }

   /**
    * Constructs a new message and initializes the fields
    */
   public RpmMessage(DronePacket packet) {
      // Copies the source ids before decoding, so the object records who sent it.
      this.systemId = packet.systemId;
      this.componentId = packet.componentId;
      this.messageId = 226;
      this.unpack(packet.payload);
   }

   /**
    * Returns a string with the MSG name and data
    */
   @Override
   public String toString() {
      return "MAVLINK_MSG_ID_RPM -"
         +" rpm1:"+rpm1+""
         +" rpm2:"+rpm2+"";
   }
}
