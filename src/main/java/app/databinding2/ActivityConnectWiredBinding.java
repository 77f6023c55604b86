/*
 * Abstract data-binding base for the activity_connect_wired layout. It holds final references to
 * the toolbar include, five signal icons, four item rows and a device list, plus the bindable view
 * model. A concrete subclass supplies those views through the constructor and implements
 * setViewModel. Callers get instances through the static bind and inflate methods, which end in
 * the data-binding library calls with R.layout.activity_connect_wired and cast the result to this
 * type.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.WriedConnectViewModel;

public abstract class ActivityConnectWiredBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleBinding toolbar;
  @NonNull
  public final ImageView signalIcon1;
  @NonNull
  public final ImageView signalIcon2;
  @NonNull
  public final ImageView signalIcon3;
  @NonNull
  public final ImageView signalIcon4;
  @NonNull
  public final ImageView signalIcon5;
  @NonNull
  public final RelativeLayout itemLayout1;
  @NonNull
  public final RelativeLayout itemLayout2;
  @NonNull
  public final RelativeLayout itemLayout3;
  @NonNull
  public final RelativeLayout itemLayout4;
  @NonNull
  public final RecyclerView deviceRecycler;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  public WriedConnectViewModel viewModel;

  /**
   * @param _bindingComponent The binding component
   * @param _root             The root view
   * @param _localFieldCount  The number of fields
   */
  public ActivityConnectWiredBinding(final DataBindingComponent _bindingComponent, final View _root,
      final int _localFieldCount, final IncludeTitleBinding _toolbar,
      final ImageView _signalIcon1, final ImageView _signalIcon2, final ImageView _signalIcon3,
      final ImageView _signalIcon4, final ImageView _signalIcon5,
      final RelativeLayout _itemLayout1, final RelativeLayout _itemLayout2,
      final RelativeLayout _itemLayout3, final RelativeLayout _itemLayout4,
      final RecyclerView _deviceRecycler) {
    // _localFieldCount tells the base class how many observable slots the subclass can register
    // for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = _toolbar;
    this.signalIcon1 = _signalIcon1;
    this.signalIcon2 = _signalIcon2;
    this.signalIcon3 = _signalIcon3;
    this.signalIcon4 = _signalIcon4;
    this.signalIcon5 = _signalIcon5;
    this.itemLayout1 = _itemLayout1;
    this.itemLayout2 = _itemLayout2;
    this.itemLayout3 = _itemLayout3;
    this.itemLayout4 = _itemLayout4;
    this.deviceRecycler = _deviceRecycler;
  }

  /**
   * Implementations store the model in viewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable final WriedConnectViewModel _viewModel);

  @Nullable
  public WriedConnectViewModel getViewModel() {
    return this.viewModel;
  }

  public static ActivityConnectWiredBinding bind(@NonNull final View _view) {
    // Convenience overload that uses the process-wide default binding component.
    return bind(_view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectWiredBinding bind(@NonNull final View _view,
      @Nullable final DataBindingComponent _bindingComponent) {
    // Binds to a view that is already inflated instead of inflating one; the cast assumes the
    // view's binding is of this type.
    return (ActivityConnectWiredBinding) ViewDataBinding.bind(_bindingComponent,
        _view, R.layout.activity_connect_wired);
  }

  @NonNull
  public static ActivityConnectWiredBinding inflate(
      @NonNull final LayoutInflater _layoutInflater) {
    // Delegates to the component overload further down, which inflates with no parent and without
    // attaching.
    return inflate(_layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectWiredBinding inflate(
      @NonNull final LayoutInflater _layoutInflater,
      @Nullable final ViewGroup _root, final boolean _attachToRoot) {
    return inflate(_layoutInflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectWiredBinding inflate(
      @NonNull final LayoutInflater _layoutInflater, @Nullable final ViewGroup _root,
      final boolean _attachToRoot, @Nullable final DataBindingComponent _bindingComponent) {
    // With _attachToRoot false, _root only provides layout parameters, and the caller adds the
    // returned root view itself.
    return (ActivityConnectWiredBinding) DataBindingUtil.inflate(_layoutInflater, R.layout.activity_connect_wired, _root, _attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityConnectWiredBinding inflate(
      @NonNull final LayoutInflater _layoutInflater,
      @Nullable final DataBindingComponent _bindingComponent) {
    // Passes a null parent and false, so the inflated root has no parent layout parameters until
    // it is added somewhere.
    return (ActivityConnectWiredBinding) DataBindingUtil.inflate(_layoutInflater, R.layout.activity_connect_wired, null, false, _bindingComponent);
  }
}
