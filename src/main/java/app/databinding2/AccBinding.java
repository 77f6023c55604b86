/*
 * Binds an AccViewModel to a layout with a ConstraintLayout root, an ImageView and two TextViews.
 * It sizes tvTitle and tvHint from the view model's getDimensionPxPadded, keyed on its nightMode
 * observable, and it sets the view model's calibrate command as tvHint's click handler.
 * setViewModel and a nightMode change only set bits in dirtyFlags and request a rebind. The views
 * change later, when executeBindings takes those bits and reapplies only the parts they cover.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import app.guard.GuardedAction;
import app.binding.view.ViewBindingAdapters;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;

public class AccBinding extends AccCalibrationErrorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // There are no included layouts. iv_1 is the only view found by its id, and it goes into
        // slot 3 of the four slots that mapBindings fills.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_1, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means nightMode changed (local field 0), 0x2 means the view model was replaced, and
     * 0x4 means a full invalidation. Starting at -1 sets every bit, so the first pass applies
     * everything.
     */
    public long dirtyFlags = -1L;
    public AccBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public AccBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the nightMode registration. Slot 0 is the root,
        // slots 1 and 2 are the text views and slot 3 is the image.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in its slot.
        this.rootLayout.setTag(null);

        this.tvTitle.setTag(null);

        this.tvHint.setTag(null);

        setRootTag(root);
        // The first pass binds the views even before any view model is set. With a null model both
        // sizes are 0 and a null command is passed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning is enough here: 0x4 lies inside both masks that executeBindings tests (0x7
            // and 0x6), so this one bit forces every step.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id this layout accepts. For any other id the method returns
        // false.
        if (3 == variableId) {
            setViewModel((AccViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 alone makes executeBindings redo both the text sizes and the click command.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChecked((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeChecked(ObservableField<Boolean> observable, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccViewModel viewModel = this.viewModel;
        Boolean accAlertViewModelChecked = null;
        // Example: a nightMode toggle alone leaves dirtyFlags at 0x1. changedFlags is then 0x1, so
        // both sizes are recomputed and applied, while the 0x6 click step is skipped.
        long changedFlags = 0x7L & dirtyFlags;
        GuardedAction accAlertViewModelCalibrate;
        int tvHintTextTextSize;
        int tvTitleTextTextSize;
        if (changedFlags != 0L) {
            accAlertViewModelCalibrate = (dirtyFlags & 0x6L) != 0L && viewModel != null ? viewModel.getCalibrateCommand() : null;
            ObservableField<Boolean> accAlertViewModelNight;
            if (viewModel != null) {
                accAlertViewModelNight = viewModel.nightMode;
            } else {
                accAlertViewModelNight = null;
            }
            // Re-registering slot 0 moves the listener to the current model's nightMode. A missing
            // field or a null value unboxes to false.
            this.updateRegistration(0, accAlertViewModelNight);
            boolean dayNight = ViewDataBinding.safeUnbox(accAlertViewModelNight != null ? accAlertViewModelNight.get() : accAlertViewModelChecked);
            if (viewModel != null) {
                tvHintTextTextSize = viewModel.getDimensionPxPadded(dayNight, R.dimen.dimen_15sp);
                tvTitleTextTextSize = viewModel.getDimensionPxPadded(dayNight, R.dimen.dimen_16sp);
            } else {
                tvTitleTextTextSize = 0;
                tvHintTextTextSize = 0;
            }
        } else {
            accAlertViewModelCalibrate = null;
            tvTitleTextTextSize = 0;
            tvHintTextTextSize = 0;
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setTextSize(this.tvTitle, tvTitleTextTextSize);
            TextViewBindingAdapter.setTextSize(this.tvHint, tvHintTextTextSize);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindingAdapters.setOnClickCommand(this.tvHint, accAlertViewModelCalibrate, false);
        }
    }
}
