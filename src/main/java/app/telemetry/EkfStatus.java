package app.telemetry;

/**
 * The vehicle's local position (metres, north-east-down) and velocity, as its estimator gives them.
 */
public class EkfStatus {
    public float x;
    public float y;
    public float z;
    public float vx;
    public float vy;
    public float vz;
}
