/*
 * Ties a system id to a status snapshot and a position. The constructor creates both as empty
 * objects, so the getters return non-null values until null is assigned.
 */
package app.telemetry;

public class Vehicle {
    public int systemId;
    public SystemStatus status;
    public GeoPosition position;

    public Vehicle(int systemId) {
        this.systemId = systemId;
        this.status = new SystemStatus();
        this.position = new GeoPosition();
    }

    public int getSystemId() {
        return this.systemId;
    }

    public GeoPosition getPosition() {
        return this.position;
    }

    public SystemStatus getStatus() {
        return this.status;
    }

    /**
     * This replaces the stored reference, so callers still holding the old object no longer see
     * the vehicle's current data.
     */
    public void setPosition(GeoPosition position) {
        this.position = position;
    }

    public void setStatus(SystemStatus status) {
        this.status = status;
    }
}
