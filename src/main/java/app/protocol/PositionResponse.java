package app.protocol;

import com.google.gson.annotations.SerializedName;

//==============================坐标返回============================================
// cmdtype (int): 命令类型
// result (bool): 执行结果, true:成功,false:失败
// errcode (int): 错误码
// lat     (int): 纬度
// lon     (int)：经度
// depth   (int): 深度

public class PositionResponse
{
    /**
     * The wire name is the SerializedName value, which can differ from the field name, as with cmdtype
     * and cmdType. This class is also the cmd body of SetWaypointMessage.
     */
    @SerializedName("cmdtype")
    private int cmdType;

    @SerializedName("result")
    private boolean result;

    @SerializedName("errcode")
    private int errCode;

    /**
     * Latitude, longitude and depth are kept as the integers received, with no scaling here.
     */
    @SerializedName("lat")
    private int lat;

    @SerializedName("lon")
    private int lon;

    @SerializedName("depth")
    private int depth;

    public int getCmdType() {
        return cmdType;
    }

    public void setCmdType(int cmdType) { this.cmdType = cmdType; }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getLat() {
        return lat;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public int getLon() {
        return lon;
    }

    public void setLon(int lon) {
        this.lon = lon;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
