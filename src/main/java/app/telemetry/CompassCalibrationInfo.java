/*
 * Holds an immutable compass id and progress pair, set once in the constructor and read through
 * the getters.
 */
package app.telemetry;

/**
 * Progress of one compass's calibration, in percent.
 */
public class CompassCalibrationInfo {
    public final int id;
    public final int progress;

    public CompassCalibrationInfo(int id, int progress) {
        this.id = id;
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }
}
