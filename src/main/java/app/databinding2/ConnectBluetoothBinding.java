/*
 * Declares the binding contract for the activity_connect_bluetooth layout: the included toolbar
 * binding, the container RelativeLayout and a bindable BluetoothConnectViewModel, with
 * setViewModel left to a concrete subclass. The static inflate and bind overloads create or attach
 * an instance and cast the result to this type. The overloads without a DataBindingComponent pass
 * DataBindingUtil's default component to the deprecated forms that take one.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.BluetoothConnectViewModel;

public abstract class ConnectBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding toolbar;
  @NonNull
  public final RelativeLayout container;
  /**
   * Returned by getViewModel; it is null until something assigns it.
   */
  @Bindable
  public BluetoothConnectViewModel viewModel;
  public ConnectBluetoothBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding toolbar, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
  }
  public abstract void setViewModel(@Nullable BluetoothConnectViewModel viewModel);
  @Nullable
  public BluetoothConnectViewModel getViewModel() {
    return viewModel;
  }
  @NonNull
  public static ConnectBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no parent layout params;
    // the three-argument form lets a parent supply them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ConnectBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ConnectBluetoothBinding)DataBindingUtil.inflate(inflater, R.layout.activity_connect_bluetooth, null, false, bindingComponent);
  }
  @NonNull
  public static ConnectBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ConnectBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ConnectBluetoothBinding)DataBindingUtil.inflate(inflater, R.layout.activity_connect_bluetooth, root, attachToRoot, bindingComponent);
  }
  /**
   * Attaches to a view already inflated from activity_connect_bluetooth rather than inflating a
   * new one.
   */
  public static ConnectBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ConnectBluetoothBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ConnectBluetoothBinding)bind(bindingComponent, view, R.layout.activity_connect_bluetooth);
  }
}
