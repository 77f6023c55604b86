/*
 * Abstract base for bindings of the activity_webview layout. It holds the bindable
 * WebViewViewModel, the included toolbar binding and a ProgressWebview. Its static bind and
 * inflate entry points resolve that layout through the data binding library and fall back to the
 * default component when none is given. Subclasses pass the two views in through the constructor
 * and implement setViewModel.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.WebViewViewModel;
import com.evmedor.seltalio.view.progressWebview.ProgressWebview;

public abstract class WebViewBinding extends ViewDataBinding {
    @Bindable
    public WebViewViewModel viewModel;
    @NonNull
    public final IncludeTitleBinding toolbar;
    @NonNull
    public final ProgressWebview webView;
    public WebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , IncludeTitleBinding toolbarBinding
            , ProgressWebview webView
    ) {
        super(bindingComponent, root, localFieldCount);
        // Stores the included toolbar binding and the web view handed in by the subclass. Both are
        // final, so they stay fixed for the life of this binding.
        this.toolbar = toolbarBinding;
        this.webView = webView;
    }

    public static WebViewBinding bind(@NonNull View view) {
        // Without a component argument, the default DataBindingComponent is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for the given view under activity_webview and casts it to this
        // type.
        return (WebViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_webview);
    }
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_webview into the given parent, attaching it only if attachToRoot is
        // true.
        return (WebViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must place the root view.
        return (WebViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }
    public abstract void setViewModel(
            @Nullable WebViewViewModel viewModel);

    public @Nullable
    WebViewViewModel getViewModel() {
        // This is null until a view model has been set.
        return viewModel;
    }
}
