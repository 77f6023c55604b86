package mavlink;


/**
 * Request gimbal axis calibration.
 * <pre>
 * messageName:MAVLINK_MSG_ID_GIMBAL_REQUEST_AXIS_CALIBRATION - messageNumber:213.
 * </pre>
 **/
public class GimbalRequestAxisCalibration extends MavlinkMessage {

   private static final long serialVersionUID = 213L;


   public static final int MSG_ID = 213;
   public static final int PAYLOAD_LENGTH = 2;

   public  short targetSystem;
   public  short targetComponent;


   /**
    * Generates the complete message.
    */
   public GimbalRequestAxisCalibration() {
      // Only the message id is set; both targets stay 0 until assigned.
      this.messageId = 213;
   }

   /**
    * Generates the DronePacket for this message
    */
   @Override
   public DronePacket pack() {
      // Each packed message goes out as system 0xFF and component 0xBE, not with the ids held by
      // this object.
      DronePacket packet = new DronePacket(PAYLOAD_LENGTH);
      packet.systemId = 0xFF;
      packet.componentId = 0xBE;
      packet.messageId = 213;

            // targetSystem must come first, since unpack reads the fields back in this order.
            packet.payload.putUnsignedByte(this.targetSystem);
            packet.payload.putUnsignedByte(this.targetComponent);
      return packet;
   }

   /**
    * Decode a gimbal_request_axis_calibration message into this class fields
    *
    * @param payload The message to decode
    */
   @Override
   public void unpack(Payload payload) {
        // Reset the Read pointer in the payload
        payload.reset();

            // Reads in pack()'s order. Changing one side alone exchanges the two targets.
            this.targetSystem = payload.readUnsignedByte();
            this.targetComponent = payload.readUnsignedByte();
   }

   /**
    * Constructs a new message and initializes the fields
    */
   public GimbalRequestAxisCalibration(DronePacket packet) {
      // The packet's sender ids are kept here, then its payload is decoded into the fields.
      this.systemId = packet.systemId;
      this.componentId = packet.componentId;
      this.messageId = 213;
      this.unpack(packet.payload);
   }

   /**
    * Returns a string with the MSG name and data
    */
   @Override
   public String toString() {
      return "MAVLINK_MSG_ID_GIMBAL_REQUEST_AXIS_CALIBRATION -"
         +" target_system:"+targetSystem+""
         +" target_component:"+targetComponent+"";
   }
}
