/*
 * Binds an acceleration-calibration screen to an AccViewModel. It has no id table; all six slots
 * come from mapBindings, and every view the binding sets is kept. Dirty bits are 0x1 for the
 * nightMode observable, 0x2 for the progress observable, 0x4 for a new view model and 0x8 for
 * invalidateAll. executeBindings copies and clears the bits under the lock. Mask 0xd recomputes a
 * text size from getDimensionPxPadded(nightMode, dimen_14sp) and applies it to four text views.
 * Mask 0xe reads the progress and pushes it to the value text and the seek bar.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ModelCalibrationAccIngBindingImpl extends ModelCalibrationAccIngBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No id lookups; all six slots are filled from views that this binding sets values on.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    /**
     * labelText and minText receive only text sizes; valueText also receives the progress text.
     */
    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView valueText;
    public long dirtyFlags = -1L;

    public ModelCalibrationAccIngBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ModelCalibrationAccIngBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 label, 2 min, 3 value, 4 status, 5 seek bar; the two local fields are
        // nightMode (0) and progress (1).
        super(bindingComponent, root, 2
            , (PercentLinearLayout) bindings[0]
            , (SeekBar) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.minText = (TextView) bindings[2];
        this.minText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.seekBar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is inside both 0xd and 0xe, so text sizes and progress are all recomputed.
                this.dirtyFlags = 8L;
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
        // The cases match the slots used with updateRegistration in executeBindings.
        switch (localFieldId) {
        case 0 :
            return onChangeModelFlag((ObservableField<Boolean>) variable, fieldId);
        case 1 :
            return onChangeModelProgress((ObservableInt) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelFlag(ObservableField<Boolean> ModelFlag, int fieldId) {
        // fieldId 0 is a whole-value change of the observable.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelProgress(ObservableInt ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside both masks, so a new view model refreshes both groups.
            dirtyFlags |= 0x4L;
        }
        // Id 3 matches the check in setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ModelModelGetDimensionPxPaddedNightModeDimenDimen1sp = 0;
        ObservableInt ModelProgress = null;
        AccViewModel ViewModel = this.viewModel;
        boolean ModelNightModeE = false;
        ObservableField<Boolean> ModelNightMode = null;
        String StringValueOfIntModelProgressE = null;
        int ModelProgressE = 0;

        // 0xf is any of the four bits; the inner masks then decide which group is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is nightMode, view model or invalidate. Example: only progress changed gives
            // flags 0x2; 0x2 & 0xd is 0, so sizes are skipped, but 0x2 & 0xe is nonzero, so
            // progress updates.
            if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    ModelNightMode = ViewModel.nightMode;
                }
                // Slot 0 matches onFieldChange case 0, and a null observable removes any earlier
                // listener.
                updateRegistration(0, ModelNightMode);


                if (ModelNightMode != null) {
                    // safeUnbox turns a null Boolean into false.
                    ModelNightModeE = ViewDataBinding.safeUnbox(ModelNightMode.get());
                }
                if (ViewModel != null) {
                    ModelModelGetDimensionPxPaddedNightModeDimenDimen1sp = ViewModel.getDimensionPxPadded(ModelNightModeE, R.dimen.dimen_14sp);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (ViewModel != null) {
                    ModelProgress = ViewModel.getProgress();
                }
                updateRegistration(1, ModelProgress);


                if (ModelProgress != null) {
                    ModelProgressE = ModelProgress.get();
                }
                // For example, progress 42 becomes "42"; with no view model or observable the text
                // is "0".
                StringValueOfIntModelProgressE = String.valueOf(ModelProgressE);
            }
        }
        // The values computed above are applied here, outside the outer guard.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, StringValueOfIntModelProgressE);
            SeekBarBindingAdapter.setProgress(this.seekBar, ModelProgressE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The int pixel size is widened to float; TextViewBindingAdapter.setTextSize applies
            // it in pixel units.
            float ModelModelGetDimensionPxPaddedNightModeDimenDimen1spF = ModelModelGetDimensionPxPaddedNightModeDimenDimen1sp;
            TextViewBindingAdapter.setTextSize(this.labelText, ModelModelGetDimensionPxPaddedNightModeDimenDimen1spF);
            TextViewBindingAdapter.setTextSize(this.minText, ModelModelGetDimensionPxPaddedNightModeDimenDimen1spF);
            TextViewBindingAdapter.setTextSize(this.valueText, ModelModelGetDimensionPxPaddedNightModeDimenDimen1spF);
            TextViewBindingAdapter.setTextSize(this.statusText, ModelModelGetDimensionPxPaddedNightModeDimenDimen1spF);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 sets the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((AccViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
