package app.netcode;

import bb.c_2;

/**
 * Serialized with DeviceInfoTypeAdapter. Id 0 equals kMessageTryConnect.
 */
public class ConnectRequest {
    @c_2("id")
    private int id;
    @c_2("address")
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
