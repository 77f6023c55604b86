/*
 * Wraps the activity_connect_app layout. It holds the layout's included title binding and its root
 * RelativeLayout, and exposes a bindable AppConnectViewModel whose setter each concrete subclass
 * implements. The static inflate overloads create a binding by inflating the layout, and bind
 * attaches one to a view already inflated from it. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one.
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
import com.evmedor.seltalio.ui.viewmodel.AppConnectViewModel;

public abstract class ActivityConnectAppBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final RelativeLayout root;

  @Bindable
  public AppConnectViewModel viewModel;

  /**
   * Passes the binding component, the root view and the number of observed local fields to
   * ViewDataBinding. It then keeps the two views that the subclass resolved from the layout; both
   * fields are final and set once.
   */
  public ActivityConnectAppBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding toolbar, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.root = root;
  }

  /**
   * A concrete binding supplies the body; the annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable AppConnectViewModel viewModel);

  @Nullable
  public AppConnectViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityConnectAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_connect_app, null, false, component);
  }

  @NonNull
  public static ActivityConnectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root. Either way, the returned
    // binding wraps the layout's own root view.
    return DataBindingUtil.inflate(inflater, R.layout.activity_connect_app, root, attachToRoot, component);
  }

  public static ActivityConnectAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectAppBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ActivityConnectAppBinding) ViewDataBinding.bind(component, view, R.layout.activity_connect_app);
  }
}
