/*
 * Gson data for an error reply. NetcodePresenter reads only its id and compares it with
 * MessageType values; causedBy and code are mapped from the JSON fields of the same names but
 * never read in this code.
 */
package app.netcode;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage {
    @SerializedName("id")
    private int id;
    @SerializedName("causedBy")
    private int causedBy;
    @SerializedName("code")
    private int code;

    public int getCausedBy() {
        return causedBy;
    }

    public void setCausedBy(int causedBy) {
        this.causedBy = causedBy;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
