/*
 * Pairs a status text with its level code, both set once in the constructor. The constructor takes
 * the code first and the message second.
 */
package app.telemetry;

public class StatusMessage {
    public String message;// 文本信息
    public int code;// 状态信息等级

    public StatusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
