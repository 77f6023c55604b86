/*
 * A single-method callback that receives one value of type T; GuardedAction calls it from accept
 * when its condition holds.
 */
package app.guard;

public interface ValueConsumer<T> {
    void accept(T value);
}
