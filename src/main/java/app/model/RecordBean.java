/*
 * Mutable record of a name, an active flag, a priority, a level, a timestamp, a type and an
 * untyped data payload. Each constructor sets at most one field; the rest keep Java defaults
 * (null, false or zero) until a setter or direct field write changes them.
 */
package app.model;

public class RecordBean {
    public String name;
    public boolean active;      // 当前项是否启用
    public int priority;        // 优先级
    public int level;           // 层级
    public long timestamp;      // 时间戳
    public int type;            // 类型
    public Object data;         // 附加载荷

    public RecordBean() {
    }

    /**
     * Chosen over RecordBean(String) by argument type; a null literal argument would select the
     * String overload.
     */
    public RecordBean(int type) {
        this.type = type;
    }

    public RecordBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean getActive() {
        return active;
    }

    public int getPriority() {
        return priority;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The only way to change this value is to write the public field directly; there is no setter
     * for it.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
