/*
 * Binds a calibration screen to a CalibrationViewModel. Five clickable rows trigger the model's
 * calibration commands, the texts follow a night-mode-dependent text size, and rows two to five
 * are shown or hidden with the model's enabled state. Observable changes and setViewModel only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates just the views whose inputs changed. The bits are 0x1 for the
 * nightMode field, 0x2 for the enabledState field, 0x4 for the view model and 0x8 for a full
 * refresh.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import com.evmedor.seltalio.ui.control.viewmodel.CalibrationViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public class CalibrationFragmentBindingImpl extends FragmentCalibrationCf1Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Both are null, so the mapping step below gets no included layouts and no extra id table.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-refresh
   * bit 0x8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final PercentLinearLayout mainLayout;
  @NonNull
  public final RelativeLayout rowLayout1;
  @NonNull
  public final TextView valueText1;
  @NonNull
  public final TextView labelText1;
  @NonNull
  public final RelativeLayout rowLayout2;
  @NonNull
  public final TextView valueText2;
  @NonNull
  public final RelativeLayout rowLayout3;
  @NonNull
  public final TextView valueText3;
  @NonNull
  public final RelativeLayout rowLayout4;
  @NonNull
  public final TextView valueText4;
  @NonNull
  public final RelativeLayout rowLayout5;

  public CalibrationFragmentBindingImpl(@Nullable final DataBindingComponent _bindingComponent,
      @NonNull final View _root) {
    // mapBindings collects the 11 tagged views under the root into an array indexed by binding
    // position, which the second constructor reads.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11,
        sIncludes, sViewsWithIds));
  }

  public CalibrationFragmentBindingImpl(final DataBindingComponent _bindingComponent,
      final View _root, final Object[] _bindings) {
    // Two observable slots: slot 0 for nightMode and slot 1 for enabledState, matching
    // updateRegistration and onFieldChange.
    super(_bindingComponent, _root, 2);
    this.mainLayout =  (PercentLinearLayout) _bindings[0];
    // Clearing the tag removes the binding marker that mapBindings used to find the view.
    this.mainLayout.setTag(null);
    this.rowLayout1 =  (RelativeLayout) _bindings[1];
    this.rowLayout1.setTag(null);
    this.valueText1 =  (TextView) _bindings[10];
    this.valueText1.setTag(null);
    this.labelText1 =  (TextView) _bindings[2];
    this.labelText1.setTag(null);
    this.rowLayout2 =  (RelativeLayout) _bindings[3];
    this.rowLayout2.setTag(null);
    this.valueText2 =  (TextView) _bindings[4];
    this.valueText2.setTag(null);
    this.rowLayout3 =  (RelativeLayout) _bindings[5];
    this.rowLayout3.setTag(null);
    this.valueText3 =  (TextView) _bindings[6];
    this.valueText3.setTag(null);
    this.rowLayout4 =  (RelativeLayout) _bindings[7];
    this.rowLayout4.setTag(null);
    this.valueText4 =  (TextView) _bindings[8];
    this.valueText4.setTag(null);
    this.rowLayout5 =  (RelativeLayout) _bindings[9];
    this.rowLayout5.setTag(null);
    // Ties this binding to the root view before invalidateAll schedules the first full bind.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x8 alone passes all four masks in executeBindings (0xf, 0xc, 0xd
      // and 0xe), so every view is rebuilt.
      this.mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit still set means executeBindings has work pending.
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int _localFieldId, final Object _observable,
      final int _fieldId) {
    // Slot numbers are the ones given to updateRegistration in executeBindings; an unknown slot
    // reports no change.
    switch (_localFieldId) {
      case 0: {
        return onChangeModelHighlight((ObservableField<Boolean>) _observable, _fieldId);
      }
      case 1: {
        return onChangeModelVisible((ObservableBoolean) _observable, _fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeModelHighlight(
      final ObservableField<Boolean> ModelHighlight, final int _fieldId) {
    // Only field id 0 marks the binding dirty and returns true; other ids are ignored.
    switch (_fieldId) {
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeModelVisible(
      final ObservableBoolean ModelVisible, final int _fieldId) {
    switch (_fieldId) {
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable final CalibrationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x4 passes every mask in executeBindings, so a new model refreshes commands, text
      // sizes and visibility.
      this.mDirtyFlags |= 0x4L;
    }
    // Id 3 is the same variable id that setVariable accepts.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(final int _variableId, @Nullable final Object _variable) {
    boolean variableSet = true;
    // Any other id leaves the model untouched, and the method returns false.
    if (3 == _variableId) {
      setViewModel((CalibrationViewModel) _variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so changes that arrive during the bind set fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final CalibrationViewModel ViewModel = this.viewModel;
    ObservableField<Boolean> ModelHighlight = null;
    GuardedAction tofCalibrationCommand = null;
    ObservableBoolean ModelVisible = null;
    GuardedAction compassCalibrationCommand = null;
    GuardedAction levelCalibrationCommand = null;
    GuardedAction cameraCompassCommand = null;
    int ViewModelHighlight1Int14sp = 0;
    GuardedAction depthCalibrationCommand = null;
    boolean ModelHighlightBoolean = false;
    boolean ModelVisibleBoolean = false;
    int RowLayout1Visibility = 0;

    // Example: a nightMode change sets only 0x1, so only the 0xd branch runs, and the commands and
    // visibility keep their last values.
    if ((dirtyFlags & 0xf) != 0) {

      if ((dirtyFlags & 0xc) != 0) {

        if (ViewModel != null) {
          // read ViewModel.tofCalibrationCommand
          tofCalibrationCommand = ViewModel.tofCalibrationCommand;
          // read ViewModel.compassCalibrationCommand
          compassCalibrationCommand = ViewModel.compassCalibrationCommand;
          // read ViewModel.depthCalibrationCommand
          depthCalibrationCommand = ViewModel.depthCalibrationCommand;
          // read ViewModel.levelCalibrationCommand
          levelCalibrationCommand = ViewModel.levelCalibrationCommand;
          // read ViewModel.cameraCompassCommand
          cameraCompassCommand = ViewModel.cameraCompassCommand;
        }
      }
      if ((dirtyFlags & 0xd) != 0) {

        if (ViewModel != null) {
          // read ViewModel.nightMode
          ModelHighlight = ViewModel.nightMode;
        }
        // Registering again on each pass moves the slot-0 listener to the current nightMode field,
        // or drops it when that field is null.
        updateRegistration(0, ModelHighlight);

        // A null field or a null value unboxes to false.
        ModelHighlightBoolean = ViewDataBinding.safeUnbox(ModelHighlight != null ? ModelHighlight.get() : null);
        // The model turns the night-mode flag and the 14sp dimension into a pixel text size; with
        // no model the size stays 0.
        if (ViewModel != null) {
          // read ViewModel.getDimensionPxPadded(ModelHighlightBoolean, R.dimen.dimen_14sp)
          ViewModelHighlight1Int14sp = ViewModel.getDimensionPxPadded(ModelHighlightBoolean, com.evmedor.seltalio.R.dimen.dimen_14sp);
        }
      }
      if ((dirtyFlags & 0xe) != 0) {

        if (ViewModel != null) {
          // read ViewModel.enabledState
          ModelVisible = ViewModel.enabledState;
        }
        updateRegistration(1, ModelVisible);

        if (ModelVisible != null) {
          // read ViewModel.enabledState.get()
          ModelVisibleBoolean = ModelVisible.get();
        }
        if((dirtyFlags & 0xe) != 0) {
          if(ModelVisibleBoolean) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }


        // read ModelVisible.get() ? View.VISIBLE : View.GONE
        RowLayout1Visibility = ModelVisibleBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }
    // With no model, every command passed here is null.
    if ((dirtyFlags & 0xc) != 0) {

      ViewBindingAdapters.setOnClickCommand(this.rowLayout1, depthCalibrationCommand, false);

      ViewBindingAdapters.setOnClickCommand(this.rowLayout2, tofCalibrationCommand, false);

      ViewBindingAdapters.setOnClickCommand(this.rowLayout3, compassCalibrationCommand, false);

      ViewBindingAdapters.setOnClickCommand(this.rowLayout4, levelCalibrationCommand, false);

      ViewBindingAdapters.setOnClickCommand(this.rowLayout5, cameraCompassCommand, false);
    }
    if ((dirtyFlags & 0xd) != 0) {

      // All five texts get the same computed size.
      TextViewBindingAdapter.setTextSize(this.valueText1, ViewModelHighlight1Int14sp);

      TextViewBindingAdapter.setTextSize(this.labelText1, ViewModelHighlight1Int14sp);

      TextViewBindingAdapter.setTextSize(this.valueText2, ViewModelHighlight1Int14sp);

      TextViewBindingAdapter.setTextSize(this.valueText3, ViewModelHighlight1Int14sp);

      TextViewBindingAdapter.setTextSize(this.valueText4, ViewModelHighlight1Int14sp);
    }
    if ((dirtyFlags & 0xe) != 0) {

      // rowLayout1 keeps its visibility; the other four rows become GONE when enabledState is
      // false or absent.
      this.rowLayout2.setVisibility(RowLayout1Visibility);
      this.rowLayout3.setVisibility(RowLayout1Visibility);
      this.rowLayout4.setVisibility(RowLayout1Visibility);
      this.rowLayout5.setVisibility(RowLayout1Visibility);
    }
  }
}
