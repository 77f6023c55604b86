/*
 * Binding base for the activity_lite_wireless_connect layout. It holds the three views a subclass
 * constructor hands in and carries one bindable ToolbarViewModel. Its static inflate and bind
 * factories call DataBindingUtil or ViewDataBinding.bind with that layout's resource id. Each
 * overload without a DataBindingComponent passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;

public abstract class ActivityLiteWirelessConnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final IncludeTitleBinding toolbarBinding;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It stays null until a
   * view model is set.
   */
  @Bindable
  public ToolbarViewModel mViewModel;

  public ActivityLiteWirelessConnectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, IncludeTitleBinding toolbarBinding, RelativeLayout toolbarContainer) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed on to
    // ViewDataBinding so it can size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.toolbarBinding = toolbarBinding;
    this.toolbarContainer = toolbarContainer;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiteWirelessConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiteWirelessConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent until the
    // caller adds it somewhere.
    return DataBindingUtil.inflate(inflater, R.layout.activity_lite_wireless_connect, null, false, component);
  }

  @NonNull
  public static ActivityLiteWirelessConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiteWirelessConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_lite_wireless_connect, root, attachToRoot, component);
  }

  public static ActivityLiteWirelessConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiteWirelessConnectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for the view. The cast
    // holds only when the view was inflated from activity_lite_wireless_connect.
    return (ActivityLiteWirelessConnectBinding)bind(component, view, R.layout.activity_lite_wireless_connect);
  }
}
