/*
 * Wraps either a no-argument BindingAction or a ValueConsumer, optionally gated by a Boolean
 * ValueSupplier condition. run() fires the action and accept() feeds the consumer, each only when
 * its target is set and the condition holds.
 */
package app.guard;

public class GuardedAction<T> {

    public BindingAction action;
    public ValueConsumer<T> consumer;
    public ValueSupplier<Boolean> condition;

    public GuardedAction(BindingAction action) {
        this.action = action;
    }

    public GuardedAction(ValueConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public GuardedAction(BindingAction action, ValueSupplier<Boolean> condition) {
        this.action = action;
        this.condition = condition;
    }

    public GuardedAction(ValueConsumer<T> consumer, ValueSupplier<Boolean> condition) {
        this.consumer = consumer;
        this.condition = condition;
    }

    /**
     * A null condition counts as met. Otherwise the supplier is evaluated on every check, so the
     * outcome can change between calls. The supplier must not return null, because its result is
     * unboxed.
     */
    public final boolean isConditionMet() {
        return condition == null || condition.call();
    }


    public void run() {
        if (action != null && isConditionMet()) {
            action.call();
        }
    }

    /**
     * This is a no-op for an instance built with an action only; for example, accept(5) on new
     * GuardedAction(action) does nothing.
     */
    public void accept(T value) {
        if (consumer != null && isConditionMet()) {
            consumer.accept(value);
        }
    }
}
