/*
 * Gson data for the connect request that NetcodePresenter serializes, with id 0 and address set to
 * the local "ip:port".
 */
package app.netcode;

import com.google.gson.annotations.SerializedName;

public class ConnectRequest {
    @SerializedName("id")
    private int id;
    @SerializedName("address")
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
