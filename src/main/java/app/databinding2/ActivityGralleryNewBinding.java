/*
 * Gives typed access to ten views of the activity_grallery_new layout and to the GralleryViewModel
 * bound to it. The views are a RecyclerView, a TabLayout, two TextViews, two ImageViews and four
 * LinearLayouts. The overloads without a component pass DataBindingUtil's default component on to
 * the overloads that take one, which inflate or bind the layout by its id and cast the result.
 * Views are assigned once in the constructor; the model is set through the subclass's setViewModel
 * and read with getViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.grallery.viewmodel.GralleryViewModel;

public abstract class ActivityGralleryNewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView mBack;
  @NonNull
  public final LinearLayout mBottomLayout;
  @NonNull
  public final TextView mBottomText;
  @NonNull
  public final LinearLayout mEmptyLayout;
  @NonNull
  public final ImageView mDeleteImage;
  @NonNull
  public final LinearLayout mLinearLayout2;
  @NonNull
  public final LinearLayout mLinearLayout3;
  @NonNull
  public final RecyclerView mRecyclerView;
  @NonNull
  public final TabLayout mTabLayout;
  @NonNull
  public final TextView mTitleText;
  @Bindable
  public GralleryViewModel mViewModel;

  /**
   * Each view argument lands in the final field of the same name; _localFieldCount sets how many
   * observable slots ViewDataBinding reserves.
   */
  public ActivityGralleryNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView mBack, LinearLayout mBottomLayout, TextView mBottomText,
      LinearLayout mEmptyLayout, ImageView mDeleteImage, LinearLayout mLinearLayout2,
      LinearLayout mLinearLayout3, RecyclerView mRecyclerView, TabLayout mTabLayout,
      TextView mTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBack = mBack;
    this.mBottomLayout = mBottomLayout;
    this.mBottomText = mBottomText;
    this.mEmptyLayout = mEmptyLayout;
    this.mDeleteImage = mDeleteImage;
    this.mLinearLayout2 = mLinearLayout2;
    this.mLinearLayout3 = mLinearLayout3;
    this.mRecyclerView = mRecyclerView;
    this.mTabLayout = mTabLayout;
    this.mTitleText = mTitleText;
  }

  @Nullable
  public GralleryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GralleryViewModel viewModel);

  @NonNull
  public static ActivityGralleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGralleryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_grallery_new instead of inflating a new one.
   */
  public static ActivityGralleryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGralleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters and may be null.
    return (ActivityGralleryNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_grallery_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGralleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must
    // attach the returned root itself.
    return (ActivityGralleryNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_grallery_new, null, false, component);
  }

  @Deprecated
  public static ActivityGralleryNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityGralleryNewBinding)ViewDataBinding.bind(component, view, R.layout.activity_grallery_new);
  }
}
