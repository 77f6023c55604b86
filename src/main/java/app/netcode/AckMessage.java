/*
 * Gson data for an acknowledgement. NetcodePresenter compares id with the accepted type and ackTo
 * with the try-connect type.
 */
package app.netcode;

import com.google.gson.annotations.SerializedName;

public class AckMessage {
    @SerializedName("id")
    private int id;
    @SerializedName("ackTo")
    private int ackTo;

    public int getAckTo() {
        return ackTo;
    }

    public void setAckTo(int ackTo) {
        this.ackTo = ackTo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
