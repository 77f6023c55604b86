/*
 * Wraps the fragment_basan_list layout. It holds the layout's PercentLinearLayout container and
 * its RecyclerView, plus a bindable BasanListViewModel whose setter a concrete subclass
 * implements. Callers get an instance either by inflating the layout through one of four inflate
 * overloads or by binding to a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the overloads that take one.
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

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.BasanListViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public abstract class BasanListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PercentLinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public BasanListViewModel viewModel;

  /**
   * The int tells ViewDataBinding how many observable fields the subclass will watch. The two
   * views are stored once here and never reassigned.
   */
  public BasanListFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PercentLinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BasanListViewModel viewModel);

  /**
   * Returns whatever was last stored in viewModel, or null if nothing has been stored.
   */
  @Nullable
  public BasanListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BasanListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasanListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the root element's layout attributes have no container to apply to, and
    // the view is not attached anywhere.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_basan_list, null, false, component);
  }

  @NonNull
  public static BasanListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasanListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters, and the
    // tree is not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_basan_list, root, attachToRoot, component);
  }

  public static BasanListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasanListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the view's binding belongs to a different layout
    // class.
    return (BasanListFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_basan_list);
  }
}
