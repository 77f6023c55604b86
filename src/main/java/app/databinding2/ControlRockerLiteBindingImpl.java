/*
 * Drives the lite rocker-control screen from a LiteControlRockerViewModel. Eight observables each
 * get their own local slot and dirty bit, while replacing the view model or invalidating sets a
 * catch-all bit. executeBindings copies and clears the bits, then recomputes only the sections
 * whose masks match. It sets visibilities on the layouts and winder group, passes progress and
 * lens flags to the winder group through adapter calls, and sizes five labels from a night-mode
 * flag held on an inner view model. Several results combine two observables, so some sections run
 * when either input changes.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlRockerViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.view.F1JoystickViewXY;
import com.evmedor.seltalio.view.WinderGroupView;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;
import com.evmedor.seltalio.view.rotatecamera.PieView;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.binding.winder.PropertyBindingAdapter;

/**
 * Fills the two views that only this class declares and applies all view-model state to the views
 * held by the superclass.
 */
public class ControlRockerLiteBindingImpl extends ControlRockerLiteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding tags are found by these ids and placed in slots 12 to 21 of the
        // 22-slot array. The two ids for slots 15 and 16 come from another package's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evmedor.seltalio.R.id.right_area, 12);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.left_area, 13);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.joy_stick_left_xy_view, 14);
        sViewsWithIds.put(com.bumptech.glide.R.id.right, 15);
        sViewsWithIds.put(com.bumptech.glide.R.id.left, 16);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.pieview, 17);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.push, 18);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.push1, 19);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.pull, 20);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.guideline, 21);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Bit map: 0x1 progress, 0x2 lensStopVisible, 0x4 advancedMode, 0x8 lensOutVisible, 0x10
     * rotationEnabled, 0x20 payOffActive, 0x40 inner night mode, 0x80 lensInVisible (these match
     * local slots 0 to 7), 0x100 view model replaced, 0x200 full refresh. Bits above 0x200 are set
     * only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ControlRockerLiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover the tagged views 0 to 11 plus the id-mapped views 12 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ControlRockerLiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, matching cases 0 to 7 of onFieldChange.
        super(bindingComponent, root, 8
                , (Guideline) bindings[21]
                , (F1JoystickViewXY) bindings[14]
                , (ImageView) bindings[16]
                , (RelativeLayout) bindings[13]
                , (PercentRelativeLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (PieView) bindings[17]
                , (ImageView) bindings[20]
                , (TextView) bindings[10]
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (ImageView) bindings[15]
                , (View) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (WinderGroupView) bindings[11]
        );
        // Tags are cleared only on the tagged views (slots 0 to 11); the id-mapped views carry no
        // binding tag.
        this.percentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[7];
        this.linearLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.leftLabel.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.topLabel.setTag(null);
        this.bottomLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.centerLabel.setTag(null);
        this.winderGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own bits decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; anything else returns false, and a value of the wrong
        // type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((LiteControlRockerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every section mask in executeBindings contains 0x200, so this single bit reruns
                // all of them.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Each onChange method below handles one slot and sets only that slot's bit when field id is
     * 0. Any other field id is ignored and returns false.
     */
    public final boolean onChangeModelValue(ObservableFloat observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelFlagB(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelFlagC(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelFlagF(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelFlagD(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelFlagE(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Despite its name, this receives the inner view model's night-mode field registered as slot
     * 6; bit 0x40 triggers recomputing the label text size.
     */
    public final boolean onChangeModelLabel(ObservableField<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelFlagG(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here must match the numbers passed to updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((ObservableFloat) object, fieldId);
            case 1 :
                return onChangeModelFlagB((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelFlagC((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelFlagF((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFlagD((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelFlagE((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelLabel((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeModelFlagG((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiteControlRockerViewModel ViewModel) {
        // Bit 0x100 lies inside every section mask, so the next pass rereads every observable from
        // the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes that arrive during the pass set new
            // bits for a later pass.
            mDirtyFlags = 0L;
        }
        LiteControlRockerViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelAdvancedMode = null;
        float progress = 0.0F;
        int textSize;
        boolean lensStopVisible;
        boolean lensOutVisible;
        int leftLayoutVisibility;
        boolean rotationDisabled;
        int percentLayoutVisibility;
        boolean lensInVisible;
        int linearLayoutVisibility;
        int winderGroupVisibility;
        int topLayoutVisibility;
        boolean advancedMode;

        // 0x3ff covers every bit that mDirtyFlags can hold; with none set, the else branch fills
        // placeholders and the apply phase below sets nothing.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Each section mask is 0x300 plus that section's own bit, so the section runs on a new
            // view model, on a full refresh, or when its own observable changes.
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableFloat viewModelProgress;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(0, viewModelProgress);
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    progress = viewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                VMBaseViewModel viewModelViewModel;
                if (viewModel != null) {
                    // The inner model is cast to LiteControlViewModel, so any other
                    // VMBaseViewModel subtype throws ClassCastException here.
                    viewModelViewModel = (LiteControlViewModel) viewModel.viewModel;
                } else {
                    viewModelViewModel = null;
                }
                ObservableField<Boolean> viewModelViewModelNightMode;
                if (viewModelViewModel != null) {
                    // read viewModel.viewModel.nightMode
                    viewModelViewModelNightMode = viewModelViewModel.nightMode;
                } else {
                    viewModelViewModelNightMode = null;
                }
                updateRegistration(6, viewModelViewModelNightMode);
                // A null field or null value unboxes to false.
                boolean nightMode = ViewDataBinding.safeUnbox(viewModelViewModelNightMode != null ? viewModelViewModelNightMode.get() : null);
                if (viewModel != null) {
                    // With no view model, the text size stays 0.
                    textSize = viewModel.getDimensionPx(nightMode, com.evmedor.seltalio.R.dimen.dimen_12sp);
                } else {
                    textSize = 0;
                }
            } else {
                textSize = 0;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableBoolean viewModelLensStopVisible;
                if (viewModel != null) {
                    // read viewModel.lensStopVisible
                    viewModelLensStopVisible = viewModel.lensStopVisible;
                } else {
                    viewModelLensStopVisible = null;
                }
                updateRegistration(1, viewModelLensStopVisible);
                if (viewModelLensStopVisible != null) {
                    // read viewModel.lensStopVisible.get()
                    lensStopVisible = viewModelLensStopVisible.get();
                } else {
                    lensStopVisible = false;
                }
            } else {
                lensStopVisible = false;
            }
            long advancedModeFlags = dirtyFlags & 0x304L;
            if (advancedModeFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.advancedMode
                    viewModelAdvancedMode = viewModel.advancedMode;
                } else {
                    viewModelAdvancedMode = null;
                }
                updateRegistration(2, viewModelAdvancedMode);
                if (viewModelAdvancedMode != null) {
                    // read viewModel.advancedMode.get()
                    advancedMode = viewModelAdvancedMode.get();
                } else {
                    advancedMode = false;
                }
                if (advancedModeFlags != 0L) {
                    if (advancedMode) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Advanced mode swaps two views: when it is true, the linear layout is GONE and
                // the winder group VISIBLE; when false, the reverse. Exactly one of the two is
                // shown.
                if (advancedMode) {
                    linearLayoutVisibility = View.GONE;
                } else {
                    linearLayoutVisibility = View.VISIBLE;
                }
                boolean notAdvancedMode = !advancedMode;
                if ((dirtyFlags & 0x304L) != 0L) {
                    dirtyFlags |= notAdvancedMode ? 8388608L : 4194304L;
                }
                if (notAdvancedMode) {
                    winderGroupVisibility = View.GONE;
                } else {
                    winderGroupVisibility = View.VISIBLE;
                }
            } else {
                // These placeholders are never applied, because the setters for these views use
                // the same 0x304 mask that skipped this section.
                viewModelAdvancedMode = null;
                advancedMode = false;
                linearLayoutVisibility = 0;
                winderGroupVisibility = 0;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableBoolean viewModelLensOutVisible;
                if (viewModel != null) {
                    // read viewModel.lensOutVisible
                    viewModelLensOutVisible = viewModel.lensOutVisible;
                } else {
                    viewModelLensOutVisible = null;
                }
                updateRegistration(3, viewModelLensOutVisible);
                if (viewModelLensOutVisible != null) {
                    // read viewModel.lensOutVisible.get()
                    lensOutVisible = viewModelLensOutVisible.get();
                } else {
                    lensOutVisible = false;
                }
            } else {
                lensOutVisible = false;
            }
            // The mask is 0x314 rather than 0x310 because the bottom-layout result below also
            // depends on advancedMode (0x4).
            if ((dirtyFlags & 0x314L) != 0L) {
                ObservableBoolean viewModelRotationEnabled;
                if (viewModel != null) {
                    // read viewModel.rotationEnabled
                    viewModelRotationEnabled = viewModel.rotationEnabled;
                } else {
                    viewModelRotationEnabled = null;
                }
                updateRegistration(4, viewModelRotationEnabled);
                boolean rotationEnabled;
                if (viewModelRotationEnabled != null) {
                    // read viewModel.rotationEnabled.get()
                    rotationEnabled = viewModelRotationEnabled.get();
                } else {
                    rotationEnabled = false;
                }
                if ((dirtyFlags & 0x310L) != 0L) {
                    dirtyFlags |= rotationEnabled ? 524288L : 262144L;
                }
                // Left layout is GONE when rotation is disabled. For example, with dirty 0x10 and
                // rotationEnabled false, the mask matches and the result is GONE; with rotation
                // enabled it is VISIBLE.
                leftLayoutVisibility = (dirtyFlags & 0x310L) != 0L && !rotationEnabled ? View.GONE : View.VISIBLE;
                rotationDisabled = !rotationEnabled;
                if ((dirtyFlags & 0x314L) != 0L) {
                    if (rotationDisabled) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        // 0x10000 marks "rotation enabled" on the local copy; the block that
                        // rereads advancedMode further down runs only when this bit is set.
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x310L) != 0L) {
                    dirtyFlags |= rotationDisabled ? 2097152L : 1048576L;
                }
                // Top layout is INVISIBLE when rotation is enabled and VISIBLE when disabled, so
                // it alternates with the left layout.
                if ((dirtyFlags & 0x310L) != 0L && !rotationDisabled) {
                    topLayoutVisibility = View.INVISIBLE;
                } else {
                    topLayoutVisibility = View.VISIBLE;
                }
            } else {
                rotationDisabled = false;
                leftLayoutVisibility = 0;
                topLayoutVisibility = 0;
            }
            long payOffFlags = dirtyFlags & 0x320L;
            if (payOffFlags != 0L) {
                ObservableBoolean viewModelPayOffActive;
                if (viewModel != null) {
                    // read viewModel.payOffActive
                    viewModelPayOffActive = viewModel.payOffActive;
                } else {
                    viewModelPayOffActive = null;
                }
                updateRegistration(5, viewModelPayOffActive);
                boolean payOffActive;
                if (viewModelPayOffActive != null) {
                    // read viewModel.payOffActive.get()
                    payOffActive = viewModelPayOffActive.get();
                } else {
                    payOffActive = false;
                }
                if (payOffFlags != 0L) {
                    dirtyFlags |= payOffActive ? 32768L : 16384L;
                }
                // The percent layout is INVISIBLE unless pay-off is active.
                if (!payOffActive) {
                    percentLayoutVisibility = View.INVISIBLE;
                } else {
                    percentLayoutVisibility = View.VISIBLE;
                }
            } else {
                percentLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableBoolean viewModelLensInVisible;
                if (viewModel != null) {
                    // read viewModel.lensInVisible
                    viewModelLensInVisible = viewModel.lensInVisible;
                } else {
                    viewModelLensInVisible = null;
                }
                updateRegistration(7, viewModelLensInVisible);
                if (viewModelLensInVisible != null) {
                    // read viewModel.lensInVisible.get()
                    lensInVisible = viewModelLensInVisible.get();
                } else {
                    lensInVisible = false;
                }
            } else {
                lensInVisible = false;
            }
        } else {
            textSize = 0;
            lensStopVisible = false;
            lensInVisible = false;
            linearLayoutVisibility = 0;
            rotationDisabled = false;
            leftLayoutVisibility = 0;
            lensOutVisible = false;
            percentLayoutVisibility = 0;
            winderGroupVisibility = 0;
            topLayoutVisibility = 0;
            advancedMode = false;
            progress = 0.0F;
        }
        // Rereads advancedMode when rotation is enabled. If only rotation changed (dirty 0x10),
        // the advanced section was skipped and advancedMode still holds the false placeholder. For
        // example, with rotation turned on and advanced mode actually on, this read yields true,
        // so the bottom layout becomes GONE.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                // read viewModel.advancedMode
                viewModelAdvancedMode = viewModel.advancedMode;
            }
            // Keeps slot 2 registered to the current advancedMode field.
            updateRegistration(2, viewModelAdvancedMode);
            if (viewModelAdvancedMode != null) {
                // read viewModel.advancedMode.get()
                advancedMode = viewModelAdvancedMode.get();
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                dirtyFlags |= advancedMode ? 2048L : 1024L;
            }
        }
        long bottomLayoutFlags = dirtyFlags & 0x314L;
        int bottomLayoutVisibility;
        if (bottomLayoutFlags != 0L) {
            // the bottom layout is hidden when rotation is off or the advanced mode is on
            if (rotationDisabled) {
                // advancedMode is reused as the "hide" result. Rotation off gives GONE; rotation
                // on with advanced mode on gives GONE; rotation on with advanced mode off gives
                // VISIBLE.
                advancedMode = true;
            }
            if (bottomLayoutFlags != 0L) {
                dirtyFlags |= advancedMode ? 8192L : 4096L;
            }
            bottomLayoutVisibility = advancedMode ? View.GONE : View.VISIBLE;
        } else {
            bottomLayoutVisibility = 0;
        }
        // In the apply phase, each setter uses the same mask as the section that computed its
        // value, so the else-branch placeholders never reach a view.
        if ((dirtyFlags & 0x320L) != 0L) {
            this.percentLayout.setVisibility(percentLayoutVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.linearLayout.setVisibility(linearLayoutVisibility);
            this.winderGroup.setVisibility(winderGroupVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            this.leftLayout.setVisibility(leftLayoutVisibility);
            this.topLayout.setVisibility(topLayoutVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextView view = this.leftLabel;
            // One size goes to all five labels; it is 0 when there is no view model.
            float textSizeValue = textSize;
            TextViewBindingAdapter.setTextSize(view, textSizeValue);
            TextViewBindingAdapter.setTextSize(this.topLabel, textSizeValue);
            TextViewBindingAdapter.setTextSize(this.bottomLabel, textSizeValue);
            TextViewBindingAdapter.setTextSize(this.rightLabel, textSizeValue);
            TextViewBindingAdapter.setTextSize(this.centerLabel, textSizeValue);
        }
        if ((dirtyFlags & 0x314L) != 0L) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // The winder group's lens flags and progress are passed through
            // PropertyBindingAdapter, each guarded by its own bit together with 0x300.
            PropertyBindingAdapter.setLensOutVisible(this.winderGroup, lensOutVisible);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            PropertyBindingAdapter.setLensInVisible(this.winderGroup, lensInVisible);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            PropertyBindingAdapter.setLensStopVisible(this.winderGroup, lensStopVisible);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            PropertyBindingAdapter.setProgress(this.winderGroup, progress);
        }
    }
}
