/*
 * Binds a calibration screen whose root LinearLayout holds two included layouts, showing exactly
 * one of them according to the view model's enabledState and passing the same view model down to
 * both. Changes enter through setCalibrationViewModel, the enabledState observer (onFieldChange)
 * or invalidateAll. Each of these sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, recomputes only what the set bits call for, and
 * finally runs the included bindings' own pending work.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;

public class CalibrationBinding extends CalibrationFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at 0 and the two included layouts at 1 and 2, which is why
        // mapBindings is asked for 3 entries below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"fragment_calibration_f1", "fragment_calibration_cf1"}
            , new int[] {1, 2}
            , new int[] {R.layout.fragment_calibration_f1, R.layout.fragment_calibration_cf1});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 means enabledState changed, 0x2 means the view model was replaced and 0x4 means a
     * full invalidation. Starting at -1 marks everything pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final FragmentCalibrationF1Binding fragmentFirst;
    @Nullable
    public final FragmentCalibrationCf1Binding fragmentSecond;
    public CalibrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CalibrationBinding(DataBindingComponent bindingComponent, View root,
                Object[] bindings) {
        // One local observable slot, id 0, which executeBindings fills with the view model's
        // enabledState.
        super(bindingComponent, root, 1
            );
        this.fragmentFirst = (FragmentCalibrationF1Binding) bindings[1];
        // setContainedBinding links this binding as the include's container; the cascading into
        // the includes is done by the explicit calls in the methods below.
        this.setContainedBinding(fragmentFirst);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings locates views by their tags, so the tag is cleared once the view has been
        // captured.
        this.rootLayout.setTag(null);
        this.fragmentSecond = (FragmentCalibrationCf1Binding) bindings[2];
        this.setContainedBinding(fragmentSecond);
        setRootTag(root);
        // Schedules the first full bind so the views reflect the initial, possibly null, view
        // model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits are read under the same lock the setters and observer callbacks write them
        // with; the includes are asked only if nothing is pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentFirst.hasPendingBindings()) {
            return true;
        }
        if (fragmentSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough: 0x4 falls inside both masks executeBindings
            // tests (0x7 and 0x6), so it subsumes any earlier bits.
            mDirtyFlags = 0x4L;
        }
        fragmentFirst.invalidateAll();
        fragmentSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the enabledState observable registered in executeBindings.
            case 0 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports on set; returning true
        // makes the framework schedule a rebind, and false ignores the event.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change that lands during this
        // pass sets fresh bits and is handled by the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentFirstViewVISIBLEFragmentSecondViewGONE = 0;
        int fragmentSecondViewGONEFragmentFirstViewVISIBLE = 0;
        boolean visibleGet = false;
        boolean fragmentFirstVisibleGetFragmentSecondVisibleGetFragmentFirstViewVISIBLEFragmentSecondViewGONE = false;
        CalibrationViewModel viewModel = this.calibrationViewModel;
        // Any of the three bits recomputes visibility. With enabledState true, the first include
        // becomes VISIBLE and the second GONE. With false, a null view model or a null
        // enabledState, visibleGet stays false and the reverse applies.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean visible = null;
            if (viewModel != null) {
                // read viewModel.enabledState
                visible = viewModel.enabledState;
            }
            // Re-registering on each pass moves the observer to whichever ObservableBoolean the
            // current view model holds; passing null drops the old one.
            updateRegistration(0, visible);


            if (visible != null) {
                // read viewModel.enabledState.get()
                visibleGet = visible.get();
            }


            fragmentFirstVisibleGetFragmentSecondVisibleGetFragmentFirstViewVISIBLEFragmentSecondViewGONE = visibleGet;
            if((dirtyFlags & 0x7L) != 0) {
                if(fragmentFirstVisibleGetFragmentSecondVisibleGetFragmentFirstViewVISIBLEFragmentSecondViewGONE) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read viewModel.enabledState.get() ? View.VISIBLE: View.GONE
            fragmentFirstViewVISIBLEFragmentSecondViewGONE = (fragmentFirstVisibleGetFragmentSecondVisibleGetFragmentFirstViewVISIBLEFragmentSecondViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read viewModel.enabledState.get() ? View.GONE: View.VISIBLE
            fragmentSecondViewGONEFragmentFirstViewVISIBLE = (fragmentFirstVisibleGetFragmentSecondVisibleGetFragmentFirstViewVISIBLEFragmentSecondViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.fragmentFirst.getRoot().setVisibility(fragmentFirstViewVISIBLEFragmentSecondViewGONE);
            this.fragmentSecond.getRoot().setVisibility(fragmentSecondViewGONEFragmentFirstViewVISIBLE);
        }
        // The view model is pushed down only on 0x2 or 0x4, so a mere enabledState flip (0x1)
        // changes visibility without re-setting the includes' variables.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fragmentFirst.setViewModel(viewModel);
            this.fragmentSecond.setViewModel(viewModel);
        }
        // Runs the includes' own pending bindings after they have received the view model, so both
        // are updated in this same pass.
        ViewDataBinding.executeBindingsOn(fragmentFirst);
        ViewDataBinding.executeBindingsOn(fragmentSecond);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout does not declare that
        // variable; a value for id 3 that is not a CalibrationViewModel throws ClassCastException.
        boolean variableSet = true;
        // 3 is the id of the calibrationViewModel variable
        if (3 == variableId) {
            setCalibrationViewModel((CalibrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalibrationViewModel(@Nullable com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel calibrationViewModel) {
        this.calibrationViewModel = calibrationViewModel;
        synchronized(this) {
            // Bit 0x2 triggers both the visibility recompute and the hand-off to the includes.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners that the variable with id 3 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
