package app.databinding2;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.SelectModelViewModel;

/**
 * Abstract binding for activity_select_model. A subclass implements setViewModel, and the static
 * factories return it through a cast.
 */
public abstract class SelectModelBinding
  extends ViewDataBinding
{
  /**
   * Null until setViewModel runs.
   */
  @android.databinding.Bindable
  public SelectModelViewModel viewModel;
  /**
   * Binding of the included toolbar layout, fixed at construction.
   */
  @p.f0_2
  public final LayoutToolbarBinding toolbar;
  
  public SelectModelBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding toolbar)
  {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
  }
  
  public static SelectModelBinding bind(@p.f0_2 View view)
  {
    // Uses the app-wide default component; the deprecated overload takes one explicitly.
    return bindWithComponent(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static SelectModelBinding bindWithComponent(@p.f0_2 View view, @p.g0_2 Object bindingComponent)
  {
    return (SelectModelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_select_model);
  }
  
  @p.f0_2
  public static SelectModelBinding inflate(@p.f0_2 LayoutInflater inflater)
  {
    // Inflates with no parent, so the root is left detached.
    return inflateWithComponent(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @p.f0_2
  public static SelectModelBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @p.f0_2
  public static SelectModelBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object bindingComponent)
  {
    return (SelectModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_model, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @p.f0_2
  public static SelectModelBinding inflateWithComponent(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object bindingComponent)
  {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent.
    return (SelectModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_model, null, false, bindingComponent);
  }
  
  @p.g0_2
  public SelectModelViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@p.g0_2 SelectModelViewModel viewModel);
}
