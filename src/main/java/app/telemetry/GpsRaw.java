/*
 * Mutable holder for one raw GPS fix: latitude and longitude, horizontal and vertical accuracy,
 * altitude, visible satellite count and fix type. setBasic writes every field except fixType,
 * which keeps its previous value (0 on a fresh object). setFull writes all seven fields.
 * Single-field getters and setters cover the same fields, and toString prints them with snake_case
 * labels for the last two.
 */
package app.telemetry;

public class GpsRaw {
    public double lat;
    public double lon;
    public int eph; //水平精度
    public int epv;//垂直精度
    public int alt;
    /**
     * The satellite count and fix type are shorts, and both stay 0 until a setter runs.
     */
    public short satellitesVisible;
    public short fixType;

    public GpsRaw() {
    }

    /**
     * fixType is left untouched here, so an object reused after setFull keeps its old fix type.
     */
    public void setBasic(double lat, double lon, int eph, int epv, int alt, short satellitesVisible) {
        this.lat = lat;
        this.lon = lon;
        this.eph = eph;
        this.epv = epv;
        this.alt = alt;
        this.satellitesVisible = satellitesVisible;
    }

    /**
     * The arguments follow the same order as setBasic, with fixType appended last. eph, epv and
     * alt are all ints, so a swapped argument still compiles and silently stores the wrong value.
     */
    public void setFull(double lat, double lon, int eph, int epv, int alt, short satellitesVisible, short fixType) {
        this.lat = lat;
        this.lon = lon;
        this.eph = eph;
        this.epv = epv;
        this.alt = alt;
        this.satellitesVisible = satellitesVisible;
        this.fixType = fixType;
    }

    public int getAlt() {
        return this.alt;
    }

    public int getEph() {
        return this.eph;
    }

    public int getEpv() {
        return this.epv;
    }

    public short getFixType() {
        return this.fixType;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLon() {
        return this.lon;
    }

    public short getSatellitesVisible() {
        return this.satellitesVisible;
    }

    public void setAlt(int alt) {
        this.alt = alt;
    }

    public void setEph(int eph) {
        this.eph = eph;
    }

    public void setEpv(int epv) {
        this.epv = epv;
    }

    public void setFixType(short fixType) {
        this.fixType = fixType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setSatellitesVisible(short satellitesVisible) {
        this.satellitesVisible = satellitesVisible;
    }

    @Override
    public String toString() {
        return "GpsRaw{lat=" + this.lat + ", lon=" + this.lon + ", eph=" + this.eph + ", epv=" + this.epv + ", alt=" + this.alt + ", satellites_visible=" + this.satellitesVisible + ", fix_type=" + this.fixType + '}';
    }
}
