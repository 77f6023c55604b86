/*
 * Pairs a string label with an optional payload of type T.
 */
package app.model;

/**
 * 封装携带可选载荷的字符串标签。
 *
 * @param <T> 载荷的类型
 */
public class TaggedValue<T> {

    public String label;
    public T payload;

    /**
     * Delegates with a null payload, so getPayload returns null for values built this way.
     */
    public TaggedValue(String label) {
        this(label, null);
    }

    public TaggedValue(String label, T payload) {
        this.label = label;
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }

    public String getLabel() {
        return label;
    }
}
