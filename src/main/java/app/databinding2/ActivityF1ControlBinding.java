package app.databinding2;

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
 * Abstract binding for activity_f1_control. It exposes that layout's views and nested bindings;
 * the concrete subclass supplies them in the constructor order below and implements setViewModel.
 */
public abstract class ActivityF1ControlBinding
  extends ViewDataBinding
{
  /**
   * Null until setViewModel runs.
   */
  @android.databinding.Bindable
  public F1ControlViewModel viewModel;
  @p.f0_2
  public final CameraLinearLayout cameraLayout;
  @p.f0_2
  public final LinearLayout bottomContainer;
  @p.f0_2
  public final AutoFitTextureView textureView;
  @p.f0_2
  public final CardView cardView;
  @p.f0_2
  public final SurfaceView surfaceView;
  /**
   * topBar, bottomBar and sidePanel are bindings of included layouts, not plain views, each with
   * its own variables and pending state.
   */
  @p.f0_2
  public final ControlOperationBinding topBar;
  @p.f0_2
  public final ViewControlRockerBinding bottomBar;
  @p.f0_2
  public final ImageView iconView;
  @p.f0_2
  public final DrawerLayout drawerLayout;
  @p.f0_2
  public final RelativeLayout leftPanel;
  @p.f0_2
  public final RelativeLayout rightPanel;
  @p.f0_2
  public final PercentRelativeLayout overlayLayout;
  @p.f0_2
  public final ShootingButtonPlus shootingButton;
  @p.f0_2
  public final SlidingTabLayout topTabs;
  @p.f0_2
  public final SlidingTabLayout bottomTabs;
  @p.f0_2
  public final ControlTitleBinding sidePanel;
  @p.f0_2
  public final NoScrollViewPager firstPager;
  @p.f0_2
  public final NoScrollViewPager secondPager;
  
  /**
   * Arguments are assigned to fields by position. The subclass's super call must pass views in
   * exactly this order. Several share a type (two tab layouts, two pagers, two relative panels),
   * so a swap would still compile.
   */
  public ActivityF1ControlBinding(Object bindingComponent, View root, int localFieldCount, CameraLinearLayout cameraLayout, LinearLayout bottomContainer, AutoFitTextureView textureView, CardView cardView, SurfaceView surfaceView, ControlOperationBinding topBar, ViewControlRockerBinding bottomBar, ImageView iconView, DrawerLayout drawerLayout, RelativeLayout leftPanel, RelativeLayout rightPanel, PercentRelativeLayout overlayLayout, ShootingButtonPlus shootingButton, SlidingTabLayout topTabs, SlidingTabLayout bottomTabs, ControlTitleBinding sidePanel, NoScrollViewPager firstPager, NoScrollViewPager secondPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.cameraLayout = cameraLayout;
    this.bottomContainer = bottomContainer;
    this.textureView = textureView;
    this.cardView = cardView;
    this.surfaceView = surfaceView;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.iconView = iconView;
    this.drawerLayout = drawerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.overlayLayout = overlayLayout;
    this.shootingButton = shootingButton;
    this.topTabs = topTabs;
    this.bottomTabs = bottomTabs;
    this.sidePanel = sidePanel;
    this.firstPager = firstPager;
    this.secondPager = secondPager;
  }
  
  public static ActivityF1ControlBinding bind(@p.f0_2 View view)
  {
    // Uses the app-wide default component; the deprecated overload takes one explicitly.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityF1ControlBinding bindWithComponent(@p.f0_2 View view, @p.g0_2 Object bindingComponent)
  {
    return (ActivityF1ControlBinding)ViewDataBinding.bind(bindingComponent, view, com.evmedor.seltalio.R.layout.activity_f1_control);
  }
  
  @p.f0_2
  public static ActivityF1ControlBinding inflate(@p.f0_2 LayoutInflater inflater)
  {
    // Inflates with no parent, so the root is left detached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @p.f0_2
  public static ActivityF1ControlBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @p.f0_2
  public static ActivityF1ControlBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object bindingComponent)
  {
    return (ActivityF1ControlBinding)ViewDataBinding.inflateInternal(inflater, com.evmedor.seltalio.R.layout.activity_f1_control, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @p.f0_2
  public static ActivityF1ControlBinding inflateWithComponent(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object bindingComponent)
  {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent.
    return (ActivityF1ControlBinding)ViewDataBinding.inflateInternal(inflater, com.evmedor.seltalio.R.layout.activity_f1_control, null, false, bindingComponent);
  }
  
  @p.g0_2
  public F1ControlViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@p.g0_2 F1ControlViewModel viewModel);
}
