/*
 * Concrete binding for the calibration screen. It takes fifteen views from the mapped binding
 * array, then keeps their text size and the click commands of six rows in step with a
 * CalibrationViewModel. Changes arrive by two routes: setViewModel, and the observed nightMode
 * field in listener slot 0. Each route sets a bit in mDirtyFlags and asks for a rebind, and
 * executeBindings later takes and clears those bits under the lock and redoes only the work they
 * call for. The constructor ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.guard.GuardedAction;
import app.binding.view.ViewBindingAdapters;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;

public class FragmentCalibrationF1BindingImpl extends FragmentCalibrationF1Binding {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final RelativeLayout topRow;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final RelativeLayout middleRow;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final RelativeLayout firstRow;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final RelativeLayout secondRow;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final RelativeLayout thirdRow;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final RelativeLayout bottomRow;

    public FragmentCalibrationF1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of bound views; each becomes an entry in the array that the next
        // constructor indexes from 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentCalibrationF1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the nightMode observable.
        super(bindingComponent, root, 1);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.summaryText = (TextView) bindings[10];
        this.summaryText.setTag(null);
        this.topRow = (RelativeLayout) bindings[11];
        this.topRow.setTag(null);
        this.middleText = (TextView) bindings[12];
        this.middleText.setTag(null);
        this.middleRow = (RelativeLayout) bindings[13];
        this.middleRow.setTag(null);
        this.bottomText = (TextView) bindings[14];
        this.bottomText.setTag(null);
        this.firstRow = (RelativeLayout) bindings[2];
        this.firstRow.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        this.secondRow = (RelativeLayout) bindings[4];
        this.secondRow.setTag(null);
        this.thirdText = (TextView) bindings[5];
        this.thirdText.setTag(null);
        this.thirdRow = (RelativeLayout) bindings[6];
        this.thirdRow.setTag(null);
        this.fourthText = (TextView) bindings[7];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[8];
        this.fifthText.setTag(null);
        this.bottomRow = (RelativeLayout) bindings[9];
        this.bottomRow.setTag(null);
        // Records this binding on the root view so it can be found from the view tree later.
        this.setRootTag(root);
        // Sets the dirty bits to 4 and requests the first rebind, replacing the -1 the field
        // started with.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit. Assigning it rather than OR-ing drops the other bits,
            // and 4 alone already passes both masks, 7 and 6, in executeBindings.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds viewModel.nightMode, whatever the handler's name suggests.
                return this.onChangeCalibrated((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change to the whole field, sets bit 1; any other id is ignored and returns
     * false.
     */
    public final boolean onChangeCalibrated(ObservableField<Boolean> calibrated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts, and setViewModel announces the same id
        // through notifyPropertyChanged.
        if (3 == variableId) {
            this.setViewModel((CalibrationViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalibrationViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 2 marks a new model and feeds both mask 6 (commands) and mask 7 (text size).
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CalibrationViewModel viewModel = this.viewModel;
        GuardedAction firstAction = null;
        GuardedAction camAccAction = null;
        int content = 0;
        GuardedAction secondAction = null;
        GuardedAction thirdAction = null;
        GuardedAction middleAction = null;
        GuardedAction topAction = null;
        // Mask 7 covers every bit. For example, a nightMode change alone gives flags 1: 1 & 7
        // passes this block, but 1 & 6 is 0, so the commands are neither read nor reassigned.
        if ((7L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                firstAction = viewModel.compassCalibrationCommand;
                thirdAction = viewModel.cameraCompassCommand;
                secondAction = viewModel.levelCalibrationCommand;
                camAccAction = viewModel.cameraAccCommand;
                middleAction = viewModel.tofCalibrationCommand;
                topAction = viewModel.depthCalibrationCommand;
            }

            ObservableField<Boolean> largeTextField;
            if (viewModel != null) {
                largeTextField = viewModel.nightMode;
            } else {
                largeTextField = null;
            }

            // Moves the slot 0 listener onto the current model's nightMode field, so later changes
            // to it come back through onFieldChange as slot 0.
            this.updateRegistration(0, largeTextField);
            // safeUnbox turns a null field or a null value into false.
            boolean inc = safeUnbox(largeTextField != null ? largeTextField.get() : null);
            if (viewModel != null) {
                // The size depends on the night-mode flag and the 14sp dimension; with no model,
                // content stays 0.
                content = viewModel.getDimensionPxPadded(inc, R.dimen.dimen_14sp);
            }
        }

        if ((7L & dirtyFlags) != 0L) {
            // Every text view gets the same size. It is applied whenever any bit is set, including
            // a size of 0 when no model is present.
            TextViewBindingAdapter.setTextSize(this.titleText, (float) content);
            TextViewBindingAdapter.setTextSize(this.summaryText, (float) content);
            TextViewBindingAdapter.setTextSize(this.middleText, (float) content);
            TextViewBindingAdapter.setTextSize(this.bottomText, (float) content);
            TextViewBindingAdapter.setTextSize(this.secondText, (float) content);
            TextViewBindingAdapter.setTextSize(this.thirdText, (float) content);
            TextViewBindingAdapter.setTextSize(this.fourthText, (float) content);
            TextViewBindingAdapter.setTextSize(this.fifthText, (float) content);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Runs only for bits 2 or 4. With a null model every action is null and is passed on
            // as null.
            ViewBindingAdapters.setOnClickCommand(this.topRow, topAction, false);
            ViewBindingAdapters.setOnClickCommand(this.middleRow, middleAction, false);
            ViewBindingAdapters.setOnClickCommand(this.firstRow, firstAction, false);
            ViewBindingAdapters.setOnClickCommand(this.secondRow, secondAction, false);
            ViewBindingAdapters.setOnClickCommand(this.thirdRow, thirdAction, false);
            ViewBindingAdapters.setOnClickCommand(this.bottomRow, camAccAction, false);
        }
    }
}
