/*
 * Keeps a parameter screen of 30 mapped views in step with a ParameterViewModel that exposes 13
 * observable fields. Setting the model, or a change in one of its fields, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits under the
 * object's lock, rereads only the fields whose own bit (or the model bit 0x2000 or the
 * invalidate-all bit 0x4000) is set, moves listeners to them, and writes texts, text sizes and row
 * visibilities. Each field owns a fixed slot from 0 to 12 shared by updateRegistration,
 * onFieldChange and the flag bit 1 << slot, so these three must change together.
 */
package app.databinding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evmedor.seltalio.ui.control.viewmodel.ParameterViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

/**
 * Bound views are public final fields filled once in the constructor; the viewModel field written
 * by setViewModel is declared in the parent type.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class ParameterBindingImpl extends ParameterBinding {

    // Both tables are null, so this layout includes no other layouts and mapBindings finds the 30
    // views through their binding tags alone.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final PercentLinearLayout rowLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final PercentLinearLayout rowLayout2;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final PercentLinearLayout rowLayout3;
    @NonNull
    public final TextView deviceIdText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView subText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final PercentLinearLayout rowLayout4;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView valueText2;
    @NonNull
    public final PercentLinearLayout rowLayout5;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText2;
    @NonNull
    public final TextView descText;
    @NonNull
    public final PercentLinearLayout rowLayout6;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView detailText2;
    @NonNull
    public final PercentLinearLayout rowLayout7;
    @NonNull
    public final TextView captionText2;

    // Resolves the tagged views of the root into an array indexed by each view's binding index,
    // then hands it to the main constructor.
    public ParameterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots (0 to 12) that updateRegistration can fill, one per
        // view model field read in executeBindings.
        super(bindingComponent, root, 13
            );
        // The array index is the view's binding index from the layout, not the field order, so
        // headerText is 1 while valueText is 10; setTag(null) clears the tag mapBindings used to
        // find each view.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.valueText = (TextView) bindings[10];
        this.valueText.setTag(null);
        this.unitText = (TextView) bindings[11];
        this.unitText.setTag(null);
        this.hintText = (TextView) bindings[12];
        this.hintText.setTag(null);
        this.rowLayout = (PercentLinearLayout) bindings[13];
        this.rowLayout.setTag(null);
        this.labelText = (TextView) bindings[14];
        this.labelText.setTag(null);
        this.detailText = (TextView) bindings[15];
        this.detailText.setTag(null);
        this.rowLayout2 = (PercentLinearLayout) bindings[16];
        this.rowLayout2.setTag(null);
        this.captionText = (TextView) bindings[17];
        this.captionText.setTag(null);
        this.summaryText = (TextView) bindings[18];
        this.summaryText.setTag(null);
        this.rowLayout3 = (PercentLinearLayout) bindings[19];
        this.rowLayout3.setTag(null);
        this.deviceIdText = (TextView) bindings[2];
        this.deviceIdText.setTag(null);
        this.extraText = (TextView) bindings[20];
        this.extraText.setTag(null);
        this.subText = (TextView) bindings[21];
        this.subText.setTag(null);
        this.footerText = (TextView) bindings[22];
        this.footerText.setTag(null);
        this.statusText = (TextView) bindings[23];
        this.statusText.setTag(null);
        this.rowLayout4 = (PercentLinearLayout) bindings[24];
        this.rowLayout4.setTag(null);
        this.infoText = (TextView) bindings[25];
        this.infoText.setTag(null);
        this.valueText2 = (TextView) bindings[26];
        this.valueText2.setTag(null);
        this.rowLayout5 = (PercentLinearLayout) bindings[27];
        this.rowLayout5.setTag(null);
        this.nameText = (TextView) bindings[28];
        this.nameText.setTag(null);
        this.titleText = (TextView) bindings[29];
        this.titleText.setTag(null);
        this.hintText2 = (TextView) bindings[3];
        this.hintText2.setTag(null);
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        this.rowLayout6 = (PercentLinearLayout) bindings[5];
        this.rowLayout6.setTag(null);
        this.labelText2 = (TextView) bindings[6];
        this.labelText2.setTag(null);
        this.detailText2 = (TextView) bindings[7];
        this.detailText2.setTag(null);
        this.rowLayout7 = (PercentLinearLayout) bindings[8];
        this.rowLayout7.setTag(null);
        this.captionText2 = (TextView) bindings[9];
        this.captionText2.setTag(null);
        // Runs after every view is assigned, so the root points to this binding and the first pass
        // finds every field set.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which runs before this body;
        // invalidateAll then narrows it to 0x4000, a bit every section mask in executeBindings
        // contains, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x4000 alone already selects every section, since
        // each mask includes 0x6000.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2000 from setViewModel and 0x4000 from
            // invalidateAll; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 3 is the binding id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((ParameterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ParameterViewModel viewModel) {
        // Assigned before the bit is set so the rebind that follows reads the new model; 0x2000 is
        // in every section mask, so all 13 fields are reread and their listeners moved to the new
        // model's observables.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that property 3 changed; requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 0 is
        // lotValue and slot 12 romVersion; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on each slot being registered with the type shown here;
                // slot 5 is the only ObservableBoolean.
                return onChangeViewModelLotValue((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelModel((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNightMode((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHardwareVersion((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelExtraValue((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelModelEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelExtraRowVisibility((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSecondaryLot((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceId((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelGimbalVersion((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelLotRowVisibility((ObservableField<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelPrimaryLot((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelRomVersion((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLotValue(ObservableField<String> ViewModelLotValue, int fieldId) {
        // Only fieldId 0, the whole-object change an observable field reports, marks bit 0x1; the
        // true result lets the base class request a rebind, while false leaves the views as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelModel(ObservableField<String> ViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNightMode(ObservableField<Boolean> ViewModelNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHardwareVersion(ObservableField<String> ViewModelHardwareVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExtraValue(ObservableField<String> ViewModelExtraValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // isSupported works the same way: fieldId 0 sets bit 0x20 for slot 5, and that one bit later
    // drives the visibility of five rows.
    public final boolean onChangeViewModelModelEnabled(ObservableBoolean ViewModelModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // This field holds an Integer used directly as a View visibility, so a change here only
    // reapplies rowLayout4's visibility.
    public final boolean onChangeViewModelExtraRowVisibility(ObservableField<Integer> ViewModelExtraRowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondaryLot(ObservableField<String> ViewModelSecondaryLot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDeviceId(ObservableField<String> ViewModelDeviceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGimbalVersion(ObservableField<String> ViewModelGimbalVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    // Like the extra row, a change of this Integer only reapplies rowLayout5's visibility, through
    // bit 0x400.
    public final boolean onChangeViewModelLotRowVisibility(ObservableField<Integer> ViewModelLotRowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrimaryLot(ObservableField<String> ViewModelPrimaryLot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    // The last slot, 12, uses bit 0x1000; bits 0x2000 and 0x4000 stay free for the model and
    // invalidate-all.
    public final boolean onChangeViewModelRomVersion(ObservableField<String> ViewModelRomVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a field change that arrives while views
        // are being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0, which is what the views receive when the model
        // or one of its fields is null.
        java.lang.String viewModelLotValueGet = null;
        java.lang.String viewModelModelGet = null;
        boolean viewModelModelEnabledGet = false;
        java.lang.String viewModelExtraValueGet = null;
        android.databinding.ObservableBoolean viewModelModelEnabled = null;
        java.lang.Boolean viewModelNightModeGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelNightModeGetBoolean = false;
        java.lang.Integer viewModelExtraRowVisibilityValue = null;
        int viewModelExtraRowVisibilityGet = 0;
        java.lang.Integer viewModelLotRowVisibilityValue = null;
        int viewModelLotRowVisibilityGet = 0;
        java.lang.String viewModelDeviceIdGet = null;
        java.lang.String viewModelGimbalVersionGet = null;
        java.lang.String viewModelPrimaryLotGet = null;
        java.lang.String viewModelHardwareVersionGet = null;
        java.lang.String viewModelRomVersionGet = null;
        ObservableField<String> viewModelSecondaryLot = null;
        ObservableField<String> viewModelLotValue = null;
        java.lang.String viewModelSecondaryLotGet = null;
        ObservableField<String> viewModelExtraValue = null;
        ObservableField<Integer> viewModelLotRowVisibility = null;
        ObservableField<String> viewModelModel = null;
        ObservableField<Boolean> viewModelNightMode = null;
        ObservableField<String> viewModelDeviceId = null;
        ObservableField<String> viewModelHardwareVersion = null;
        ObservableField<String> viewModelGimbalVersion = null;
        int viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord = 0;
        int rowLayoutViewMVISIBLEViewMGONE = 0;
        int rowLayout3ViewMGONEViewMVISIBLE = 0;
        // Read once into a local, so a setViewModel call during this pass cannot mix two models;
        // the new model's bit makes the next pass use it.
        com.evmedor.seltalio.ui.control.viewmodel.ParameterViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPrimaryLot = null;
        ObservableField<Integer> viewModelExtraRowVisibility = null;
        ObservableField<String> viewModelRomVersion = null;

        // 0x7fff covers bits 0 to 14; with no bit set nothing is read here, and the apply steps
        // below are skipped too, since each of their masks lies within it.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each section tests its own field bit plus 0x6000. Example: only lotValue changes, so
            // the flags are 0x1; 0x1 & 0x6001 is nonzero and this section runs, while 0x1 & 0x6002
            // is zero and the model section is skipped.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lotValue
                        viewModelLotValue = viewModel.lotValue;
                    }
                    // Called even when the model is null: registering null in slot 0 drops the
                    // listener on the old observable, and a new observable replaces it so later
                    // changes reach onChangeViewModelLotValue.
                    updateRegistration(0, viewModelLotValue);


                    if (viewModelLotValue != null) {
                        // read viewModel.lotValue.get()
                        viewModelLotValueGet = viewModelLotValue.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.model;
                    }
                    updateRegistration(1, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.get()
                        viewModelModelGet = viewModelModel.get();
                    }
            }
            // Night mode selects the text size: a null Boolean unboxes to false, and the model
            // turns that flag and the 12sp dimension resource into one integer size shared by all
            // 22 text views.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nightMode
                        viewModelNightMode = viewModel.nightMode;
                    }
                    updateRegistration(2, viewModelNightMode);


                    if (viewModelNightMode != null) {
                        // read viewModel.nightMode.get()
                        viewModelNightModeGet = viewModelNightMode.get();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.nightMode.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelNightModeGetBoolean = ViewDataBinding.safeUnbox(viewModelNightModeGet);
                    // read viewModel.getDimensionPxPadded(ViewDataBinding.safeUnbox(viewModel.nightMode.get()), @dimen/dimen_12sp)

                    if (viewModel != null) {
                        // Stays 0 when the model is null, so every text view then receives size 0.
                        viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord = viewModel.getDimensionPxPadded(androidDatabindingViewDataBindingSafeUnboxViewModelNightModeGetBoolean, com.evmedor.seltalio.R.dimen.dimen_12sp);
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hardwareVersion
                        viewModelHardwareVersion = viewModel.hardwareVersion;
                    }
                    updateRegistration(3, viewModelHardwareVersion);


                    if (viewModelHardwareVersion != null) {
                        // read viewModel.hardwareVersion.get()
                        viewModelHardwareVersionGet = viewModelHardwareVersion.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraValue
                        viewModelExtraValue = viewModel.extraValue;
                    }
                    updateRegistration(4, viewModelExtraValue);


                    if (viewModelExtraValue != null) {
                        // read viewModel.extraValue.get()
                        viewModelExtraValueGet = viewModelExtraValue.get();
                    }
            }
            // One isSupported value decides two opposite visibilities computed below; a null model
            // or field reads as false.
            if ((dirtyFlags & 0x6020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSupported
                            viewModelModelEnabled = viewModel.isSupported;
                        }
                        updateRegistration(5, viewModelModelEnabled);


                        if (viewModelModelEnabled != null) {
                            // read viewModel.isSupported.get()
                            viewModelModelEnabledGet = viewModelModelEnabled.get();
                        }
                if((dirtyFlags & 0x6020L) != 0) {
                    if(viewModelModelEnabledGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.isSupported.get() ? View.VISIBLE : View.GONE
                    rowLayoutViewMVISIBLEViewMGONE = ((viewModelModelEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSupported.get() ? View.GONE : View.VISIBLE
                    rowLayout3ViewMGONEViewMVISIBLE = ((viewModelModelEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraRowVisibility
                        viewModelExtraRowVisibility = viewModel.extraRowVisibility;
                    }
                    updateRegistration(6, viewModelExtraRowVisibility);


                    if (viewModelExtraRowVisibility != null) {
                        // read viewModel.extraRowVisibility.get()
                        viewModelExtraRowVisibilityValue = viewModelExtraRowVisibility.get();
                    }
                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so
                    // rowLayout4 shows when the field or the model is null.
                    viewModelExtraRowVisibilityGet = ViewDataBinding.safeUnbox(viewModelExtraRowVisibilityValue);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryLot
                        viewModelSecondaryLot = viewModel.secondaryLot;
                    }
                    updateRegistration(7, viewModelSecondaryLot);


                    if (viewModelSecondaryLot != null) {
                        // read viewModel.secondaryLot.get()
                        viewModelSecondaryLotGet = viewModelSecondaryLot.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceId
                        viewModelDeviceId = viewModel.deviceId;
                    }
                    updateRegistration(8, viewModelDeviceId);


                    if (viewModelDeviceId != null) {
                        // read viewModel.deviceId.get()
                        viewModelDeviceIdGet = viewModelDeviceId.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gimbalVersion
                        viewModelGimbalVersion = viewModel.gimbalVersion;
                    }
                    updateRegistration(9, viewModelGimbalVersion);


                    if (viewModelGimbalVersion != null) {
                        // read viewModel.gimbalVersion.get()
                        viewModelGimbalVersionGet = viewModelGimbalVersion.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lotRowVisibility
                        viewModelLotRowVisibility = viewModel.lotRowVisibility;
                    }
                    updateRegistration(10, viewModelLotRowVisibility);


                    if (viewModelLotRowVisibility != null) {
                        // read viewModel.lotRowVisibility.get()
                        viewModelLotRowVisibilityValue = viewModelLotRowVisibility.get();
                    }
                    // Same unboxing as the extra row: a null value leaves rowLayout5 visible.
                    viewModelLotRowVisibilityGet = ViewDataBinding.safeUnbox(viewModelLotRowVisibilityValue);
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryLot
                        viewModelPrimaryLot = viewModel.primaryLot;
                    }
                    updateRegistration(11, viewModelPrimaryLot);


                    if (viewModelPrimaryLot != null) {
                        // read viewModel.primaryLot.get()
                        viewModelPrimaryLotGet = viewModelPrimaryLot.get();
                    }
            }
            // 0x7000 is romVersion's bit 0x1000 plus 0x6000, the same mask the hintText step uses
            // below.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.romVersion
                        viewModelRomVersion = viewModel.romVersion;
                    }
                    updateRegistration(12, viewModelRomVersion);


                    if (viewModelRomVersion != null) {
                        // read viewModel.romVersion.get()
                        viewModelRomVersionGet = viewModelRomVersion.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6004L) != 0) {

            // TextViewBindingAdapter applies the int as a size in pixels, the same value for each
            // of the 22 text views.
            TextViewBindingAdapter.setTextSize(this.headerText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.valueText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.unitText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.hintText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.labelText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.detailText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.captionText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.summaryText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.deviceIdText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.extraText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.subText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.footerText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.statusText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.infoText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.valueText2, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.nameText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.titleText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.hintText2, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.descText, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.labelText2, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.detailText2, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
            TextViewBindingAdapter.setTextSize(this.captionText2, viewModelNightModeViewDataBindingSafeUnboxDimenAsDimenRecord);
        }
        // Apply steps reuse the masks of the read steps, so a view is written only when its value
        // was read in this pass; otherwise the null locals would blank views whose field did not
        // change.
        if ((dirtyFlags & 0x6008L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelHardwareVersionGet);
            TextViewBindingAdapter.setText(this.detailText2, viewModelHardwareVersionGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelRomVersionGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // rowLayout3 and rowLayout7 get the opposite value of the other three rows, so one
            // group is hidden whenever the other shows.
            this.rowLayout.setVisibility(rowLayoutViewMVISIBLEViewMGONE);
            this.rowLayout2.setVisibility(rowLayoutViewMVISIBLEViewMGONE);
            this.rowLayout3.setVisibility(rowLayout3ViewMGONEViewMVISIBLE);
            this.rowLayout6.setVisibility(rowLayoutViewMVISIBLEViewMGONE);
            this.rowLayout7.setVisibility(rowLayout3ViewMGONEViewMVISIBLE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, viewModelGimbalVersionGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            TextViewBindingAdapter.setText(this.summaryText, viewModelSecondaryLotGet);
            TextViewBindingAdapter.setText(this.subText, viewModelSecondaryLotGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            TextViewBindingAdapter.setText(this.deviceIdText, viewModelDeviceIdGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelPrimaryLotGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // The integer from the model goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE.
            this.rowLayout4.setVisibility(viewModelExtraRowVisibilityGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            TextViewBindingAdapter.setText(this.valueText2, viewModelExtraValueGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.rowLayout5.setVisibility(viewModelLotRowVisibilityGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelLotValueGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            TextViewBindingAdapter.setText(this.descText, viewModelModelGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lotValue
        flag 1 (0x2L): viewModel.model
        flag 2 (0x4L): viewModel.nightMode
        flag 3 (0x8L): viewModel.hardwareVersion
        flag 4 (0x10L): viewModel.extraValue
        flag 5 (0x20L): viewModel.isSupported
        flag 6 (0x40L): viewModel.extraRowVisibility
        flag 7 (0x80L): viewModel.secondaryLot
        flag 8 (0x100L): viewModel.deviceId
        flag 9 (0x200L): viewModel.gimbalVersion
        flag 10 (0x400L): viewModel.lotRowVisibility
        flag 11 (0x800L): viewModel.primaryLot
        flag 12 (0x1000L): viewModel.romVersion
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
