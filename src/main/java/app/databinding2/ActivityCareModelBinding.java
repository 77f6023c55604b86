/*
 * Gives typed access to the views of the activity_care_model layout and to the CareModelViewModel
 * bound to it, plus static factories that create such a binding. The short inflate overloads and
 * the one-argument bind get the default DataBindingComponent from DataBindingUtil and pass it to
 * the overloads that take a component. Those overloads hand the layout id to
 * DataBindingUtil.inflate or ViewDataBinding.bind and cast the result. The view fields are set
 * once by a subclass constructor, while mViewModel is written through the subclass's setViewModel
 * and read back by getViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.CareModelViewModel;

public abstract class ActivityCareModelBinding extends ViewDataBinding {

  @NonNull
  public final IncludeTitleBinding mTitleBar;
  @NonNull
  public final ImageView mImageFirst;
  @NonNull
  public final ImageView mImageSecond;
  @NonNull
  public final LinearLayout mLayoutFirst;
  @NonNull
  public final LinearLayout mLayoutSecond;
  @Bindable
  public CareModelViewModel mViewModel;

  /**
   * A subclass passes in views it has already located; _localFieldCount tells ViewDataBinding how
   * many observable slots to reserve for change listeners.
   */
  public ActivityCareModelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBinding mTitleBar, ImageView mImageFirst, ImageView mImageSecond,
      LinearLayout mLayoutFirst, LinearLayout mLayoutSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleBar = mTitleBar;
    this.mImageFirst = mImageFirst;
    this.mImageSecond = mImageSecond;
    this.mLayoutFirst = mLayoutFirst;
    this.mLayoutSecond = mLayoutSecond;
  }

  @Nullable
  public CareModelViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CareModelViewModel viewModel);

  @NonNull
  public static ActivityCareModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ActivityCareModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCareModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCareModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCareModelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_care_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCareModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityCareModelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_care_model, null, false, component);
  }

  @Deprecated
  public static ActivityCareModelBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityCareModelBinding)ViewDataBinding.bind(component, view, R.layout.activity_care_model);
  }
}
