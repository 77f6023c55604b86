package net.melsatia;

/**
 * Callback for a result of type T, or a failure.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    /**
     * A failure carries no cause, so callers learn only that no result arrived.
     */
    void onFailure();
}
