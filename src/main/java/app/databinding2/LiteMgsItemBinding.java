/*
 * Declares the binding contract for the item_msg_list_lite layout: two ImageViews, a title
 * TextView and a bindable LiteMgsItemViewModel, with setViewModel left abstract. Static inflate
 * overloads create the views from that layout, optionally inside a parent. The bind overloads wrap
 * a view already inflated from it. Every overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated form that takes one.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel;

public abstract class LiteMgsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ImageView rightIcon;
  @NonNull
  public final TextView title;
  /**
   * Read back by getViewModel; it holds null until something assigns it.
   */
  @Bindable
  public LiteMgsItemViewModel viewModel;
  public LiteMgsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.title = title;
  }
  public abstract void setViewModel(@Nullable LiteMgsItemViewModel viewModel);
  @Nullable
  public LiteMgsItemViewModel getViewModel() {
    return viewModel;
  }
  @NonNull
  public static LiteMgsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LiteMgsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent and no attach, so no parent layout params are applied
    // to the row.
    return (LiteMgsItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_msg_list_lite, null, false, bindingComponent);
  }
  @NonNull
  public static LiteMgsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root immediately; with false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LiteMgsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (LiteMgsItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_msg_list_lite, root, attachToRoot, bindingComponent);
  }
  public static LiteMgsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LiteMgsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from item_msg_list_lite; the layout id selects the binding that is
    // built before the cast.
    return (LiteMgsItemBinding)bind(bindingComponent, view, R.layout.item_msg_list_lite);
  }
}
