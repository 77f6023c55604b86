package mavlink;


/**
 * Rangefinder reporting
 * <pre>
 * messageName:MAVLINK_MSG_ID_RANGEFINDER - messageNumber:173.
 * </pre>
 **/
public class Rangefinder extends MavlinkMessage {

   private static final long serialVersionUID = 173L;


   public static final int MSG_ID = 173;
   /**
    * Two 4-byte floats: 4 + 4 = 8 bytes.
    */
   public static final int PAYLOAD_LENGTH = 8;

   public  float distance;
   public  float voltage;


   /**
    * Generates the complete message.
    */
   public Rangefinder() {
      this.messageId = 173;
   }

   /**
    * Generates the DronePacket for this message
    */
   @Override
   public DronePacket pack() {
      // Outgoing ids are fixed at 0xFF and 0xBE, regardless of systemId and componentId here.
      DronePacket packet = new DronePacket(PAYLOAD_LENGTH);
      packet.systemId = 0xFF;
      packet.componentId = 0xBE;
      packet.messageId = 173;

            // distance is written before voltage, and unpack must read them in that same order.
            packet.payload.putFloat(this.distance);
            packet.payload.putFloat(this.voltage);
      return packet;
   }

   /**
    * Decode a rangefinder message into this class fields
    *
    * @param payload The message to decode
    */
   @Override
   public void unpack(Payload payload) {
        // Reset the Read pointer in the payload
        payload.reset();

            // The reads follow pack()'s order. A mismatch would put voltage into distance.
            this.distance = payload.readFloat();
            this.voltage = payload.readFloat();
   }

   /**
    * Constructs a new message and initializes the fields
    */
   public Rangefinder(DronePacket packet) {
      // The sender ids come from the incoming packet, and the payload is decoded immediately.
      this.systemId = packet.systemId;
      this.componentId = packet.componentId;
      this.messageId = 173;
      this.unpack(packet.payload);
   }

   /**
    * Returns a string with the MSG name and data
    */
   @Override
   public String toString() {
      return "MAVLINK_MSG_ID_RANGEFINDER -"
         +" distance:"+distance+""
         +" voltage:"+voltage+"";
   }
}
