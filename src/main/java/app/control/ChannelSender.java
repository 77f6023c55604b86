/*
 * Packs up to eight PWM values into one RC override message, addressed to component 1 of the
 * device's system, and sends it.
 */
package app.control;

import app.drone.core.DroneDevice;
import mavlink.msg_rc_channels_override;

/**
 * Sends RC channel values (PWM, 1100-1900 µs) to the vehicle as RC_CHANNELS_OVERRIDE.
 */
public class ChannelSender {
    public static void send(DroneDevice device, int[] values) {
        msg_rc_channels_override msg = new msg_rc_channels_override();
        msg.target_system = (short) (device.getSystemId() & 0xFF);
        msg.target_component = 1;
        // Unused channels are padded with zero: with four values, channels 5 to 8 go out as 0, and
        // any values past the eighth are dropped.
        int[] channels = new int[8];
        System.arraycopy(values, 0, channels, 0, Math.min(values.length, channels.length));
        msg.chan1_raw = channels[0];
        msg.chan2_raw = channels[1];
        msg.chan3_raw = channels[2];
        msg.chan4_raw = channels[3];
        msg.chan5_raw = channels[4];
        msg.chan6_raw = channels[5];
        msg.chan7_raw = channels[6];
        msg.chan8_raw = channels[7];
        device.sendPacket(msg.pack());
    }
}
