package app.netcode;

import bb.c_2;

/**
 * JSON error reply. Its id is read only when parsing the same text as AckMessage gives null.
 */
public class ErrorMessage {
    @c_2("id")
    private int id;
    @c_2("causedBy")
    private int causedBy;
    @c_2("code")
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
