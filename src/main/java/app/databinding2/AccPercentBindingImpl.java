/*
 * Binds an AccViewModel to a layout of a root PercentLinearLayout and two TextViews. It sizes both
 * texts from the model and puts the model's calibrate command on the second TextView. Setters and
 * observer callbacks only set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Changes to the model's nightMode field are watched through slot 0 and refresh just the
 * text sizes.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.binding.view.ViewBindingAdapters;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;
import app.guard.GuardedAction;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public class AccPercentBindingImpl extends IncludeAccPreparationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    /**
     * Collects the three views of the inflated layout into an array, root first and then the two
     * TextViews, before handing off to the main constructor.
     */
    public AccPercentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the only observable registered is nightMode in
     * slot 0. The array order must match the three slots mapped above.
     */
    public AccPercentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (PercentLinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view. invalidateAll then schedules the first full bind, so
        // no view keeps its layout defaults.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, which both masks in executeBindings (0x7 and 0x6) include, so
                // a full invalidation reapplies the text sizes and the click command.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for its view model variable. Any other id returns false so
        // the caller can tell it was not consumed.
        if (3 == variableId) {
            setViewModel((AccViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccViewModel ViewModel) {
        // Flag 1 passes both masks in executeBindings, so a new model refreshes the sizes and the
        // click command. Notifying id 3 tells property listeners that the variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(ObservableField<Boolean> ViewModelStatus, int fieldId) {
        // 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A change that arrives while the views
            // are updated sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelStatusGet = null;
        ObservableField<Boolean> viewModelStatus = null;
        AccViewModel viewModel = mViewModel;
        int viewModelGetDimensionPxPaddedViewModelStatusGetBoolean1mboundView2AndroidDimenDimen_14sp = 0;
        int viewModelGetDimensionPxPaddedViewModelStatusGetBoolean1mboundView3AndroidDimenDimen_15sp = 0;
        boolean viewModelStatusGet1 = false;
        GuardedAction viewModelCalibrateCommand = null;

        // Example: a nightMode change sets 0x1. That passes this mask (0x1 & 0x7) but not the 0x6
        // mask below, so only the two text sizes are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nightMode
                    viewModelStatus = viewModel.nightMode;
                }
                // Registering null when there is no view model drops any earlier nightMode
                // subscription. Registering a different field moves the subscription to it.
                updateRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.nightMode.get()
                    viewModelStatusGet = viewModelStatus.get();
                }

                // A missing model or an unset field gives null, which safeUnbox turns into false.
                viewModelStatusGet1 = ViewDataBinding.safeUnbox(viewModelStatusGet);
            // Without a view model both sizes stay 0 and are still applied below.
            if (viewModel != null) {
                // read viewModel.getDimensionPxPadded(viewModelStatusGet1, R.dimen.dimen_14sp)
                viewModelGetDimensionPxPaddedViewModelStatusGetBoolean1mboundView2AndroidDimenDimen_14sp = viewModel.getDimensionPxPadded(viewModelStatusGet1, R.dimen.dimen_14sp);
                // read viewModel.getDimensionPxPadded(viewModelStatusGet1, R.dimen.dimen_15sp)
                viewModelGetDimensionPxPaddedViewModelStatusGetBoolean1mboundView3AndroidDimenDimen_15sp = viewModel.getDimensionPxPadded(viewModelStatusGet1, R.dimen.dimen_15sp);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCalibrateCommand()
                    viewModelCalibrateCommand = viewModel.getCalibrateCommand();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, viewModelGetDimensionPxPaddedViewModelStatusGetBoolean1mboundView2AndroidDimenDimen_14sp);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView3, viewModelGetDimensionPxPaddedViewModelStatusGetBoolean1mboundView3AndroidDimenDimen_15sp);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.setOnClickCommand(this.mboundView3, viewModelCalibrateCommand, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nightMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
