/*
 * Wraps the item_msg_list layout, which holds two ImageViews and a TextView label, plus a bindable
 * MgsItemViewModel whose setter a concrete subclass implements. Instances come either from the
 * inflate overloads, which create the layout, or from bind on a view already inflated from it. The
 * short overloads fill in DataBindingUtil's default component and delegate to the longer ones.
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
import com.evmedor.seltalio.ui.control.viewmodel.MgsItemViewModel;

public abstract class MsgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView label;

  @Bindable
  public MgsItemViewModel viewModel;

  /**
   * Sets up ViewDataBinding with the component, the root view and the observed field count, then
   * keeps the three views in final fields.
   */
  public MsgItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable MgsItemViewModel viewModel);

  @Nullable
  public MgsItemViewModel getViewModel() {
    // Returns whatever was last stored in viewModel, or null if nothing has been stored.
    return viewModel;
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with a null parent and without attaching, so the caller must place the item's root
    // view itself.
    return DataBindingUtil.inflate(inflater, R.layout.item_msg_list, null, false, component);
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters, and the
    // item is not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.item_msg_list, root, attachToRoot, component);
  }

  public static MsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the view's binding is for another layout.
    return (MsgItemBinding) ViewDataBinding.bind(component, view, R.layout.item_msg_list);
  }
}
