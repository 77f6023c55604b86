package app.guard;

import java.util.function.Function;

/**
 * Holds either a supplier for produce() or a function for apply(). The method without a target
 * returns null.
 */
public class GuardedFunction<T, R> {

    public ValueSupplier<R> supplier;
    public Function<T, R> function;
    public ValueSupplier<Boolean> condition;

    // Constructor for ValueSupplier<R>
    public GuardedFunction(ValueSupplier<R> supplier) {
        this.supplier = supplier;
    }

    // Constructor for Function<T, R>
    public GuardedFunction(Function<T, R> function) {
        this.function = function;
    }

    // Constructor for ValueSupplier<R> and condition
    public GuardedFunction(ValueSupplier<R> supplier, ValueSupplier<Boolean> condition) {
        this.supplier = supplier;
        this.condition = condition;
    }

    // Constructor for Function<T, R> and condition
    public GuardedFunction(Function<T, R> function, ValueSupplier<Boolean> condition) {
        this.function = function;
        this.condition = condition;
    }

    /**
     * A null condition always passes. It is rechecked on every call, and a null Boolean throws on
     * unboxing.
     */
    public final boolean isConditionMet() {
        return condition == null || condition.call();
    }

    // Method for producing an object when a ValueSupplier is provided
    public R produce() {
        if (supplier != null && isConditionMet()) {
            return supplier.call();
        }
        // A supplier that yields null gives the same result, so callers cannot tell the two cases
        // apart.
        return null; // Return null if action cannot be performed
    }

    // Method for applying a Function when provided
    public R apply(T input) throws Exception {
        if (function != null && isConditionMet()) {
            return function.apply(input);
        }
        return null; // Return null if action cannot be performed
    }
}
