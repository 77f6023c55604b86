/*
 * Data-binding implementation for a layout with no variables and no observable fields. The
 * constructor gathers eight tagged views and passes seven of them to the superclass. It then
 * clears their binding tags and schedules one pass, in which executeBindings only resets the dirty
 * flag.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What the data-binding compiler makes for activity_feedback_successctivity (no variables, no
 * expressions): its views found by tag, in the order of FeedbackSuccessBinding's constructor.
 */
public class FeedbackSuccessBindingImpl extends FeedbackSuccessBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;

    public FeedbackSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array for indices 0 to 7, which the other constructor reads. With
        // includes and viewsWithIds both null, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public FeedbackSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (MaterialButton) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Starts at 1 because index 0 was cleared just above, and the bound 8 must match the count
        // given to mapBindings.
        for (int i = 1; i < 8; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable slots, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all a pass does, and hasPendingBindings
            // then reports false.
            dirtyFlags = 0;
        }
    }
}
