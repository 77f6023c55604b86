/*
 * Holds the views of the layout_toolbar title bar: left and right icons, the Toolbar, and the
 * title, left and right text views, plus a bindable ToolbarViewModel. The constructor only stores
 * the views it is given. The static inflate and bind methods create instances from layout_toolbar,
 * and the short overloads pass DataBindingUtil's default component. VideoPlayBinding holds one as
 * its included toolbar, pushes a model into it through setModel and flushes it with
 * executeBindingsOn.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;

public abstract class IncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Toolbar titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * Returned by getModel. This class never assigns it, so writing it is left to a subclass's
   * setModel.
   */
  @Bindable
  public ToolbarViewModel model;

  public IncludeTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, Toolbar toolbar, TextView titleText,
      TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    // The Toolbar argument is exposed as titleLayout, not under its parameter name.
    this.titleLayout = toolbar;
    this.titleText = titleText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public abstract void setModel(@Nullable ToolbarViewModel model);

  @Nullable
  public ToolbarViewModel getModel() {
    return model;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, null, false, component);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated layout is added to root. When root is null,
    // LayoutInflater has no parent to attach to and ignores attachToRoot.
    return DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  public static IncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (IncludeTitleBinding)ViewDataBinding.bind(component, view, R.layout.layout_toolbar);
  }
}
