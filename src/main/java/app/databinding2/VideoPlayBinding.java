/*
 * Binds a video screen, made of a StandardGSYVideoPlayer and an included layout_toolbar binding,
 * to a VideoPlayViewModel. Its only binding work is to take the view model's self field, hand it
 * to the toolbar binding's setModel and then run the toolbar's own pending bindings. invalidateAll
 * and hasPendingBindings reach into the toolbar binding too, so the pair is refreshed and reported
 * as one unit.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayBinding extends PlayVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes layout_toolbar into slot 1. The three-slot array also holds the
        // gsyplayer view in slot 2, an id-only view with no expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gsyplayer, 2);
    }
    // views
    @NonNull
    public final com.evmedor.seltalio.view.percentlayout.PercentLinearLayout rootLayout;

    // Setters

    @Override
    public void setViewModel(@Nullable com.evmedor.seltalio.ui.more.viewmodel.VideoPlayViewModel ViewModel) {
        this.videoPlayViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Constructor
    public VideoPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public VideoPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (StandardGSYVideoPlayer) bindings[2]
            , (IncludeTitleBinding) bindings[1]
            );
        // initialize components
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = ((com.evmedor.seltalio.view.percentlayout.PercentLinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // initialize
        setRootTag(root);
        // Sets 0x4 and also invalidates the toolbar, so the first pass sets the toolbar's model
        // and runs its bindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the toolbar can have pending work of its own even when
        // this binding's flags are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.evmedor.seltalio.ui.more.viewmodel.VideoPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is set here, but executeBindings has no branch for it alone. A pass with only 0x1
     * just runs executeBindingsOn on the toolbar.
     */
    public final boolean onChangeIncludedToolbar(IncludeTitleBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        ToolbarViewModel ViewModel = this.videoPlayViewModel;
        com.evmedor.seltalio.base.ToolbarViewModel ToolbarIncludeViewModelSelf = null;

        // 0x6 = 0x4|0x2, a full invalidation or a new view model. A null view model passes null to
        // the toolbar's setModel.
        if ((dirtyFlags & 0x6L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.selfToolbar
                    ToolbarIncludeViewModelSelf = ViewModel.self;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarBinding.setModel(ToolbarIncludeViewModelSelf);
        }
        // Runs on every pass, after setModel, so the toolbar's own dirty bindings are applied in
        // the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
