/*
 * Binds an AccViewModel to a layout with a title TextView, two clickable images and four included
 * sub-layouts, showing only the sub-layout that matches the model's status. Changes arrive through
 * setViewModel, the observable nightMode (local field 0) and the observable status (local field
 * 1). Each one sets its own bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, recomputes only the values whose bits are set and applies them, and
 * finally runs the pending work of the four included bindings. invalidateAll forces a full pass
 * here and in each included binding.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;

public class CalibrationAccBinding extends ActivityAccBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count of 10 matches the slots given to mapBindings; setIncludes places the four
        // named layouts inside the view in slot 4 (mContainer) and puts their bindings in slots 5
        // to 8, in array order.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                4,
                new String[] {
                        "model_calibration_acc_error",
                        "model_calibration_acc_complete",
                        "model_calibration_acc_ing",
                        "model_calibration_acc_preparation"
                },
                new int[] {
                        5,
                        6,
                        7,
                        8
                },
                new int[] {
                        R.layout.model_calibration_acc_error,
                        R.layout.model_calibration_acc_complete,
                        R.layout.model_calibration_acc_ing,
                        R.layout.model_calibration_acc_preparation
                });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compasscal_line, 9);
    }
    // views
    @NonNull
    public final ImageView mBackImage;
    @NonNull
    public final RelativeLayout mContainer;
    /**
     * The four included bindings come from slots 5 to 8; setContainedBinding in the constructor
     * routes their rebind requests through this binding.
     */
    @Nullable
    public final AccCalibrationErrorBinding mIncludeAccError;
    @Nullable
    public final ModelCalibrationAccCompleteBinding mIncludeAccComplete;
    @Nullable
    public final ModelCalibrationAccIngBinding mIncludeAccIng;
    @Nullable
    public final IncludeAccPreparationBinding mIncludeAccPreparation;

    @Override
    public boolean hasPendingBindings() {
        // The included bindings are checked too, so pending work inside any sub-layout makes this
        // binding report pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeAccError.hasPendingBindings()) {
            return true;
        }
        if (mIncludeAccComplete.hasPendingBindings()) {
            return true;
        }
        if (mIncludeAccIng.hasPendingBindings()) {
            return true;
        }
        if (mIncludeAccPreparation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 lies inside every mask tested in executeBindings (0xc, 0xd, 0xe, 0xf),
                // so the next pass recomputes and reapplies every value.
                mDirtyFlags = 0x8L;
        }
        mIncludeAccError.invalidateAll();
        mIncludeAccComplete.invalidateAll();
        mIncludeAccIng.invalidateAll();
        mIncludeAccPreparation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides the handler: slot 0 is the nightMode ObservableField and slot 1
        // the status ObservableInt, as registered by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBusy((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelStatus((ObservableInt) object, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable AccViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks the model as replaced; property 3 is the same id that setVariable maps
            // to the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public final boolean onChangeModelBusy(ObservableField<Boolean> ModelBusy, int fieldId) {
        // ObservableField and ObservableInt report a new value with field id 0, so only that sets
        // bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStatus(ObservableInt ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving while views update set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccViewModel viewModel = this.mViewModel;
        int viewModelTextSize;
        int preparationVisibility;
        int ingVisibility;
        int completeVisibility;
        GuardedAction<View> viewModelResetCommand;
        int errorVisibility;
        // Bits are 0x1 nightMode, 0x2 status, 0x4 model and 0x8 full invalidate; with none set,
        // every value keeps its default and no guarded view update below runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // The reset command depends only on the model, so it is re-read on bits 0x4 or 0x8; a
            // null model yields a null command for the click adapter.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelResetCommand = viewModel.getResetCommand();
            } else {
                viewModelResetCommand = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> viewModelNightMode;
                if (viewModel != null) {
                    viewModelNightMode = viewModel.nightMode;
                } else {
                    viewModelNightMode = null;
                }
                // Moves the slot-0 listener to the current nightMode observable so its later
                // changes reach onFieldChange; with null the old registration is dropped.
                updateRegistration(0, viewModelNightMode);
                // safeUnbox turns a null Boolean into false, so a missing model or unset field
                // counts as night mode off.
                boolean nightModeValue = ViewDataBinding.safeUnbox(
                        viewModelNightMode != null ? viewModelNightMode.get() : null);
                if (viewModel != null) {
                    viewModelTextSize = viewModel.getDimensionPxPadded(nightModeValue, R.dimen.dimen_16sp);
                } else {
                    viewModelTextSize = 0;
                }
            } else {
                viewModelTextSize = 0;
            }
            // Example: a status change alone sets 0x2, so this branch runs while the reset-command
            // and nightMode branches are skipped, because 0x2 & 0xc and 0x2 & 0xd are 0.
            long statusDirtyFlags = dirtyFlags & 0xeL;
            if (statusDirtyFlags != 0) {
                ObservableInt modelStatus;
                if (viewModel != null) {
                    modelStatus = viewModel.getStatus();
                } else {
                    modelStatus = null;
                }
                updateRegistration(1, modelStatus);
                int modelStatusValue;
                if (modelStatus != null) {
                    modelStatusValue = modelStatus.get();
                } else {
                    modelStatusValue = 0;
                }
                // status: 0 preparation, 1 in progress, 2 complete, 3 error
                boolean isError = modelStatusValue == 3;
                boolean isIng = modelStatusValue == 1;
                boolean isComplete = modelStatusValue == 2;
                boolean isPreparation = modelStatusValue == 0;
                if (statusDirtyFlags != 0) {
                    dirtyFlags |= isError ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= isIng ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= isComplete ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= isPreparation ? 0x80L : 0x40L;
                }
                // A sub-layout is VISIBLE only when the status equals its value. For example, 2
                // shows only the complete layout, while a null model or status reads as 0 and
                // shows only preparation. A value such as 5 leaves all four GONE.
                errorVisibility = isError ? View.VISIBLE : View.GONE;
                ingVisibility = isIng ? View.VISIBLE : View.GONE;
                completeVisibility = isComplete ? View.VISIBLE : View.GONE;
                preparationVisibility = isPreparation ? View.VISIBLE : View.GONE;
            } else {
                errorVisibility = 0;
                preparationVisibility = 0;
                completeVisibility = 0;
                ingVisibility = 0;
            }
        } else {
            errorVisibility = 0;
            viewModelTextSize = 0;
            preparationVisibility = 0;
            completeVisibility = 0;
            viewModelResetCommand = null;
            ingVisibility = 0;
        }
        // On model change or full invalidate, both images get the reset command as their click
        // handler and every included binding gets the same model.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setOnClickCommand(this.ivIcon, viewModelResetCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.mBackImage, viewModelResetCommand, false);
            this.mIncludeAccError.setViewModel(viewModel);
            this.mIncludeAccComplete.setViewModel(viewModel);
            this.mIncludeAccIng.setViewModel(viewModel);
            this.mIncludeAccPreparation.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setTextSize(this.tvTitle, viewModelTextSize);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mIncludeAccError.getRoot().setVisibility(errorVisibility);
            this.mIncludeAccComplete.getRoot().setVisibility(completeVisibility);
            this.mIncludeAccIng.getRoot().setVisibility(ingVisibility);
            this.mIncludeAccPreparation.getRoot().setVisibility(preparationVisibility);
        }
        // Not guarded by any mask: each included binding runs its own pending bindings on every
        // pass, picking up the model just set above.
        ViewDataBinding.executeBindingsOn(mIncludeAccError);
        ViewDataBinding.executeBindingsOn(mIncludeAccComplete);
        ViewDataBinding.executeBindingsOn(mIncludeAccIng);
        ViewDataBinding.executeBindingsOn(mIncludeAccPreparation);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public CalibrationAccBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CalibrationAccBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observable slots, 0 and 1; the base class receives
        // slots 2, 9, 0 and 1 in that order.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (View) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.mBackImage = (ImageView) bindings[3];
        this.mBackImage.setTag(null);
        this.mContainer = (RelativeLayout) bindings[4];
        this.mContainer.setTag(null);
        this.mIncludeAccError = (AccCalibrationErrorBinding) bindings[5];
        setContainedBinding(mIncludeAccError);
        this.mIncludeAccComplete = (ModelCalibrationAccCompleteBinding) bindings[6];
        setContainedBinding(mIncludeAccComplete);
        this.mIncludeAccIng = (ModelCalibrationAccIngBinding) bindings[7];
        setContainedBinding(mIncludeAccIng);
        this.mIncludeAccPreparation = (IncludeAccPreparationBinding) bindings[8];
        setContainedBinding(mIncludeAccPreparation);
        setRootTag(root);
        // Runs last because it calls into every included binding, which must already be assigned;
        // afterwards mDirtyFlags holds 0x8.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((AccViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
