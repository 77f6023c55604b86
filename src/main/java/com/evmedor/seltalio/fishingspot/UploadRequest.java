/*
 * Holds the spot to upload and a mode number. FishingSpotManager.uploadSpot sets the mode to 0,
 * and upload reads only the spot.
 */
package com.evmedor.seltalio.fishingspot;

public class UploadRequest {
    public FishingSpotBean spot;
    public int uploadMode;

    public FishingSpotBean getSpot() {
        return spot;
    }

    public int getMode() {
        return uploadMode;
    }

    public void setSpot(FishingSpotBean spot) {
        this.spot = spot;
    }

    public void setMode(int mode) {
        this.uploadMode = mode;
    }
}
