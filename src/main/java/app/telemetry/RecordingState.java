/*
 * Holds an immutable snapshot of one raw IMU message: the constructor copies its nine readings
 * into final fields, and the getters return them.
 */
package app.telemetry;

import mavlink.msg_raw_imu;

/**
 * The raw accelerometer, gyroscope and magnetometer readings of the vehicle's IMU.
 */
public class RecordingState {
    public final short xacc, yacc, zacc, xgyro, ygyro, zgyro, xmag, ymag, zmag;

    public RecordingState(msg_raw_imu imu) {
        // Readings stay the message's raw short values, with no scaling or unit conversion.
        xacc = imu.xacc;
        yacc = imu.yacc;
        zacc = imu.zacc;
        xgyro = imu.xgyro;
        ygyro = imu.ygyro;
        zgyro = imu.zgyro;
        xmag = imu.xmag;
        ymag = imu.ymag;
        zmag = imu.zmag;
    }

    public short getXacc() {
        return xacc;
    }

    public short getYacc() {
        return yacc;
    }

    public short getZacc() {
        return zacc;
    }

    public short getXgyro() {
        return xgyro;
    }

    public short getYgyro() {
        return ygyro;
    }

    public short getZgyro() {
        return zgyro;
    }

    public short getXmag() {
        return xmag;
    }

    public short getYmag() {
        return ymag;
    }

    public short getZmag() {
        return zmag;
    }
}
