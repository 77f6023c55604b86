/*
 * Declares the abstract binding for the item_wifi_list layout. It holds the layout's image view
 * and the current WifiItemViewModel, and subclasses supply setViewModel(). The static inflate()
 * and bind() helpers get a concrete binding through DataBindingUtil for that layout id and cast it
 * to this type.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.WifiItemViewModel;

public abstract class WifiItemBinding extends ViewDataBinding {
  /**
   * getViewModel() returns this field as it is, so it stays null until something assigns it.
   */
  @android.databinding.Bindable
  public WifiItemViewModel mViewModel;

  /**
   * The local field count is passed through to ViewDataBinding. The image argument should be the
   * image view taken from the inflated layout.
   */
  public WifiItemBinding(DataBindingComponent _bindingComponent, View _root,
       int _localFieldCount
, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@Nullable WifiItemViewModel viewModel);

  @Nullable
  public WifiItemViewModel getViewModel() {
      return mViewModel;
  }

  @NonNull
  public final ImageView image;

  /**
   * With attachToRoot true, the inflated item is added to root. With false, root only provides
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (WifiItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_wifi_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (WifiItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_wifi_list, null, false, component);
  }

  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload and the ones below pass the value from DataBindingUtil.getDefaultComponent() as the component, so callers do
    // not have to supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an inflated item_wifi_list layout, because that layout id
   * decides which binding is created for it.
   */
  @Deprecated
  public static WifiItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (WifiItemBinding)ViewDataBinding.bind(component, view, R.layout.item_wifi_list);
  }

  public static WifiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
