/*
 * Adapts the boxed Integer setter of an Android Property to a primitive-int setValue that
 * subclasses implement, along with Property's abstract get.
 */
package animation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class ObjectIntProperty<T> extends Property<T, Integer> {

  public ObjectIntProperty(String name) {
    super(Integer.class, name);
  }
  
  @SuppressLint("NewApi")
  @Override
  public final void set(T object, Integer value) {
    // Unboxing a null value throws NullPointerException before setValue is reached.
    setValue(object, value);
  }

  public abstract void setValue(T object, int value);
}
