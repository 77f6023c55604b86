/*
 * Binds a FAQ screen: an included toolbar layout_toolbar as a nested IncludeTitleBinding, a
 * progress bar, and a web view driven by a FAQViewModel. Each change sets one dirty bit: 0x1 for
 * the toolbar slot, 0x2 for the URL observable, 0x4 for a new view model and 0x8 for
 * invalidateAll. Each such call only sets its bit and requests a rebind. executeBindings then
 * copies and clears the bits under the lock and re-registers the URL observable. It passes
 * ViewModel.self to the toolbar, loads the URL through WebViewBindings.loadUrl and finally flushes
 * the toolbar's own pending bindings.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.more.viewmodel.FAQViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;
import com.evmedor.seltalio.view.progressWebview.ProgressWebview;

import app.binding.webview.WebViewBindings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FaqBinding extends ActivityFaqBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final PercentLinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Places layout_toolbar inside slot 0 (the root), and its binding is stored in slot 2.
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        // The progress bar goes to slot 3; slot 1, the web view, has no entry in this id table.
        viewsWithIds.put(R.id.wb_progress, 3);
    }

    public FaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public FaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 goes to onChangeToolbarViewModel and slot 1 is the URL
        // observable registered in executeBindings.
        super(bindingComponent, root, 2
            , (IncludeTitleBinding) bindings[2]
            , (ProgressBar) bindings[3]
            , (ProgressWebview) bindings[1]
            );
        // Links the included toolbar binding to this one, so it runs as part of this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is inside both masks used in executeBindings (0xe and 0xc), so every
                // expression is recomputed.
                this.dirtyFlags = 8L;
        }
        // The included binding is invalidated as well, because hasPendingBindings also asks it.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration; returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeToolbarViewModel((IncludeTitleBinding) variable, fieldId);
        case 1 :
            return onChangeModelTitle((ObservableField<String>) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarViewModel(IncludeTitleBinding ToolbarViewModel, int fieldId) {
        // fieldId 0 means the whole object changed, not one named property.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is inside mask 0xe, so a change to the URL field reloads the web view.
     */
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FAQViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is inside both 0xe and 0xc, so a new view model refreshes the toolbar model
            // and the URL.
            dirtyFlags |= 0x4L;
        }
        // 3 is the same id that setVariable maps to the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String faqUrl = null;
        ToolbarViewModel ViewModelSelf = null;
        FAQViewModel ViewModel = this.viewModel;
        ObservableField<String> modelTitle = null;

        String modelTitleE = null;
        // 0xe covers the URL change, a new view model and a full invalidate. When only 0x1 is set,
        // neither block runs and only the toolbar flush at the end happens.
        if ((dirtyFlags & 0xeL) != 0) {


                if (ViewModel != null) {
                    modelTitle = ViewModel.faqUrl;
                }
                // Registering again, even with null, moves the listener off any observable from a
                // previous view model.
                updateRegistration(1, modelTitle);


                if (modelTitle != null) {
                    modelTitleE = modelTitle.get();
                }
                faqUrl = modelTitleE;
        }
        // 0xc covers only a new view model or a full invalidate; a URL change alone leaves the
        // toolbar model unchanged.
        if ((dirtyFlags & 0xcL) != 0) {



                if (ViewModel != null) {
                    ViewModelSelf = ViewModel.self;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setModel(ViewModelSelf);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // faqUrl stays null when there is no view model or no URL field.
            WebViewBindings.loadUrl(this.webView, faqUrl);
        }
        // Runs after setModel, so the toolbar binds the model it was just given.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 (the view model) is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((FAQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
