package app.databinding2;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.grallery.viewmodel.GralleryViewModel;

/**
 * Abstract binding for fragment_galleryl. It holds that layout's container and list views and a
 * gallery view model set through setViewModel.
 */
public abstract class FragmentGalleryBinding
  extends ViewDataBinding
{
  /**
   * Null until setViewModel runs.
   */
  @android.databinding.Bindable
  public GralleryViewModel viewModel;
  @p.f0_2
  public final LinearLayout container;
  @p.f0_2
  public final RecyclerView recyclerView;
  
  /**
   * localFieldCount is the number of observable slots the concrete subclass registers.
   */
  public FragmentGalleryBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView recyclerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }
  
  public static FragmentGalleryBinding bind(@p.f0_2 View view)
  {
    // Uses the app-wide default component; the deprecated overload takes one explicitly.
    return bindWithComponent(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentGalleryBinding bindWithComponent(@p.f0_2 View view, @p.g0_2 Object bindingComponent)
  {
    return (FragmentGalleryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_galleryl);
  }
  
  @p.f0_2
  public static FragmentGalleryBinding inflate(@p.f0_2 LayoutInflater inflater)
  {
    // Inflates with no parent, so the root is left detached.
    return inflateWithComponent(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @p.f0_2
  public static FragmentGalleryBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @p.f0_2
  public static FragmentGalleryBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object bindingComponent)
  {
    return (FragmentGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_galleryl, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @p.f0_2
  public static FragmentGalleryBinding inflateWithComponent(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object bindingComponent)
  {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent.
    return (FragmentGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_galleryl, null, false, bindingComponent);
  }
  
  @p.g0_2
  public GralleryViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@p.g0_2 GralleryViewModel viewModel);
}
