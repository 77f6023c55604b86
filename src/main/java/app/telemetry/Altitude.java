/*
 * Mutable holder that pairs a current altitude with a target altitude. equals and hashCode both
 * work on the exact bit patterns of the two doubles, so objects that are equal always produce the
 * same hash.
 */
package app.telemetry;

public class Altitude {
    public double altitude;//当前海拔
    public double targetAltitude;//目标海拔

    public Altitude() {
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Altitude)) {
            return false;
        } else {
            Altitude altitude = (Altitude)obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // This matches the doubleToLongBits values that hashCode uses.
            if (Double.compare(altitude.altitude, this.altitude) != 0) {
                return false;
            } else {
                if (Double.compare(altitude.targetAltitude, this.targetAltitude) != 0) {
                    equal = false;
                }

                return equal;
            }
        }
    }

    @Override
    public int hashCode() {
        long altitudeBits = Double.doubleToLongBits(this.altitude);
        long targetAltitudeBits = Double.doubleToLongBits(this.targetAltitude);
        // Each 64-bit pattern is folded to 32 bits by XOR-ing its high and low halves, and the two
        // folds are combined with the usual 31 multiplier. For example, 0.0 and 0.0 fold to 0 and
        // 0, giving a hash of 0.
        return (int)(altitudeBits ^ altitudeBits >>> 32) * 31 + (int)(targetAltitudeBits ^ targetAltitudeBits >>> 32);
    }

    public Altitude(double altitude, double targetAltitude) {
        this.altitude = altitude;
        this.targetAltitude = targetAltitude;
    }

    public double getAltitude() {
        return this.altitude;
    }

    public double getTargetAltitude() {
        return this.targetAltitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setTargetAltitude(double targetAltitude) {
        this.targetAltitude = targetAltitude;
    }

    @Override
    public String toString() {
        return "Altitude{altitude=" + this.altitude + ", targetAltitude=" + this.targetAltitude + '}';
    }
}
