package app.databinding2;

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

/**
 * Base binding for activity_lite_wireless_connect. It holds the title view, the toolbar include
 * and its container, and leaves setViewModel and the bindings to a subclass.
 */
public abstract class ActivityLiteWirelessConnectBinding extends ViewDataBinding {
  @p.f0_2
  public final TextView titleView;

  @p.f0_2
  public final LayoutToolbarBinding toolbarBinding;

  @p.f0_2
  public final RelativeLayout toolbarContainer;

  /**
   * Only the getter is defined here. Writing the field is left to setViewModel in a subclass.
   */
  @Bindable
  public ToolbarViewModel mViewModel;

  public ActivityLiteWirelessConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LayoutToolbarBinding toolbarBinding, RelativeLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.toolbarBinding = toolbarBinding;
    this.toolbarContainer = toolbarContainer;
  }

  public abstract void setViewModel(@p.g0_2 ToolbarViewModel viewModel);

  @p.g0_2
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @p.f0_2
  public static ActivityLiteWirelessConnectBinding inflate(@p.f0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @p.f0_2
  public static ActivityLiteWirelessConnectBinding inflate(@p.f0_2 LayoutInflater inflater,
      @p.g0_2 Object component) {
    // A null parent with false inflates the root unattached.
    return ViewDataBinding.<ActivityLiteWirelessConnectBinding>inflate(inflater, R.layout.activity_lite_wireless_connect, null, false, component);
  }

  @p.f0_2
  public static ActivityLiteWirelessConnectBinding inflate(@p.f0_2 LayoutInflater inflater,
      @p.g0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @p.f0_2
  public static ActivityLiteWirelessConnectBinding inflate(@p.f0_2 LayoutInflater inflater,
      @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
    return ViewDataBinding.<ActivityLiteWirelessConnectBinding>inflate(inflater, R.layout.activity_lite_wireless_connect, root, attachToRoot, component);
  }

  public static ActivityLiteWirelessConnectBinding bind(@p.f0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiteWirelessConnectBinding bind(@p.f0_2 View view, @p.g0_2 Object component) {
    // The cast assumes the view was inflated from activity_lite_wireless_connect.
    return (ActivityLiteWirelessConnectBinding)bind(component, view, R.layout.activity_lite_wireless_connect);
  }
}
