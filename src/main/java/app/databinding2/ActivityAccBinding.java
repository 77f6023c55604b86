/*
 * Declares the views and view-model slot of the activity_acc layout, with static factories that
 * inflate or bind that layout and return it as this binding type. Subclasses supply setViewModel
 * and fill the view fields through the constructor. The inflate and bind overloads without a
 * component forward to the deprecated ones with the default DataBindingComponent.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.AccViewModel;

public abstract class ActivityAccBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getViewModel; stays null until a subclass's setViewModel stores a model.
   */
  @Bindable
  public AccViewModel mViewModel;

  /**
   * Parameters come in a different order from the field declarations, so subclasses must pass the
   * views by position as listed here. _localFieldCount is the number of observable slots the base
   * class reserves.
   */
  public ActivityAccBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, View divider, ConstraintLayout rootLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AccViewModel viewModel);

  @Nullable
  public AccViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityAccBinding) DataBindingUtil.inflate(inflater, R.layout.activity_acc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivityAccBinding) DataBindingUtil.inflate(inflater, R.layout.activity_acc, null, false, component);
  }

  public static ActivityAccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAccBinding) ViewDataBinding.bind(component, view, R.layout.activity_acc);
  }
}
