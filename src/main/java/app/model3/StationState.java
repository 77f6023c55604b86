/*
 * Gson-mapped holder for one boolean read from the JSON field "station".
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class StationState {
    @SerializedName("station")
    private boolean station;

    public boolean getStation() {
        return station;
    }

    public void setStation(boolean station) {
        this.station = station;
    }
}
