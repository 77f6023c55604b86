package app.telemetry;

/**
 * A compass calibration's progress and the direction the vehicle should be turned to next.
 */
public class GeoPosition {
    public int progress;
    public float directionX;
    public float directionY;
    public float directionZ;

    public void update(int progress, float directionX, float directionY, float directionZ) {
        this.progress = progress;
        this.directionX = directionX;
        this.directionY = directionY;
        this.directionZ = directionZ;
    }

    public int getProgress() {
        return progress;
    }
}
