/*
 * Gives typed access to the views of the activity_f1_control layout and to the F1ControlViewModel
 * it shows. Each static bind and inflate helper passes that layout id to ViewDataBinding.bind or
 * DataBindingUtil.inflate and casts the result, using the default DataBindingComponent when none
 * is given. The concrete binding built for the layout finds the views and hands them to the
 * constructor, which stores each one in a final field. The view model sits in a plain field read
 * by getViewModel, and assigning it is left to the subclass through setViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.live.AutoFitTextureView;
import com.evmedor.seltalio.view.live.CameraLinearLayout;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Every view field is final and set once in the constructor, so a binding stays tied to the view
 * tree it was created for.
 */
public abstract class ActivityF1ControlBinding
  extends ViewDataBinding
{
  /**
   * Null until a subclass stores a model through setViewModel; getViewModel returns it unchanged.
   */
  @android.databinding.Bindable
  public F1ControlViewModel viewModel;
  @NonNull
  public final CameraLinearLayout cameraLoadingView;
  @NonNull
  public final LinearLayout bottomContainer;
  @NonNull
  public final AutoFitTextureView textureView;
  @NonNull
  public final CardView previewView;
  @NonNull
  public final SurfaceView videoView;
  /**
   * A nested binding for an included layout rather than a plain view, so that layout's views and
   * variables are reached through it; bottomBar and sidePanel work the same way.
   */
  @NonNull
  public final ControlOperationBinding topBar;
  @NonNull
  public final ViewControlRockerBinding bottomBar;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final RelativeLayout leftPanel;
  @NonNull
  public final RelativeLayout rightPanel;
  @NonNull
  public final PercentRelativeLayout overlayLayout;
  @NonNull
  public final ShootingButtonPlus captureModeView;
  @NonNull
  public final SlidingTabLayout controlIndicator;
  @NonNull
  public final SlidingTabLayout settingIndicator;
  @NonNull
  public final ControlTitleBinding sidePanel;
  @NonNull
  public final NoScrollViewPager controlPager;
  @NonNull
  public final NoScrollViewPager settingPager;
  
  /**
   * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register. Several parameters are stored under other names: cardView becomes previewView,
   * shootingButton becomes captureModeView, topTabs and bottomTabs become controlIndicator and
   * settingIndicator, and firstPager and secondPager become controlPager and settingPager.
   */
  public ActivityF1ControlBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CameraLinearLayout cameraLayout, LinearLayout bottomContainer, AutoFitTextureView textureView, CardView cardView, SurfaceView surfaceView, ControlOperationBinding topBar, ViewControlRockerBinding bottomBar, ImageView iconView, DrawerLayout drawerLayout, RelativeLayout leftPanel, RelativeLayout rightPanel, PercentRelativeLayout overlayLayout, ShootingButtonPlus shootingButton, SlidingTabLayout topTabs, SlidingTabLayout bottomTabs, ControlTitleBinding sidePanel, NoScrollViewPager firstPager, NoScrollViewPager secondPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.cameraLoadingView = cameraLayout;
    this.bottomContainer = bottomContainer;
    this.textureView = textureView;
    this.previewView = cardView;
    this.videoView = surfaceView;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.iconView = iconView;
    this.drawerLayout = drawerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.overlayLayout = overlayLayout;
    this.captureModeView = shootingButton;
    this.controlIndicator = topTabs;
    this.settingIndicator = bottomTabs;
    this.sidePanel = sidePanel;
    this.controlPager = firstPager;
    this.settingPager = secondPager;
  }
  
  /**
   * Wraps an existing view tree of this layout, using whatever default component is set on
   * DataBindingUtil.
   */
  public static ActivityF1ControlBinding bind(@NonNull View view)
  {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityF1ControlBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The cast depends on the view coming from activity_f1_control, because the layout id decides
    // which binding class is built.
    return (ActivityF1ControlBinding)ViewDataBinding.bind(bindingComponent, view, com.evmedor.seltalio.R.layout.activity_f1_control);
  }
  
  /**
   * Same as inflating with no parent and attachToRoot false, so the caller adds the returned root
   * view itself.
   */
  @NonNull
  public static ActivityF1ControlBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * When attachToRoot is true the new tree is added to root; when it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityF1ControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ActivityF1ControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (ActivityF1ControlBinding)DataBindingUtil.inflate(inflater, com.evmedor.seltalio.R.layout.activity_f1_control, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static ActivityF1ControlBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    return (ActivityF1ControlBinding)DataBindingUtil.inflate(inflater, com.evmedor.seltalio.R.layout.activity_f1_control, null, false, bindingComponent);
  }
  
  @Nullable
  public F1ControlViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable F1ControlViewModel viewModel);
}
