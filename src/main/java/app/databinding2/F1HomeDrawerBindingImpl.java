/*
 * Binds a drawer menu to an F1HomeDrawerViewModel. Eight clickable rows and the root each get a
 * GuardedAction command, and the header and seven item labels get a text size worked out from the
 * home view model's nightMode. The root's visibility follows drawerVisibility, and titleText's
 * visibility follows badgeVisibility. Three observables are tracked as local fields, and each sets
 * its own dirty bit when it fires; setViewModel and invalidateAll set higher bits. executeBindings
 * snapshots and clears the bits, reads only the values whose masks match, then applies only the
 * matching groups of view updates.
 */
package app.databinding2;

import app.guard.GuardedAction;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.adapters.TextViewBindingAdapter;
import app.binding.view.ViewBindingAdapters;
import com.evmedor.seltalio.R;

public class F1HomeDrawerBindingImpl extends F1HomeDrawerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // lv2 has an id but no binding expressions. mapBindings puts it in slot 18, which the
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.lv2, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout item1Layout;
    @NonNull
    public final android.widget.TextView item1Text;
    @NonNull
    public final android.widget.LinearLayout item2Layout;
    @NonNull
    public final android.widget.TextView item2Text;
    @NonNull
    public final android.widget.LinearLayout item3Layout;
    @NonNull
    public final android.widget.TextView item3Text;
    @NonNull
    public final android.widget.LinearLayout item4Layout;
    @NonNull
    public final android.widget.TextView item4Text;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.LinearLayout item5Layout;
    @NonNull
    public final android.widget.TextView item5Text;
    @NonNull
    public final android.widget.LinearLayout item6Layout;
    @NonNull
    public final android.widget.TextView item6Text;
    @NonNull
    public final android.widget.LinearLayout item7Layout;
    @NonNull
    public final android.widget.TextView item7Text;
    @NonNull
    public final android.widget.LinearLayout item8Layout;

    // Setters

    @Override
    public void setViewModel(@Nullable com.evmedor.seltalio.ui.viewmodel.F1HomeDrawerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model. Every mask in executeBindings includes it, so all
            // values are refreshed from the new object.
            mDirtyFlags |= 0x8L;
        }
        // 3 is the variable id that setVariable also accepts for this view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Constructor
    public F1HomeDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: 0 is the root RelativeLayout, 1 to 17 are the bound rows and labels,
        // and 18 is the lv2 layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public F1HomeDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked: 0 drawerVisibility, 1 nightMode and 2 badgeVisibility,
        // matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[11]
            );
        // initialize components
        this.root.setTag(null);
        // Slot order does not follow the field names: item1Text is slot 10, headerText slot 2 and
        // titleText slot 11. These indices must stay matched to what mapBindings produces.
        this.item1Layout = ((android.widget.LinearLayout) bindings[1]);
        this.item1Layout.setTag(null);
        this.item1Text = ((android.widget.TextView) bindings[10]);
        this.item1Text.setTag(null);
        this.item2Layout = ((android.widget.LinearLayout) bindings[12]);
        this.item2Layout.setTag(null);
        this.item2Text = ((android.widget.TextView) bindings[13]);
        this.item2Text.setTag(null);
        this.item3Layout = ((android.widget.LinearLayout) bindings[14]);
        this.item3Layout.setTag(null);
        this.item3Text = ((android.widget.TextView) bindings[15]);
        this.item3Text.setTag(null);
        this.item4Layout = ((android.widget.LinearLayout) bindings[16]);
        this.item4Layout.setTag(null);
        this.item4Text = ((android.widget.TextView) bindings[17]);
        this.item4Text.setTag(null);
        this.headerText = ((android.widget.TextView) bindings[2]);
        this.headerText.setTag(null);
        this.item5Layout = ((android.widget.LinearLayout) bindings[3]);
        this.item5Layout.setTag(null);
        this.item5Text = ((android.widget.TextView) bindings[4]);
        this.item5Text.setTag(null);
        this.item6Layout = ((android.widget.LinearLayout) bindings[5]);
        this.item6Layout.setTag(null);
        this.item6Text = ((android.widget.TextView) bindings[6]);
        this.item6Text.setTag(null);
        this.item7Layout = ((android.widget.LinearLayout) bindings[7]);
        this.item7Layout.setTag(null);
        this.item7Text = ((android.widget.TextView) bindings[8]);
        this.item7Text.setTag(null);
        this.item8Layout = ((android.widget.LinearLayout) bindings[9]);
        this.item8Layout.setTag(null);
        // titleText was set by the superclass from slot 11, and its tag is cleared like every
        // other bound view's.
        this.titleText.setTag(null);
        // initialize
        setRootTag(root);
        // Sets the flags to 0x10 alone, replacing the all-ones initializer. 0x10 matches every
        // mask, so the first pass takes every branch of executeBindings.
        invalidateAll();
    }

    // Property Invalidation
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-invalidation bit, and it is included in every mask in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.evmedor.seltalio.ui.viewmodel.F1HomeDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. An unknown index returns false
        // and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelState((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelFlag((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCount((android.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelState(android.databinding.ObservableInt ModelState, int fieldId) {
        // Bit 0x1 reaches only the 0x1b read of the inner view model and the 0x19 group, which
        // re-reads drawerVisibility and sets the root's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelFlag(android.databinding.ObservableField<Boolean> ModelFlag, int fieldId) {
        // Bit 0x2 for nightMode reaches only the 0x1b read of the inner view model and the 0x1a
        // text-size group.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCount(android.databinding.ObservableField<Integer> ModelCount, int fieldId) {
        // Bit 0x4 for badgeVisibility reaches only the 0x1c group, which re-reads it and sets
        // titleText's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits. Its listener then requests another rebind, so the change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at its type's default. A null view model, inner view model or
        // observable therefore leaves 0, false or null to be applied, and 0 equals View.VISIBLE.
        int ViewModelViewModelDrawerVisibilityGetInt0 = 0;
        int ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0 = 0;
        app.guard.GuardedAction ViewModelCloseDrawerCommand = null;
        app.guard.GuardedAction ViewModelOtherCommand = null;
        int ViewModelBadgeVisibilityGetInt0 = 0;
        app.guard.GuardedAction ViewModelOfficialSiteCommand = null;
        com.evmedor.seltalio.ui.viewmodel.F1HomeViewModel ViewModelViewModel = null;
        boolean ViewModelGetNightModeR_dimen_15spBoolean0 = false;
        app.guard.GuardedAction ViewModelFaqCommand = null;
        app.guard.GuardedAction ViewModelThemeCommand = null;
        android.databinding.ObservableInt ViewModelViewModelDrawerVisibility = null;
        android.databinding.ObservableField<Boolean> ViewModelViewModelNightMode = null;
        android.databinding.ObservableField<Integer> ViewModelBadgeVisibility = null;
        app.guard.GuardedAction ViewModelFeedbackCommand = null;
        app.guard.GuardedAction ViewModelUpgradeCommand = null;
        app.guard.GuardedAction ViewModelCourseCommand = null;
        app.guard.GuardedAction ViewModelCareModelCommand = null;
        com.evmedor.seltalio.ui.viewmodel.F1HomeDrawerViewModel ViewModel = this.viewModel;

        // 0x1f is the union of all five bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b = 0x10|0x8|0x2|0x1. The inner view model is needed by both the drawerVisibility
            // and nightMode groups, so it is read when any of those bits is set.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.viewModel
                        ViewModelViewModel = ViewModel.viewModel;
                    }
            }
            // 0x18 = 0x10|0x8. Commands are plain fields, not observables, so they are re-read
            // only on a new view model or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.otherCommand
                        ViewModelOtherCommand = ViewModel.otherCommand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.officialSiteCommand
                        ViewModelOfficialSiteCommand = ViewModel.officialSiteCommand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.themeCommand
                        ViewModelThemeCommand = ViewModel.themeCommand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.faqCommand
                        ViewModelFaqCommand = ViewModel.faqCommand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.upgradeCommand
                        ViewModelUpgradeCommand = ViewModel.upgradeCommand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.courseCommand
                        ViewModelCourseCommand = ViewModel.courseCommand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.feedbackCommand
                        ViewModelFeedbackCommand = ViewModel.feedbackCommand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.closeDrawerCommand
                        ViewModelCloseDrawerCommand = ViewModel.closeDrawerCommand;
                    }
                    if (ViewModel != null) {
                        // read ViewModel.careModelCommand
                        ViewModelCareModelCommand = ViewModel.careModelCommand;
                    }
            }
            // Runs for a full invalidation, a new view model or a drawerVisibility change
            // (0x10|0x8|0x1). The inner view model was already read above, because 0x1b includes
            // these bits.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (ViewModelViewModel != null) {
                        // read ViewModel.viewModel.drawerVisibility
                        ViewModelViewModelDrawerVisibility = ViewModelViewModel.drawerVisibility;
                    }
                // Registering index 0 with the current observable unhooks the previous one; a null
                // value leaves nothing observed.
                updateRegistration(0, ViewModelViewModelDrawerVisibility);


                if (ViewModelViewModelDrawerVisibility != null) {
                    // read ViewModel.viewModel.drawerVisibility.get()
                    ViewModelViewModelDrawerVisibilityGetInt0 = ViewModelViewModelDrawerVisibility.get();
                }
            }
            // 0x1c = 0x10|0x8|0x4. badgeVisibility is read straight from ViewModel, not from the
            // inner view model.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (ViewModel != null) {
                        // read ViewModel.badgeVisibility
                        ViewModelBadgeVisibility = ViewModel.badgeVisibility;
                    }
                // Index 2 tracks badgeVisibility. Afterwards, safeUnbox turns a null observable or
                // a null Integer into 0.
                updateRegistration(2, ViewModelBadgeVisibility);


                // read ViewModel.badgeVisibility.get()
                ViewModelBadgeVisibilityGetInt0 = ViewDataBinding.safeUnbox(ViewModelBadgeVisibility != null ? ViewModelBadgeVisibility.get() : null);
            }
            // 0x1a = 0x10|0x8|0x2. The unboxed nightMode value, false when missing, is passed to
            // ViewModel.getDimensionPx together with the dimen_15sp resource id.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (ViewModelViewModel != null) {
                        // read ViewModel.viewModel.nightMode
                        ViewModelViewModelNightMode = ViewModelViewModel.nightMode;
                    }
                updateRegistration(1, ViewModelViewModelNightMode);


                // read ViewModel.viewModel.nightMode.get()
                ViewModelGetNightModeR_dimen_15spBoolean0 = ViewDataBinding.safeUnbox(ViewModelViewModelNightMode != null ? ViewModelViewModelNightMode.get() : null);
                // Example: nightMode fires and the flags are 0x2, so only the inner view model
                // read and this group run. The commands, root visibility and badge stay as they
                // were, while the size is recomputed. If ViewModel is null, the size stays 0.
                if (ViewModel != null) {
                    // read ViewModel.getDimensionPx(nightMode, @dimen/dimen_15sp)
                    ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0 = ViewModel.getDimensionPx(ViewModelGetNightModeR_dimen_15spBoolean0, R.dimen.dimen_15sp);
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x19L) != 0) {

            // The drawer (the whole root) shows while the home view model's drawerVisibility says so.
            this.root.setVisibility(ViewModelViewModelDrawerVisibilityGetInt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // All nine click bindings pass false as the third argument. Each row, and the root
            // itself, gets its own command.
            ViewBindingAdapters.setOnClickCommand(this.item1Layout, ViewModelOfficialSiteCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.item2Layout, ViewModelCareModelCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.item3Layout, ViewModelThemeCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.item4Layout, ViewModelOtherCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.item5Layout, ViewModelCourseCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.item6Layout, ViewModelFaqCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.item7Layout, ViewModelFeedbackCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.item8Layout, ViewModelUpgradeCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.root, ViewModelCloseDrawerCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same size value goes to headerText and item1Text through item7Text, and
            // TextViewBindingAdapter.setTextSize applies it as a pixel size.
            TextViewBindingAdapter.setTextSize(this.headerText, ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0);
            TextViewBindingAdapter.setTextSize(this.item1Text, ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0);
            TextViewBindingAdapter.setTextSize(this.item2Text, ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0);
            TextViewBindingAdapter.setTextSize(this.item3Text, ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0);
            TextViewBindingAdapter.setTextSize(this.item4Text, ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0);
            TextViewBindingAdapter.setTextSize(this.item5Text, ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0);
            TextViewBindingAdapter.setTextSize(this.item6Text, ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0);
            TextViewBindingAdapter.setTextSize(this.item7Text, ViewModelGetDimensionPxViewModelViewModelNightModeGetR_dimen_15spBooleanInt0);
        }
        // 0x1c = 0x10|0x8|0x4, the same mask that read badgeVisibility above.
        if ((dirtyFlags & 0x1cL) != 0) {

            // titleText (the upgrade item's mark) follows badgeVisibility.
            this.titleText.setVisibility(ViewModelBadgeVisibilityGetInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
