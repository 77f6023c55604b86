/*
 * Binds a web view screen to a WebViewViewModel: the root layout holds an included toolbar layout
 * and a progress web view, and each pass of executeBindings hands the model's self value to the
 * toolbar binding and loads the model's pageUrl into the web view. Setting the model sets bit 0x4,
 * a pageUrl change sets 0x2, and invalidateAll sets 0x8; the included toolbar binding is
 * invalidated, checked and executed together with this one.
 */
package app.databinding2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.more.viewmodel.WebViewViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;
import com.evmedor.seltalio.view.progressWebview.ProgressWebview;

import app.binding.webview.WebViewBindings;

@SuppressWarnings({"unchecked","deprecation"})
public class WebViewBindingImpl extends WebViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at index 0 includes layout_toolbar, whose binding is
        // placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final PercentLinearLayout mainLayout;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local slots: 0 for the toolbar binding and 1 for pageUrl; binding index 1 is the web
        // view and index 0 the root layout.
        super(bindingComponent, root, 2
            , (IncludeTitleBinding) bindings[2]
            , (ProgressWebview) bindings[1]
            );
        // Links the included toolbar binding to this one as its container before any pass runs.
        setContainedBinding(this.toolbar);
        this.mainLayout = (PercentLinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so its own views are rebuilt when executeBindingsOn runs
        // it at the end of the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because this binding's pass is what
        // executes it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 3 is the binding id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeTitleBinding) object, fieldId);
            case 1 :
                return onChangePageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeTitleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePageUrl(ObservableField<String> PageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPageUrlGet = null;
        com.evmedor.seltalio.base.ToolbarViewModel viewModelMToolbarViewModel = null;
        com.evmedor.seltalio.ui.more.viewmodel.WebViewViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPageUrl = null;

        // 0xe is pageUrl, model and invalidate-all; 0xc leaves out pageUrl. Example: only pageUrl
        // changes (0x2), so the URL is reread and reloaded, while 0x2 & 0xc is 0 and the toolbar
        // model is not reset.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mToolbarViewModel
                    viewModelMToolbarViewModel = viewModel.self;
                }
            }
                if (viewModel != null) {
                    // read viewModel.pageUrl
                    viewModelPageUrl = viewModel.pageUrl;
                }
                // Registers slot 1 on the current pageUrl, or clears it when the model is null, so
                // onChangePageUrl hears later changes of the right observable.
                updateRegistration(1, viewModelPageUrl);


                if (viewModelPageUrl != null) {
                    // read viewModel.pageUrl.get()
                    viewModelPageUrlGet = viewModelPageUrl.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setModel(viewModelMToolbarViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            WebViewBindings.loadUrl(this.webView, viewModelPageUrlGet);
        }
        // Runs on every pass, even with no bit set here, so the toolbar's own pending changes,
        // including the model just set, are applied right after the parent's.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.pageUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
