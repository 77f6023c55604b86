/*
 * Pairs an int code with a byte array. Both are public and start at 0 and null, and the accessors
 * hand over the array reference itself, so changes made through one holder are seen through the
 * other.
 */
package app.model;

public class DataPacket {

    public byte[] bytes;
    public int code;

    public DataPacket() {}

    public DataPacket(int code) {
        this.code = code;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getCode() {
        return code;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
