/*
 * Lets layouts set the checked state of an F1ToogleButton through a "checked" attribute.
 */
package app.binding.adapter;

import android.databinding.BindingAdapter;

import com.evmedor.seltalio.view.F1ToogleButton;

public class ToggleButtonBindings {
    @BindingAdapter("checked")
    public static void bindChecked(F1ToogleButton toggle, boolean checked) {
        toggle.setChecked(checked);
    }
}
