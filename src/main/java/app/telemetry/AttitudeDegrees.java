/*
 * Stores roll, pitch and yaw in degrees. setFromRadians fills all three by converting each radian
 * input on its own.
 */
package app.telemetry;

public class AttitudeDegrees {
    public float pitch;
    public float roll;
    public float yaw;

    public void setFromRadians(float rollRadians, float pitchRadians, float yawRadians) {
        this.roll = this.toDegrees(rollRadians);
        this.pitch = this.toDegrees(pitchRadians);
        this.yaw = this.toDegrees(yawRadians);
    }

    public final float toDegrees(float radians) {
        // Multiplies by 180 in float, then divides by π in double. For example, π/2 radians gives
        // 90.
        return (float)(radians * 180.0F / Math.PI);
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
}
