/*
 * Binds a layout made of a root ConstraintLayout and two image views; it has no variables and
 * observes nothing, so binding only locates the views. invalidateAll and executeBindings just set
 * and clear dirtyFlags, which keeps hasPendingBindings in step with the base class's rebind cycle.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.evmedor.seltalio.R;

public class ImagesBinding extends DialogFeedbackRqBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The two image ids take slots 1 and 2 of the three-slot array; slot 0 is the tagged root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView3, 1);
        viewsWithIds.put(R.id.imageView4, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ImagesBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
    }

    public ImagesBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent,
                root_,
                0,
                (ImageView) bindings[1],
                (ImageView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // No view depends on data, so a pass only clears the flags that make hasPendingBindings
        // report true.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


}
