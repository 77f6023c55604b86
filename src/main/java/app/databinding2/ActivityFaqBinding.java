package app.databinding2;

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

/**
 * Holds the views of R.layout.activity_faq. A concrete subclass supplies setViewModel and the
 * rebinding logic, so this type is never created directly.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
   @p.f0_2
   public final LayoutToolbarBinding toolbar;
   @p.f0_2
   public final ProgressBar progressBar;
   @p.f0_2
   public final ProgressWebview webView;
   @Bindable
   public FAQViewModel viewModel;

   /**
    * The views arrive already resolved from the layout. The fields are final, so they stay fixed
    * for the life of the binding.
    */
   public ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding toolbar, ProgressBar progressBar, ProgressWebview webView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.progressBar = progressBar;
      this.webView = webView;
   }

   /**
    * Implementations store the model and schedule a rebind. A null model is accepted.
    */
   public abstract void setViewModel(@p.g0_2 FAQViewModel viewModel);

   @p.g0_2
   public FAQViewModel getViewModel() {
      return this.viewModel;
   }

   @p.f0_2
   public static ActivityFaqBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @p.f0_2
   public static ActivityFaqBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 ViewGroup root, boolean attachToRoot, @p.g0_2 Object component) {
      // This cast holds only if the binding class registered for activity_faq is this type or a
      // subclass of it.
      return (ActivityFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
   }

   @p.f0_2
   public static ActivityFaqBinding inflate(@p.f0_2 LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @p.f0_2
   public static ActivityFaqBinding inflate(@p.f0_2 LayoutInflater inflater, @p.g0_2 Object component) {
      // With a null parent, the root view is not attached and gets no layout params from a parent.
      return (ActivityFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq, (ViewGroup)null, false, component);
   }

   public static ActivityFaqBinding bind(@p.f0_2 View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityFaqBinding bind(@p.f0_2 View view, @p.g0_2 Object component) {
      // Binds a view that is already inflated. The view must come from activity_faq, or the cast
      // fails.
      return (ActivityFaqBinding)ViewDataBinding.bind(component, view, R.layout.activity_faq);
   }
}
