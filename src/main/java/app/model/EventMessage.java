/*
 * Carries one event: an int type, optional text and payload, plus a priority, timestamp, retry
 * count and enabled flag that only setters or direct field writes fill in. Fields not given to a
 * constructor keep Java defaults, so enabled starts false and priority, timestamp and retryCount
 * start at zero.
 */
package app.model;

/**
 * 事件消息，携带类型、文本与附加数据。
 */
public class EventMessage {
    /**
     * 事件类型。
     */
    public int type;
    /**
     * 事件附带的文本参数，可选；未设置时返回空字符串。
     */
    public String text;
    /**
     * 事件优先级。
     */
    public int priority;
    /**
     * 可选载荷对象。
     */
    public Object payload;
    /**
     * 时间戳。
     */
    public long timestamp;
    /**
     * 重试次数。
     */
    public int retryCount;
    /**
     * 是否启用。
     */
    public boolean enabled;


    /**
     * Leaves text null; getText still returns an empty string for it.
     */
    public EventMessage(int type) {
        this.type = type;
    }

    /**
     * 设置事件文本参数，若传 null 则存为空字符串。
     */
    public void setText(String text) {
        this.text = text != null ? text : "";
    }

    /**
     * Stores the text as passed, so, unlike with setText, a null stays in the field.
     */
    public EventMessage(int type, String текст) {
        this.type = type;
        this.text = текст;
    }

    public EventMessage(int type, String текст, Object payload) {
        this.type = type;
        this.text = текст;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    /**
     * Null becomes empty here, which covers both the constructors and direct writes to the public
     * field.
     */
    public String getText() {
        return text != null ? text : "";
    }

    public int getPriority() {
        return priority;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Object getPayload() {
        return payload;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

}
