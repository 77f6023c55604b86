/*
 * Declares the binding contract for the activity_faq layout: it holds the included title toolbar
 * binding, a progress bar, a progress web view and a bindable FAQ view model, and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_faq, and the
 * overloads without a component pass the default DataBindingComponent; the concrete subclass the
 * library returns supplies setViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.FAQViewModel;
import com.evmedor.seltalio.view.progressWebview.ProgressWebview;

public abstract class ActivityFaqBinding extends ViewDataBinding {
   @NonNull
   public final IncludeTitleBinding toolbar;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final ProgressWebview webView;
   @Bindable
   public FAQViewModel viewModel;

   /**
    * The three view references arrive already resolved from the inflated root, while
    * _localFieldCount sizes the base class's table of observable registrations.
    */
   public ActivityFaqBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding toolbar, ProgressBar progressBar, ProgressWebview webView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.progressBar = progressBar;
      this.webView = webView;
   }

   /**
    * Left abstract so the concrete binding can store the model and schedule a rebind; getViewModel
    * only returns the stored field.
    */
   public abstract void setViewModel(@Nullable FAQViewModel viewModel);

   @Nullable
   public FAQViewModel getViewModel() {
      return this.viewModel;
   }

   @NonNull
   public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      return (ActivityFaqBinding)DataBindingUtil.inflate(inflater, R.layout.activity_faq, root, attachToRoot, component);
   }

   @NonNull
   public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
      // A null parent with attachToRoot false returns the layout detached, for the caller to place
      // in a view hierarchy itself.
      return (ActivityFaqBinding)DataBindingUtil.inflate(inflater, R.layout.activity_faq, (ViewGroup)null, false, component);
   }

   public static ActivityFaqBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityFaqBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
      // Binds a view already inflated from activity_faq; the cast assumes the binding the library
      // finds for that layout is this type or a subclass.
      return (ActivityFaqBinding)ViewDataBinding.bind(component, view, R.layout.activity_faq);
   }
}
