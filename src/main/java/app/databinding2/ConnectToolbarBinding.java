/*
 * Binds a connect screen to a ToolbarViewModel. It sizes three texts from night-mode-dependent
 * dimensions and passes a model to an included toolbar binding. Changes from the included toolbar
 * (slot 0), the nightMode field (slot 1) and setViewModel set bits in mDirtyFlags. executeBindings
 * consumes them, updates this layout's texts, hands the model to the toolbar, then runs the
 * toolbar's own pending bindings. invalidateAll and hasPendingBindings both cover the included
 * binding too. The bits are 0x1 toolbar, 0x2 nightMode field, 0x4 view model and 0x8 full refresh.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public class ConnectToolbarBinding extends ActivityLiteWirelessConnectBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six bound views; the root at index 0 includes layout_toolbar, whose binding lands at index
    // 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes
        .setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4},
                  new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The view with id lv_connect_btn carries no binding tag and is found by its id, at index 5.
    sViewsWithIds.put(R.id.lv_connect_btn, 5);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final PercentLinearLayout mainLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  public ConnectToolbarBinding(@Nullable final DataBindingComponent _bindingComponent,
      @NonNull final View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6,
        sIncludes, sViewsWithIds));
  }

  public ConnectToolbarBinding(final DataBindingComponent _bindingComponent,
      final View _root, final Object[] _bindings) {
    // Indexes 3, 4 and 5 go to the parent's fields, and two observable slots are declared.
    super(_bindingComponent, _root, 2,
        (TextView) _bindings[3],
        (IncludeTitleBinding) _bindings[4],
        (RelativeLayout) _bindings[5]
    );
    this.titleView.setTag(null);
    // Registers this binding as the container of the toolbar binding, so the toolbar's rebind
    // requests are routed through this one.
    setContainedBinding(toolbarBinding);
    this.mainLayout =  (PercentLinearLayout) _bindings[0];
    this.mainLayout.setTag(null);
    this.titleText =  (TextView) _bindings[1];
    this.titleText.setTag(null);
    this.subtitleText =  (TextView) _bindings[2];
    this.subtitleText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x8L;
    }
    // Cascades so that the included layout is fully rebound as well.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent can still report work waiting in the included binding.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int _localFieldId, final Object _observable,
      final int _fieldId) {
    // Slot 0 is the included toolbar binding and slot 1 is the nightMode field; the order of the
    // cases has no effect.
    switch (_localFieldId) {
      case 1: {
        return onChangeModelEnabled((ObservableField<Boolean>) _observable, _fieldId);
      }
      case 0 : {
        return onChangeToolbar((IncludeTitleBinding) _observable, _fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeModelEnabled(
      final ObservableField<Boolean> ModelEnabled, final int _fieldId) {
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

  public final boolean onChangeToolbar(
      final IncludeTitleBinding Toolbar, final int _fieldId) {
    switch (_fieldId) {
      case 0: {
        synchronized (this) {
          // Bit 0x1 is in neither mask of executeBindings here, so it updates no view of this
          // layout; the toolbar rebinds itself through executeBindingsOn.
          this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable final ToolbarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x4 passes both the 0xe and the 0xc masks.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(final int _variableId, @Nullable final Object _variable) {
    boolean variableSet = true;
    if (3 == _variableId) {
      setViewModel((ToolbarViewModel) _variable);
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
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final ToolbarViewModel ViewModel = this.mViewModel;
    int ViewModelTipInt16sp = 0;
    int ViewModelTipInt16sp1 = 0;
    boolean ModelEnabledBoolean = false;
    ToolbarViewModel ViewViewModel = null;
    ObservableField<Boolean> ModelEnabled = null;

    if ((dirtyFlags & 0xe) != 0) {

      if ((dirtyFlags & 0xc) != 0) {

        // With no model, null is handed to the toolbar.
        if (ViewModel != null) {
          // read ViewModel.toolbarViewModel
          ViewViewModel = ViewModel.self;
        }
      }
      if ((dirtyFlags & 0xe) != 0) {

        if (ViewModel != null) {
          // read ViewModel.enabled
          ModelEnabled = ViewModel.nightMode;
        }
        // Moves the slot-1 listener to the current field, or removes it when the field is null.
        updateRegistration(1, ModelEnabled);

        // A null field or a null value unboxes to false.
        ModelEnabledBoolean = ViewDataBinding.safeUnbox(ModelEnabled != null ? ModelEnabled.get() : null);
        if (ViewModel != null) {
          // read ViewModel.getDimensionPxPadded(ModelEnabledBoolean, R.dimen.connect_tip)
          ViewModelTipInt16sp = ViewModel.getDimensionPxPadded(ModelEnabledBoolean, R.dimen.connect_tip);
          // read ViewModel.getDimensionPxPadded(ModelEnabledBoolean, R.dimen.dimen_16sp)
          ViewModelTipInt16sp1 = ViewModel.getDimensionPxPadded(ModelEnabledBoolean, R.dimen.dimen_16sp);
        }
      }
    }
    if ((dirtyFlags & 0xe) != 0) {

      // The title view uses the 16sp dimension; the other two texts use connect_tip.
      TextViewBindingAdapter.setTextSize(this.titleView, ViewModelTipInt16sp1);
      TextViewBindingAdapter.setTextSize(this.titleText, ViewModelTipInt16sp);
      TextViewBindingAdapter.setTextSize(this.subtitleText, ViewModelTipInt16sp);
    }
    if ((dirtyFlags & 0xc) != 0) {

      this.toolbarBinding.setModel(ViewViewModel);
    }
    // Runs on every pass whatever the flags, so the included layout applies its own pending
    // changes after it receives the model.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }
}
