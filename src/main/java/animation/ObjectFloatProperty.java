/*
 * Adapts the boxed Float setter of an Android Property to a primitive-float setValue that
 * subclasses implement, along with Property's own abstract get.
 */
package animation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class ObjectFloatProperty<T> extends Property<T, Float> {
    public ObjectFloatProperty(String name) {
        super(Float.class, name);
    }

    @SuppressLint("NewApi")
    @Override
    public final void set(T object, Float value) {
        // Unboxing here means a null value throws NullPointerException before setValue runs.
        setValue(object, value);
    }

    public abstract void setValue(T object, float value);
}
