/*
 * Holds the three-field reply body of cmdtype, result and errcode, which ActionMessage uses as its
 * innermost cmd object.
 */
package app.protocol;

import com.google.gson.annotations.SerializedName;

//==============================简化返回============================================
// cmdtype (int)    : 命令类型
// result (bool)    : 执行结果, true:成功,false:失败
// errcode (int)    : 错误码
public class SimpleResponse
{
    @SerializedName("cmdtype")
    private int cmdType;

    /**
     * result defaults to false and errCode to 0 when the keys are absent, so a missing body cannot
     * be told apart from a failure with code 0.
     */
    @SerializedName("result")
    private boolean result;

    @SerializedName("errcode")
    private int errCode;

    public int getCmdType() {
        return cmdType;
    }

    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) { this.errCode = errCode; }

}
