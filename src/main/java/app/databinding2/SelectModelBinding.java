/*
 * Gives typed access to the activity_select_model layout, which holds an included toolbar binding,
 * and to the SelectModelViewModel it shows. The static bind and inflate helpers pass that layout
 * id to ViewDataBinding.bind or DataBindingUtil.inflate and cast the result, using the default
 * DataBindingComponent when none is given. getViewModel reads the stored field, and assigning it
 * is left to the concrete subclass through setViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.viewmodel.SelectModelViewModel;

public abstract class SelectModelBinding
  extends ViewDataBinding
{
  @android.databinding.Bindable
  public SelectModelViewModel viewModel;
  /**
   * A nested binding rather than a view, so the toolbar's views and variables are reached through
   * it.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;
  
  public SelectModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, IncludeTitleBinding toolbar)
  {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
  }
  
  public static SelectModelBinding bind(@NonNull View view)
  {
    return bindWithComponent(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static SelectModelBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // The cast depends on the view coming from activity_select_model, because the layout id
    // decides which binding class is built.
    return (SelectModelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_select_model);
  }
  
  @NonNull
  public static SelectModelBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflateWithComponent(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static SelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static SelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (SelectModelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_model, root, attachToRoot, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static SelectModelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Builds a tree with no parent, so the caller must attach the returned root view itself.
    return (SelectModelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_model, null, false, bindingComponent);
  }
  
  @Nullable
  public SelectModelViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable SelectModelViewModel viewModel);
}
