/*
 * Gives typed access to the fragment_galleryl layout, which holds a LinearLayout container and a
 * RecyclerView, and to the GralleryViewModel it shows. The static bind and inflate helpers all end
 * in ViewDataBinding.bind or DataBindingUtil.inflate with that layout id and cast the result,
 * using the default DataBindingComponent when none is given. The view model lives in a field read
 * by getViewModel, and storing it is left to the concrete subclass through setViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.data.grallery.viewmodel.GralleryViewModel;

public abstract class FragmentGalleryBinding
  extends ViewDataBinding
{
  @android.databinding.Bindable
  public GralleryViewModel viewModel;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerView recyclerView;
  
  /**
   * localFieldCount goes to ViewDataBinding as the number of observable slots; both views are
   * stored once and never reassigned.
   */
  public FragmentGalleryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView recyclerView)
  {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }
  
  public static FragmentGalleryBinding bind(@NonNull View view)
  {
    return bindWithComponent(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentGalleryBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The cast depends on the view coming from fragment_galleryl, because the layout id decides
    // which binding class is built.
    return (FragmentGalleryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_galleryl);
  }
  
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflateWithComponent(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (FragmentGalleryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_galleryl, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return (FragmentGalleryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_galleryl, null, false, bindingComponent);
  }
  
  @Nullable
  public GralleryViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable GralleryViewModel viewModel);
}
