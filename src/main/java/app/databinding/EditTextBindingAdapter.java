/*
 * Data binding adapter for the "TextChangedListener" attribute. It remembers the watcher it last
 * added to each EditText, so rebinding swaps that watcher out instead of stacking a new one on
 * top.
 */
package app.databinding;

import android.databinding.BindingAdapter;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class EditTextBindingAdapter {
    /**
     * The map holds its EditText keys weakly, so an entry goes away once its view is collected.
     * The watchers are held only through weak references.
     */
    private static final Map<EditText, WeakReference<TextWatcher>> sWatchers = new WeakHashMap<>();
    @BindingAdapter(requireAll = false, value = {"TextChangedListener"})
    public static void setTextChangedListener(EditText editText, TextWatcher textWatcher) {
        // Replaces the watcher set earlier through this binding.
        WeakReference<TextWatcher> previous = sWatchers.get(editText);
        // If the earlier watcher was never set or has already been collected, `old` is null and
        // nothing is removed.
        TextWatcher old = previous != null ? previous.get() : null;
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        editText.addTextChangedListener(textWatcher);
        // The map is updated after adding, so the next bind removes this watcher.
        sWatchers.put(editText, new WeakReference<>(textWatcher));
    }
}
