/*
 * Mutable snapshot of vehicle state: arm and flight flags, speeds, climb rate, heading, power
 * readings, throttle and distances, all written in one setAll call. It also stores a compass
 * calibration result through setResult. The short accessors getX, getY, getZ, getValue and isValid
 * read that calibration block, not the flight fields. The two groups are independent, so setting
 * one leaves the other unchanged.
 */
package app.telemetry;

public class SystemStatus {
    public boolean armed;
    public boolean flying;
    public float groundSpeed;
    public float airSpeed;
    public float climbRate;
    public float heading;
    public float batteryRemaining;
    public float current;
    public float throttle;
    public float voltage;
    public float waypointDistance;
    public float distanceToHome;

    public SystemStatus() {
    }

    /**
     * The parameter order matches neither the field order nor the assignment order: flying comes
     * before armed, then voltage, current and throttle. With ten floats in a row, a misordered
     * call compiles and quietly swaps values.
     */
    public void setAll(boolean flying, boolean armed, float voltage, float current, float throttle, float climbRate, float groundSpeed, float airSpeed, float heading, float distanceToHome, float batteryRemaining, float waypointDistance) {
        this.flying = flying;
        this.armed = armed;
        this.voltage = voltage;
        this.groundSpeed = groundSpeed;
        this.distanceToHome = distanceToHome;
        this.current = current;
        this.airSpeed = airSpeed;
        this.batteryRemaining = batteryRemaining;
        this.throttle = throttle;
        this.heading = heading;
        this.waypointDistance = waypointDistance;
        this.climbRate = climbRate;
    }

    public float getVoltage() {
        return this.voltage;
    }

    public float getGroundSpeed() {
        return this.groundSpeed;
    }

    public float getDistanceToHome() {
        return this.distanceToHome;
    }

    public float getCurrent() {
        return this.current;
    }

    public float getAirSpeed() {
        return this.airSpeed;
    }

    public float getBatteryRemaining() {
        return this.batteryRemaining;
    }

    public float getThrottle() {
        return this.throttle;
    }

    public float getHeading() {
        return this.heading;
    }

    public float getWaypointDistance() {
        return this.waypointDistance;
    }

    public float getClimbRate() {
        return this.climbRate;
    }

    public boolean isArmed() {
        return this.armed;
    }

    public boolean isFlying() {
        return this.flying;
    }

    /**
     * The result of a compass calibration: success, whether it was saved, the fit and the offsets
     * and scale factors found.
     */
    public boolean calibrationValid;
    public boolean calibrationSaved;
    public float fitness;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float diagX;
    public float diagY;
    public float diagZ;
    public float offdiagX;
    public float offdiagY;
    public float offdiagZ;

    /**
     * Positional like setAll. After valid, saved and fitness come the offsets, then the diagonal
     * terms, then the off-diagonal terms, each group in X, Y, Z order.
     */
    public void setResult(boolean valid, boolean saved, float fitness, float offsetX, float offsetY, float offsetZ,
                          float diagX, float diagY, float diagZ, float offdiagX, float offdiagY, float offdiagZ) {
        this.calibrationValid = valid;
        this.calibrationSaved = saved;
        this.fitness = fitness;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.diagX = diagX;
        this.diagY = diagY;
        this.diagZ = diagZ;
        this.offdiagX = offdiagX;
        this.offdiagY = offdiagY;
        this.offdiagZ = offdiagZ;
    }

    /**
     * Returns the calibration offset on X, not a position coordinate. getY and getZ do the same
     * for their axes.
     */
    public float getX() {
        return offsetX;
    }

    public float getY() {
        return offsetY;
    }

    public float getZ() {
        return offsetZ;
    }

    /**
     * Returns the calibration fitness.
     */
    public float getValue() {
        return fitness;
    }

    /**
     * Reports whether the calibration succeeded. It is unrelated to the armed or flying flags.
     */
    public boolean isValid() {
        return calibrationValid;
    }
}
