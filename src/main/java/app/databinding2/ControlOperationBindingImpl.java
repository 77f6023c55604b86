/*
 * Keeps the F1 operation panel's views in step with an F1ControlOperationViewModel through a word
 * of dirty bits. A change to an observed field sets bit 1<<slot in onFieldChange, a new model sets
 * 0x200, and a full invalidation sets 0x400. executeBindings takes and clears that word,
 * re-registers all nine slots on the current model, and writes only the views whose slot bit or
 * either of those two bits is set. Click commands, the seek-bar listener, layout managers and list
 * adapters are rewired only on a new model or a full invalidation.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.view.CompassBindingAdapter;
import app.binding.view.ViewBindingAdapters;
import app.protocol.CameraStatusBean2;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlOperationViewModel;
import com.evmedor.seltalio.view.CompassCustomView;
import com.evmedor.seltalio.view.SelfSeekBar;

/**
 * view_control_operation, the F1's operation panel: brightness (text and bar), the two compasses
 * (yaw and roll of the status), aging, return home, LED, lights, stability, flight state, shake
 * release, bait boat and 5G buttons, and the centre, left and right message lists. Slots 0 to 8
 * observe brightnessText, brightness, statusData, agingEnabled, returningState, centerVisibility,
 * bottomVisibility, shakingState and lightOn.
 */
public class ControlOperationBindingImpl extends ControlOperationBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView returnButton, ledButton, lightButton, stabilityButton, stopButton, shakeButton, boatButton, fiveGButton;
    @NonNull
    public final RecyclerView centerList, leftList, rightList;
    /**
     * Every bit starts set, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows the word to 0x400.
     */
    public long dirtyFlags = -1L;

    public ControlOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 17 view slots with no included layouts and no id-only views; the slot numbers are
        // the ones the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
    }

    public ControlOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots and matches the ids 0 to 8 used by
        // updateRegistration and onFieldChange. Slots 1 to 5 go to the base class and the rest are
        // kept here.
        super(bindingComponent, root, 9, (TextView) bindings[1], (CompassCustomView) bindings[2], (CompassCustomView) bindings[3],
                (android.widget.ImageView) bindings[4], (SelfSeekBar) bindings[5]);
        rootLayout = (RelativeLayout) bindings[0];
        returnButton = (TextView) bindings[6];
        ledButton = (TextView) bindings[7];
        lightButton = (TextView) bindings[8];
        stabilityButton = (TextView) bindings[9];
        stopButton = (TextView) bindings[10];
        shakeButton = (TextView) bindings[11];
        boatButton = (TextView) bindings[12];
        fiveGButton = (TextView) bindings[13];
        centerList = (RecyclerView) bindings[14];
        leftList = (RecyclerView) bindings[15];
        rightList = (RecyclerView) bindings[16];
        // This clears the lookup tag on each slot's view, so every one of the 17 slots must be
        // filled; a null entry would throw here.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // The first full bind is only requested here; no view is written until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 0x400 alone makes changed() true for
            // every slot.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 3 is the view model. Any other id returns false and leaves the binding as it
        // was, and a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((F1ControlOperationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable F1ControlOperationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is in the 0x600 mask, so the next pass rewrites every view and moves all
            // registrations to the new model. A null model is accepted: texts become null and
            // numbers and flags become 0 or false.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, a change of the whole observable, counts; other field ids, or slots
        // above 8, return false and schedule nothing.
        if (fieldId != 0 || localFieldId > 8) {
            return false;
        }
        synchronized (this) {
            // For example, slot 4 (returningState) sets 0x10.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private boolean changed(long flags, int slot) {
        // Returns true when the slot's own bit or 0x200/0x400 is set: flags 0x10 pass slot 4 but
        // not slot 3, since 0x10 & 0x608 is 0.
        return (flags & (0x600L | 1L << slot)) != 0;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing the word together under the lock means that a field change
            // arriving during the writes below is kept for the next pass instead of being wiped.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        F1ControlOperationViewModel vm = viewModel;
        ObservableField<String> brightnessText = vm != null ? vm.brightnessText : null;
        ObservableField<Integer> brightness = vm != null ? vm.brightness : null;
        ObservableField<CameraStatusBean2> status = vm != null ? vm.statusData : null;
        ObservableField<Boolean> aging = vm != null ? vm.agingEnabled : null;
        ObservableField<Boolean> returning = vm != null ? vm.returningState : null;
        ObservableField<Integer> centerVisible = vm != null ? vm.centerVisibility : null;
        ObservableField<Integer> bottomVisible = vm != null ? vm.bottomVisibility : null;
        ObservableField<Boolean> shaking = vm != null ? vm.shakingState : null;
        // Registration runs on every pass whatever bits are set, so each slot follows the current
        // model's field; with no model each slot is registered with null.
        updateRegistration(0, brightnessText);
        updateRegistration(1, brightness);
        updateRegistration(2, status);
        updateRegistration(3, aging);
        updateRegistration(4, returning);
        updateRegistration(5, centerVisible);
        updateRegistration(6, bottomVisible);
        updateRegistration(7, shaking);
        updateRegistration(8, vm != null ? vm.lightOn : null);
        if (changed(flags, 0)) {
            TextViewBindingAdapter.setText(titleTextView, brightnessText != null ? brightnessText.get() : null);
        }
        if (changed(flags, 1)) {
            // safeUnbox turns a missing value into 0, so the bar goes to 0 when brightness is
            // unset.
            seekBar.setProgress(ViewDataBinding.safeUnbox(brightness != null ? brightness.get() : null));
        }
        if (changed(flags, 2)) {
            CameraStatusBean2 bean = status != null ? status.get() : null;
            // Both compasses share the yaw; the left one takes roll and the right one pitch, and
            // without status data every angle is 0.
            CompassBindingAdapter.setCompassAngles(leftCompass, bean != null ? (float) bean.getYaw() : 0f, bean != null ? (float) bean.getRoll() : 0f);
            CompassBindingAdapter.setCompassAngles(rightCompass, bean != null ? (float) bean.getYaw() : 0f, bean != null ? (float) bean.getPitch() : 0f);
        }
        if (changed(flags, 3)) {
            imageView.setSelected(ViewDataBinding.safeUnbox(aging != null ? aging.get() : null));
        }
        if (changed(flags, 4)) {
            returnButton.setSelected(ViewDataBinding.safeUnbox(returning != null ? returning.get() : null));
        }
        if (changed(flags, 5)) {
            // A null visibility unboxes to 0, which is View.VISIBLE, so the list shows when no
            // value is set.
            centerList.setVisibility(ViewDataBinding.safeUnbox(centerVisible != null ? centerVisible.get() : null));
        }
        if (changed(flags, 6)) {
            int visibility = ViewDataBinding.safeUnbox(bottomVisible != null ? bottomVisible.get() : null);
            // One value drives both the stop and the boat buttons.
            stopButton.setVisibility(visibility);
            boatButton.setVisibility(visibility);
        }
        if (changed(flags, 7)) {
            // The result is inverted: the shake button is disabled while shakingState is true and
            // enabled when it is false or unset.
            shakeButton.setEnabled(!ViewDataBinding.safeUnbox(shaking != null ? shaking.get() : null));
        }
        if (changed(flags, 8)) {
            lightButton.setSelected(vm != null && vm.lightOn.get());
        }
        // Only a new model (0x200) or a full invalidation (0x400) reaches this block, so these
        // handlers are not reset on every field change.
        if ((flags & 0x600L) != 0) {
            ViewBindingAdapters.setOnClickCommand(imageView, vm != null ? vm.agingCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(returnButton, vm != null ? vm.returnCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(ledButton, vm != null ? vm.ledCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(lightButton, vm != null ? vm.switchCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(stabilityButton, vm != null ? vm.stabilityCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(stopButton, vm != null ? vm.stopCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(shakeButton, vm != null ? vm.resetCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(boatButton, vm != null ? vm.calibrateCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(fiveGButton, vm != null ? vm.cancelCommand : null, false);
            ViewBindingAdapters.setOnClickCommand(leftCompass, vm != null ? vm.compassCommand : null, false);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, vm != null ? vm.progressListener : null, null);
            // grid(1) gives each list a single column.
            BindingRecyclerViewAdapters.setLayoutManager(centerList, LayoutManagers.grid(1));
            BindingRecyclerViewAdapters.setLayoutManager(leftList, LayoutManagers.grid(1));
            BindingRecyclerViewAdapters.setLayoutManager(rightList, LayoutManagers.grid(1));
            // Adapters need the model's item bindings and message lists, so without a model they
            // are not touched.
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(centerList, vm.centerItemBinding, vm.centerMsgs, null, null, null);
                BindingRecyclerViewAdapters.setAdapter(leftList, vm.leftItemBinding, vm.leftMsgs, null, null, null);
                BindingRecyclerViewAdapters.setAdapter(rightList, vm.rightItemBinding, vm.rightMsgs, null, null, null);
            }
        }
    }
}
