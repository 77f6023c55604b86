package app.databinding2;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.WifiItemViewModel;

/**
 * Subclasses implement setViewModel. getViewModel returns whatever is in mViewModel, which stays
 * null until a model is set.
 */
public abstract class WifiItemBinding extends ViewDataBinding {
  @android.databinding.c_2
  public WifiItemViewModel mViewModel;

  public WifiItemBinding(Object _bindingComponent, View _root,
       int _localFieldCount
, ImageView image) {
    // The image view is assigned only after the base constructor returns, so the base constructor
    // cannot see it.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@p.g0_2 WifiItemViewModel viewModel);

  @p.g0_2
  public WifiItemViewModel getViewModel() {
      return mViewModel;
  }

  @p.f0_2
  public final ImageView image;

  @Deprecated
  @p.f0_2
  public static WifiItemBinding inflate(@p.f0_2 LayoutInflater inflater,
      @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
    // The cast holds only while R.layout.item_wifi_list inflates to a WifiItemBinding subclass.
    // Any other binding type throws ClassCastException.
    return (WifiItemBinding)ViewDataBinding.X(inflater, R.layout.item_wifi_list, root, attachToRoot, component);
  }

  @Deprecated
  @p.f0_2
  public static WifiItemBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object component) {
    return (WifiItemBinding)ViewDataBinding.X(inflater, R.layout.item_wifi_list, null, false, component);
  }

  @p.f0_2
  public static WifiItemBinding inflate(@p.f0_2 LayoutInflater inflater) {
    // This overload and the ones below pass the value from l_2.i() as the component, so callers do
    // not have to supply one.
    return inflate(inflater, android.databinding.l_2.i());
  }


  @p.f0_2
  public static WifiItemBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.l_2.i());
  }

  @Deprecated
  public static WifiItemBinding bind(@p.f0_2 View view, @p.g0_2 Object component) {
    // The same cast rule applies: the view must come from R.layout.item_wifi_list.
    return (WifiItemBinding)ViewDataBinding.n(component, view, R.layout.item_wifi_list);
  }

  public static WifiItemBinding bind(@p.f0_2 View view) {
    return bind(view, android.databinding.l_2.i());
  }
}
