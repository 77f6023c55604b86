package app.databinding;

import android.databinding.BindingAdapter;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextBindingAdapter {
    @BindingAdapter(requireAll = false, value = {"TextChangedListener"})
    public static void setTextChangedListener(EditText editText, TextWatcher textWatcher) {
        // Adds rather than replaces, so a watcher set earlier stays attached.
        editText.addTextChangedListener(textWatcher);
    }
}
