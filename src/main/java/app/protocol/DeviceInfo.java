/*
 * Gson binding for a device description with the keys devType, version and inout. The Java field
 * for inout is named inOut, so to change the wire key, change the SerializedName value rather than
 * the field name.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo
{
    // devType (int): 设备类型
    // version (String): 固件版本
    // inout (int)

    @SerializedName("devType")
    private int devType;

    @SerializedName("version")
    private String version;

    @SerializedName("inout")
    private int inOut;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getInOut() {
        return inOut;
    }

    public void setInOut(int inOut) {
        this.inOut = inOut;
    }
}
