/*
 * Concrete binding for dialog_common that binds no variables and observes no fields. The static
 * viewsWithIds table maps the five views with ids to slots 1 to 5 of the array built by
 * mapBindings, and slot 0 is the root LinearLayout. The constructor passes those slots to the base
 * class and then marks the binding dirty. executeBindings has nothing to apply, so it only clears
 * the flag.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class DialogCommonBindingImpl extends DialogCommonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set); any nonzero value makes hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers must match the indexes read in the second constructor, e.g. R.id.cancel
        // goes to slot 4, which becomes cancelButton.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tittle, 1);
        viewsWithIds.put(R.id.message, 2);
        viewsWithIds.put(R.id.content_ll, 3);
        viewsWithIds.put(R.id.cancel, 4);
        viewsWithIds.put(R.id.confirm, 5);
    }

    public DialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is the root plus the five views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this binding registers no observables.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil can find it from the
        // view later.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so executeBindings runs on the next
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind, and
            // afterwards hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }
}
