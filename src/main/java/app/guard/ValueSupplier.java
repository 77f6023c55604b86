/*
 * A single-method source of a T value; GuardedAction uses a Boolean one as its condition.
 */
package app.guard;

public interface ValueSupplier<T> {
    T call();
}
