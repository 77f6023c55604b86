/*
 * Declares the binding contract for the view_control_title layout. It exposes the layout's title
 * TextView, container LinearLayout and parent RelativeLayout, plus a bindable
 * F1ControlTitleViewModel whose setter a concrete subclass supplies. The inflate and bind
 * overloads build or attach an instance for that layout. The overloads without a
 * DataBindingComponent use DataBindingUtil's default component and delegate to the deprecated
 * forms that take one explicitly.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlTitleViewModel;

public abstract class ControlTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RelativeLayout parentLayout;
  @Bindable
  public F1ControlTitleViewModel viewModel;
  /**
   * The views are captured once here and are final, so they stay tied to the inflated layout for
   * the whole life of the binding.
   */
  public ControlTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout container, RelativeLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.parentLayout = parentLayout;
  }
  public abstract void setViewModel(@Nullable F1ControlTitleViewModel viewModel);
  /**
   * Returns whatever was last stored in viewModel, which is null before any assignment.
   */
  @Nullable
  public F1ControlTitleViewModel getViewModel() {
    return viewModel;
  }
  @NonNull
  public static ControlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ControlTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the root comes back detached and without parent layout params.
    return (ControlTitleBinding)DataBindingUtil.inflate(inflater, R.layout.view_control_title, null, false, bindingComponent);
  }
  @NonNull
  public static ControlTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent immediately; with false the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ControlTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ControlTitleBinding)DataBindingUtil.inflate(inflater, R.layout.view_control_title, root, attachToRoot, bindingComponent);
  }
  public static ControlTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ControlTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from view_control_title; the layout id tells the framework
    // which binding to build before the cast.
    return (ControlTitleBinding)bind(bindingComponent, view, R.layout.view_control_title);
  }
}
