package app.protocol;

import json.JsonKey;

public class DeviceInfo
{
    // devType (int): 设备类型
    // version (String): 固件版本
    // inout (int)

    @JsonKey("devType")
    private int devType;

    /**
     * Null until set; devType and inOut read 0 when not set.
     */
    @JsonKey("version")
    private String version;

    @JsonKey("inout")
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
