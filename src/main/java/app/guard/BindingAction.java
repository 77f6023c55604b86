package app.guard;

/**
 * A no-argument action bound to a view event (see GuardedAction).
 */
public interface BindingAction {
    void call();
}
