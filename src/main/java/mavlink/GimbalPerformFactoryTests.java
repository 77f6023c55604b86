package mavlink;


/**
 * <pre>
 * messageName:MAVLINK_MSG_ID_GIMBAL_PERFORM_FACTORY_TESTS - messageNumber:209.
 * </pre>
 **/
public class GimbalPerformFactoryTests extends MavlinkMessage {

   private static final long serialVersionUID = 209L;


   public static final int MSG_ID = 209;
   public static final int PAYLOAD_LENGTH = 2;

   public  short targetSystem;
   public  short targetComponent;


   /**
    * Generates the complete message.
    */
   public GimbalPerformFactoryTests() {
      this.messageId = 209;
   }

   /**
    * Generates the DronePacket for this message
    */
   @Override
   public DronePacket pack() {
      // Every packed message is stamped with system 0xFF and component 0xBE, whatever ids this
      // object holds.
      DronePacket packet = new DronePacket(PAYLOAD_LENGTH);
      packet.systemId = 0xFF;
      packet.componentId = 0xBE;
      packet.messageId = 209;

            // The write order must match the read order in unpack: target system first, then
            // target component.
            packet.payload.putUnsignedByte(this.targetSystem);
            packet.payload.putUnsignedByte(this.targetComponent);
      return packet;
   }

   /**
    * Decode a gimbal_perform_factory_tests message into this class fields
    *
    * @param payload The message to decode
    */
   @Override
   public void unpack(Payload payload) {
        // Reset the Read pointer in the payload
        payload.reset();

            // Mirrors pack(). Swapping the order on either side silently swaps the two targets.
            this.targetSystem = payload.readUnsignedByte();
            this.targetComponent = payload.readUnsignedByte();
   }

   /**
    * Constructs a new message and initializes the fields
    */
   public GimbalPerformFactoryTests(DronePacket packet) {
      // Keeps the sender's ids from the packet. pack() does not reuse them.
      this.systemId = packet.systemId;
      this.componentId = packet.componentId;
      this.messageId = 209;
      this.unpack(packet.payload);
   }

   /**
    * Returns a string with the MSG name and data
    */
   @Override
   public String toString() {
      return "MAVLINK_MSG_ID_GIMBAL_PERFORM_FACTORY_TESTS -"
         +" target_system:"+targetSystem+""
         +" target_component:"+targetComponent+"";
   }
}
