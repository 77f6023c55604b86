/*
 * Binds the settings fragment layout to SettingViewModel. It fills typed view fields, watches
 * twelve observable fields of the model, and on each rebind sets text sizes, visibilities, enabled
 * and checked states and click commands. Each observable has a local slot n from 0 to 11 and a
 * dirty bit 1<<n; setViewModel adds 0x1000 and invalidateAll uses 0x2000. Callbacks and setters
 * set bits under the object's lock, and executeBindings snapshots and clears them, re-reads a
 * value when its own bit, 0x1000 or 0x2000 is set (fiveGVisibility only in F1 mode), and touches
 * only the views those bits govern. The radio group writes its checked id back through
 * radioCheckedListener.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.adapter.ToggleButtonBindings;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import com.evmedor.seltalio.ui.control.viewmodel.SettingViewModel;
import com.evmedor.seltalio.view.F1ToogleButton;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public class SettingBinding extends FragmentSettingBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings locates all 18 views through
     * their binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final PercentLinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout containerOne;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RelativeLayout containerTwo;
    @NonNull
    public final TextView optionText;
    @NonNull
    public final F1ToogleButton toggleOne;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final F1ToogleButton toggleTwo;
    @NonNull
    public final RelativeLayout containerThree;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    // writes the checked radio button back to viewModel.unitSelection
    public InverseBindingListener radioCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checked id is stored unchanged, so unitSelection holds a radio button view id,
            // the same kind of value setCheckedButton receives in executeBindings.
            int radioCheckedInt = radioGroup.getCheckedRadioButtonId();
            // viewModel
            SettingViewModel viewModel = mViewModel;
            // viewModel.unitSelection != null
            boolean viewModelUnitSelectionJavaLangObjectNull = (viewModel) != (null);
            // viewModel.unitSelection
            ObservableField<Integer> viewModelUnitSelection = null;

            // Nothing is written when the model or its unitSelection field is null; the one
            // boolean is reused for both checks.
            if (viewModelUnitSelectionJavaLangObjectNull) {
                viewModelUnitSelection = viewModel.unitSelection;

                viewModelUnitSelectionJavaLangObjectNull = (viewModelUnitSelection) != (null);
                if (viewModelUnitSelectionJavaLangObjectNull) {
                    viewModelUnitSelection.set(((int) (radioCheckedInt)));
                }
            }

        }
    };

    /**
     * Starts with every bit set; the constructor ends with invalidateAll, which replaces it with
     * 0x2000.
     */
    public long mDirtyFlags = -1L;

    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 view slots; the second constructor casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Local field count 12 matches slots 0 to 11 in onFieldChange; the two radio buttons and
        // two toggles passed up are kept by the parent class as mRadioFirst, mRadioSecond,
        // mToggleFirst and mToggleSecond.
        super(bindingComponent, root, 12
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (F1ToogleButton) bindings[10]
            , (F1ToogleButton) bindings[14]
            );

        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.containerOne = (RelativeLayout) bindings[11];
        this.containerOne.setTag(null);
        this.valueText = (TextView) bindings[12];
        this.valueText.setTag(null);
        this.labelText = (TextView) bindings[13];
        this.labelText.setTag(null);
        this.containerTwo = (RelativeLayout) bindings[15];
        this.containerTwo.setTag(null);
        this.optionText = (TextView) bindings[16];
        this.optionText.setTag(null);
        this.toggleOne = (F1ToogleButton) bindings[17];
        this.toggleOne.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.radioGroup.setTag(null);
        this.captionText = (TextView) bindings[5];
        this.captionText.setTag(null);
        this.toggleTwo = (F1ToogleButton) bindings[6];
        this.toggleTwo.setTag(null);
        this.containerThree = (RelativeLayout) bindings[7];
        this.containerThree.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.hintText.setTag(null);
        this.footerText = (TextView) bindings[9];
        this.footerText.setTag(null);
        this.mRadioFirst.setTag(null);
        this.mRadioSecond.setTag(null);
        this.mToggleFirst.setTag(null);
        this.mToggleSecond.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because it requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 alone is enough, since each per-field mask in
                // executeBindings contains it.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, as there is no included binding to ask.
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
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is part of every per-field mask, so the next pass reads the new model's
            // fields and moves each slot's registration onto them.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number alone decides the bit: slot n sets 1<<n, so slot 4, which
        // executeBindings registers on unitSelection, sets 0x10, and slot 9, registered on
        // isF1Mode, sets 0x200. See the updateRegistration calls in executeBindings for the field
        // each slot watches.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelValue((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAdvancedEnabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOsdLoaded((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMode((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPowerBankVisible((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOsdEnabled((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelNightMode((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelPowerBankEnabled((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelLevel((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(ObservableField<Boolean> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes the base class schedule a
        // rebind; any other id is ignored. Every onChange method below follows the same rule with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelValue(ObservableField<Integer> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAdvancedEnabled(ObservableField<Boolean> ViewModelAdvancedEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOsdLoaded(ObservableField<Boolean> ViewModelOsdLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPowerBankVisible(ObservableField<Boolean> ViewModelPowerBankVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNightMode(ObservableField<Boolean> ViewModelNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The one slot holding an ObservableBoolean rather than an ObservableField.
     */
    public final boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLevel(ObservableField<Integer> ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMode(ObservableField<Integer> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOsdEnabled(ObservableField<Boolean> ViewModelOsdEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPowerBankEnabled(ObservableField<Boolean> ViewModelPowerBankEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        boolean viewModelIsF1Mode;
        boolean viewModelPowerBankVisible;
        boolean viewModelFiveGChecked;
        GuardedAction viewModelAdvancedCommand;
        GuardedAction viewModelFiveGCommand;
        int smallTextSize;
        boolean viewModelOsdLoaded;
        boolean viewModelPowerBankEnabled;
        GuardedAction viewModelOsdCommand;
        int containerOneVisibility;
        boolean viewModelOsdEnabled;
        int viewModelOsdVisibility;
        int largeTextSize;
        boolean viewModelFiveGEnabled;
        int viewModelUnitSelection;
        GuardedAction viewModelFiveGDoryCommand;
        boolean viewModelAdvancedEnabled;

        // 0x3fff covers all fourteen bits from 0x1 to 0x2000; with none set, every local gets its
        // default and no view setter below runs, since each is guarded by one of these bits.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Commands are plain fields of the model, so they are read only for a new model or a
            // full invalidation, never when a single observable changes.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                // read viewModel commands
                viewModelFiveGCommand = viewModel.fiveGCommand;
                viewModelOsdCommand = viewModel.osdCommand;
                viewModelAdvancedCommand = viewModel.advancedCommand;
                viewModelFiveGDoryCommand = viewModel.powerBankCommand;
            }
            else {
                viewModelFiveGCommand = null;
                viewModelOsdCommand = null;
                viewModelAdvancedCommand = null;
                viewModelFiveGDoryCommand = null;
            }
            // Each block below follows the same pattern: read the observable when its bit, 0x1000
            // or 0x2000 is set, re-register it in its slot so later changes reach onFieldChange,
            // and unbox its value. A null model, null field or null value gives false or 0. Slot 0
            // watches advancedEnabled, which sets toggleOne's checked state.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<Boolean> fiveGEnabled;
                if (viewModel != null) {
                    // read viewModel.advancedEnabled
                    fiveGEnabled = viewModel.advancedEnabled;
                }
                else {
                    fiveGEnabled = null;
                }
                // Passing null drops the listener on whatever the slot watched before, so a
                // replaced model stops sending notifications here.
                updateRegistration(0, fiveGEnabled);
                viewModelFiveGEnabled = ViewDataBinding.safeUnbox(fiveGEnabled != null ? fiveGEnabled.get() : null);
            }
            else {
                viewModelFiveGEnabled = false;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<Integer> osdVisibility;
                if (viewModel != null) {
                    // read viewModel.osdVisibility
                    osdVisibility = viewModel.osdVisibility;
                }
                else {
                    osdVisibility = null;
                }
                updateRegistration(1, osdVisibility);
                // A missing value unboxes to 0, which is View.VISIBLE, so containerTwo shows
                // whenever osdVisibility is null or unset.
                viewModelOsdVisibility = ViewDataBinding.safeUnbox(osdVisibility != null ? osdVisibility.get() : null);
            }
            else {
                viewModelOsdVisibility = 0;
            }
            // Slot 2 watches unitLoading, whose value enables or disables both radio buttons.
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<Boolean> advancedEnabled;
                if (viewModel != null) {
                    // read viewModel.unitLoading
                    advancedEnabled = viewModel.unitLoading;
                }
                else {
                    advancedEnabled = null;
                }
                updateRegistration(2, advancedEnabled);
                viewModelAdvancedEnabled = ViewDataBinding.safeUnbox(advancedEnabled != null ? advancedEnabled.get() : null);
            }
            else {
                viewModelAdvancedEnabled = false;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<Boolean> osdLoaded;
                if (viewModel != null) {
                    // read viewModel.osdLoaded
                    osdLoaded = viewModel.osdLoaded;
                }
                else {
                    osdLoaded = null;
                }
                updateRegistration(3, osdLoaded);
                viewModelOsdLoaded = ViewDataBinding.safeUnbox(osdLoaded != null ? osdLoaded.get() : null);
            }
            else {
                viewModelOsdLoaded = false;
            }
            // Slot 4 watches unitSelection, the value radioCheckedListener writes back.
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<Integer> unitSelection;
                if (viewModel != null) {
                    // read viewModel.unitSelection
                    unitSelection = viewModel.unitSelection;
                }
                else {
                    unitSelection = null;
                }
                updateRegistration(4, unitSelection);
                viewModelUnitSelection = ViewDataBinding.safeUnbox(unitSelection != null ? unitSelection.get() : null);
            }
            else {
                viewModelUnitSelection = 0;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<Boolean> powerBankVisible;
                if (viewModel != null) {
                    // read viewModel.powerBankVisible
                    powerBankVisible = viewModel.powerBankVisible;
                }
                else {
                    powerBankVisible = null;
                }
                updateRegistration(5, powerBankVisible);
                viewModelPowerBankVisible = ViewDataBinding.safeUnbox(powerBankVisible != null ? powerBankVisible.get() : null);
            }
            else {
                viewModelPowerBankVisible = false;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<Boolean> fiveGChecked;
                if (viewModel != null) {
                    // read viewModel.fiveGEnabled
                    fiveGChecked = viewModel.fiveGEnabled;
                }
                else {
                    fiveGChecked = null;
                }
                updateRegistration(6, fiveGChecked);
                viewModelFiveGChecked = ViewDataBinding.safeUnbox(fiveGChecked != null ? fiveGChecked.get() : null);
            }
            else {
                viewModelFiveGChecked = false;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<Boolean> osdEnabled;
                if (viewModel != null) {
                    // read viewModel.osdEnabled
                    osdEnabled = viewModel.osdEnabled;
                }
                else {
                    osdEnabled = null;
                }
                updateRegistration(7, osdEnabled);
                viewModelOsdEnabled = ViewDataBinding.safeUnbox(osdEnabled != null ? osdEnabled.get() : null);
            }
            else {
                viewModelOsdEnabled = false;
            }
            // Night mode drives both text sizes, each from getDimensionPxPadded with the flag and
            // the 12sp or 14sp dimension resource; with no model both become 0.
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<Boolean> nightMode;
                if (viewModel != null) {
                    // read viewModel.nightMode
                    nightMode = viewModel.nightMode;
                }
                else {
                    nightMode = null;
                }
                updateRegistration(8, nightMode);
                boolean viewModelNightMode = ViewDataBinding.safeUnbox(nightMode != null ? nightMode.get() : null);
                if (viewModel != null) {
                    // read viewModel.getDimensionPxPadded(viewModelNightMode, @dimen/dimen_12sp)
                    smallTextSize = viewModel.getDimensionPxPadded(viewModelNightMode, com.evmedor.seltalio.R.dimen.dimen_12sp);
                    // read viewModel.getDimensionPxPadded(viewModelNightMode, @dimen/dimen_14sp)
                    largeTextSize = viewModel.getDimensionPxPadded(viewModelNightMode, com.evmedor.seltalio.R.dimen.dimen_14sp);
                }
                else {
                    smallTextSize = 0;
                    largeTextSize = 0;
                }
            }
            else {
                smallTextSize = 0;
                largeTextSize = 0;
            }
            // 0x3a00 is isF1Mode (0x200), fiveGVisibility (0x800), a new model or a full
            // invalidation; either observable changing recomputes F1 mode, because containerThree
            // depends on both.
            if ((dirtyFlags & 0x3a00L) != 0) {
                ObservableBoolean isF1Mode;
                if (viewModel != null) {
                    // read viewModel.isF1Mode
                    isF1Mode = viewModel.isF1Mode;
                }
                else {
                    isF1Mode = null;
                }
                updateRegistration(9, isF1Mode);
                if (isF1Mode != null) {
                    viewModelIsF1Mode = isF1Mode.get();
                }
                else {
                    viewModelIsF1Mode = false;
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    // These two bits go only into the local copy and never reach mDirtyFlags.
                    dirtyFlags |= viewModelIsF1Mode ? 0x8000L : 0x4000L;
                }
                // 0x20000, set only in F1 mode, gates the read of fiveGVisibility below; 0x10000
                // marks the other case.
                if ((dirtyFlags & 0x3a00L) != 0) {
                    if (viewModelIsF1Mode) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    // Example: isF1Mode true hides containerOne with GONE; false, or a null
                    // isF1Mode, shows it.
                    containerOneVisibility = viewModelIsF1Mode ? View.GONE : View.VISIBLE;
                }
                else {
                    containerOneVisibility = 0;
                }
            }
            else {
                viewModelIsF1Mode = false;
                containerOneVisibility = 0;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<Boolean> powerBankEnabled;
                if (viewModel != null) {
                    // read viewModel.powerBankEnabled
                    powerBankEnabled = viewModel.powerBankEnabled;
                }
                else {
                    powerBankEnabled = null;
                }
                updateRegistration(10, powerBankEnabled);
                viewModelPowerBankEnabled = ViewDataBinding.safeUnbox(powerBankEnabled != null ? powerBankEnabled.get() : null);
            }
            else {
                viewModelPowerBankEnabled = false;
            }
        }
        else {
            viewModelPowerBankVisible = false;
            viewModelIsF1Mode = false;
            smallTextSize = 0;
            containerOneVisibility = 0;
            largeTextSize = 0;
            viewModelUnitSelection = 0;
            viewModelFiveGCommand = null;
            viewModelOsdCommand = null;
            viewModelOsdVisibility = 0;
            viewModelAdvancedCommand = null;
            viewModelFiveGDoryCommand = null;
            viewModelFiveGEnabled = false;
            viewModelPowerBankEnabled = false;
            viewModelAdvancedEnabled = false;
            viewModelOsdEnabled = false;
            viewModelOsdLoaded = false;
            viewModelFiveGChecked = false;
        }
        Integer viewModelFiveGVisibility;
        // fiveGVisibility is read and registered in slot 11 only in F1 mode; otherwise its value
        // is taken as null.
        if ((dirtyFlags & 0x20000L) != 0) {
            ObservableField<Integer> fiveGVisibility;
            if (viewModel != null) {
                // read viewModel.fiveGVisibility
                fiveGVisibility = viewModel.fiveGVisibility;
            }
            else {
                fiveGVisibility = null;
            }
            updateRegistration(11, fiveGVisibility);
            if (fiveGVisibility != null) {
                viewModelFiveGVisibility = fiveGVisibility.get();
            }
            else {
                viewModelFiveGVisibility = null;
            }
        }
        else {
            viewModelFiveGVisibility = null;
        }
        // Example: in F1 mode with fiveGVisibility 8 (View.GONE), containerThree is hidden;
        // outside F1 mode the value is 0 and it shows, and a null fiveGVisibility also unboxes to
        // 0.
        long containerThreeFlags = dirtyFlags & 0x3a00L;
        // the third container follows viewModel.fiveGVisibility only in F1 mode
        int containerThreeVisibility = containerThreeFlags != 0 ? ViewDataBinding.safeUnbox(viewModelIsF1Mode ? viewModelFiveGVisibility : Integer.valueOf(0)) : 0;
        // labelText and footerText get the 12sp size and every other listed text view gets the
        // 14sp size.
        if ((dirtyFlags & 0x3100L) != 0) {
            // TextViewBindingAdapter applies these floats as pixel sizes, matching the pixel
            // values from getDimensionPxPadded.
            float largeTextSizeFloat = largeTextSize;
            float smallTextSizeFloat = smallTextSize;
            TextViewBindingAdapter.setTextSize(this.titleText, largeTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.valueText, largeTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.labelText, smallTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.optionText, largeTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.captionText, largeTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.hintText, largeTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.footerText, smallTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.mRadioFirst, largeTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.mRadioSecond, largeTextSizeFloat);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.containerOne.setVisibility(containerOneVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The integer is passed straight to setVisibility, so osdVisibility must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.containerTwo.setVisibility(viewModelOsdVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // toggleOne takes its enabled state from powerBankVisible, its checked state from slot
            // 0 and its click from advancedCommand.
            this.toggleOne.setEnabled(viewModelPowerBankVisible);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            ToggleButtonBindings.bindChecked(this.toggleOne, viewModelFiveGEnabled);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Click commands and the radio listeners are attached only for a new model or a full
            // invalidation; the false third argument is passed to
            // ViewBindingAdapters.setOnClickCommand as is.
            ViewBindingAdapters.setOnClickCommand(this.toggleOne, viewModelAdvancedCommand, false);
            // Through the attribute-change listener, each user check runs radioCheckedListener and
            // so writes into unitSelection.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, viewModel, radioCheckedListener);
            ViewBindingAdapters.setOnClickCommand(this.toggleTwo, viewModelOsdCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.mToggleFirst, viewModelFiveGCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.mToggleSecond, viewModelFiveGDoryCommand, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The library adapter only calls check when the id differs from the current one, which
            // stops a loop with radioCheckedListener writing the same id back.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, viewModelUnitSelection);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // toggleTwo is enabled by osdLoaded, checked by osdEnabled and clicked through
            // osdCommand.
            this.toggleTwo.setEnabled(viewModelOsdLoaded);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            ToggleButtonBindings.bindChecked(this.toggleTwo, viewModelOsdEnabled);
        }
        if (containerThreeFlags != 0) {
            this.containerThree.setVisibility(containerThreeVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Both radio buttons share the one unitLoading flag.
            this.mRadioFirst.setEnabled(viewModelAdvancedEnabled);
            this.mRadioSecond.setEnabled(viewModelAdvancedEnabled);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // mToggleFirst is checked from fiveGEnabled in slot 6 and clicked through
            // fiveGCommand.
            ToggleButtonBindings.bindChecked(this.mToggleFirst, viewModelFiveGChecked);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // mToggleSecond is checked from powerBankEnabled in slot 10 and clicked through
            // powerBankCommand.
            ToggleButtonBindings.bindChecked(this.mToggleSecond, viewModelPowerBankEnabled);
        }
    }
}
