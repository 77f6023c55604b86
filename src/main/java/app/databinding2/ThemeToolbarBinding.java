/*
 * Binds a ThemeViewModel to a theme screen whose layout includes a toolbar bound through its own
 * IncludeTitleBinding. mapBindings collects eight slots, with the toolbar include at index 5 and
 * the two image views found by id at 6 and 7. A new view model marks 0x4, a nightMode change marks
 * 0x2 and invalidateAll marks 0x8. executeBindings clears these under the lock, passes the toolbar
 * model and two click commands on, resizes the title and subtitle, and then runs the toolbar
 * binding's own pending work.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.more.viewmodel.ThemeViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

public class ThemeToolbarBinding extends ActivityThemeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final PercentLinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    public long dirtyFlags;

    static {
        // The include is placed under the view at index 0, and its binding occupies slot 5 of the
        // eight.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{ "layout_toolbar" }, new int[]{
                5
        }, new int[]{
                R.layout.layout_toolbar
        });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_light, 6);
        VIEWS_WITH_IDS.put(R.id.iv_dark, 7);
    }

    public ThemeToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    public ThemeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are registered, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2, (IncludeTitleBinding) bindings[5] // toolbar
                , (ImageView) bindings[7] // iv_dark
                , (ImageView) bindings[6] // iv_light
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]);
        this.dirtyFlags = -1L;
        // Makes the included toolbar binding a child of this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar binding also counts, because executeBindings runs
        // it.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks in executeBindings contain 0x8, so the next pass re-reads everything; the
            // toolbar is invalidated too, so its views refresh in the same pass.
            this.dirtyFlags = 8L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the included toolbar binding and slot 1 is the nightMode observable.
                return onChangeToolbar((IncludeTitleBinding) object, fieldId);
            case 1:
                return onChangeModelOn((ObservableField<Boolean>) object, fieldId);
        }

        return false;
    }

    @Override
    public void setViewModel(@Nullable ThemeViewModel model) {
        this.viewModel = model;

        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }

        // Id 3 matches the one setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeToolbar(IncludeTitleBinding toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onChangeModelOn(ObservableField<Boolean> modelOn, int fieldId) {
        // Only a whole-observable change (fieldId 0) marks the bit.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass sets bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ThemeViewModel model = viewModel;

        ToolbarViewModel modelToolbarModel = null;

        GuardedAction modelDarkClick = null;
        GuardedAction modelLightClick = null;

        int modelDialogCreatedIntDimenResource = 0;

        if ((dirtyFlags & 0xeL) != 0) {
            // The toolbar model and the commands are plain fields, re-read only for a new model
            // (0x4) or a full rebind (0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    modelToolbarModel = model.self;
                    modelDarkClick = model.darkModeCommand;
                    modelLightClick = model.lightModeCommand;
                }
            }

            // Registered on every pass that matches 0xe, so slot 1 tracks the current model's
            // nightMode; a nightMode change (0x2) reapplies only the text sizes.
            final ObservableField<Boolean> modelOn = (model != null) ? model.nightMode : null;
            this.updateRegistration(1, modelOn);
            boolean modelOnBoolean = ViewDataBinding.safeUnbox((modelOn != null) ? modelOn.get() : null);

            if (model != null) {
                // The size comes from getDimensionPxPadded with nightMode and the 16sp dimension;
                // it stays 0 when there is no model.
                modelDialogCreatedIntDimenResource = model.getDimensionPxPadded(modelOnBoolean, R.dimen.dimen_16sp);
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // A null model passes a null toolbar model and null commands.
            this.toolbarBinding.setModel(modelToolbarModel);
            ViewBindingAdapters.setOnClickCommand(this.leftContainer, modelDarkClick, false);
            ViewBindingAdapters.setOnClickCommand(this.rightContainer, modelLightClick, false);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setTextSize(this.tvTitle, modelDialogCreatedIntDimenResource);
            TextViewBindingAdapter.setTextSize(this.tvSubtitle, modelDialogCreatedIntDimenResource);
        }

        // Runs after setModel above, so the new toolbar model appears in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = false;

        // Any id other than 3 is ignored and returns false.
        if (3 == variableId) {
            setViewModel((ThemeViewModel) variable);
            result = true;
        }

        return result;
    }

}
