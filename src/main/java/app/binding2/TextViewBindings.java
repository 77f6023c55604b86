/*
 * Lets data-binding layouts set a TextView's movement method through the movement_Method
 * attribute, passing the bound value straight to setMovementMethod.
 */
package app.binding2;

import android.databinding.BindingAdapter;
import android.text.method.MovementMethod;
import android.widget.TextView;

public final class TextViewBindings {

    @BindingAdapter(value = "movement_Method", requireAll = false)
    public static void bindMovementMethod(final TextView view, final MovementMethod movementMethod) {
        view.setMovementMethod(movementMethod);
    }
}
