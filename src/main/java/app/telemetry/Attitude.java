/*
 * Holds one set of roll, pitch and yaw angles given at construction. The fields are public, so
 * callers can still change them afterwards.
 */
package app.telemetry;

public class Attitude {
    public float roll;//侧倾角
    public float pitch; //俯仰角
    public float yaw; //航向角

    /**
     * The arguments are in the order roll, pitch, yaw, which differs from the order of the
     * getters.
     */
    public Attitude(float roll, float pitch, float yaw) {
        this.roll = roll;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public float getRoll() {
        return this.roll;
    }

    public float getYaw() {
        return this.yaw;
    }

    @Override
    public String toString() {
        return "Attitude{roll=" + this.roll + ", pitch=" + this.pitch + ", yaw=" + this.yaw + '}';
    }
}
