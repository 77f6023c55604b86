package app.model3;

import bb.c_2;

public class StationState {
    @c_2("station")
    private boolean station;

    /**
     * Returns false until a value has been assigned.
     */
    public boolean getStation() {
        return station;
    }

    public void setStation(boolean station) {
        this.station = station;
    }
}
