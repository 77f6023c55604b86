/*
 * Binds an F1ControlViewModel to the control screen layout: it captures the layout's views,
 * listens to the view model's observable fields, and pushes their values into click commands,
 * visibilities, drawables, text colours and text sizes. A change in an observable reaches
 * onFieldChange, which sets one bit per slot in mDirtyFlags; setViewModel and invalidateAll set
 * their own bits and request a rebind. executeBindings then takes and clears those bits and
 * re-reads only the fields whose bits are set. It adds further branch bits that decide which
 * drawables and colours to load, writes the results to the views, and finally runs the three
 * included layout bindings. mDirtyFlags is read and written under the object's own lock.
 */
package app.databinding2;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.guard.GuardedAction;
import app.binding.drawer.DrawerBindingAdapter;
import app.binding.view.ViewBindingAdapters;
import app.binding3.ViewPagerBindingAdapter;
import binding.ShootingButtonBindings;
import ui.binding.TabLayoutBindings;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlOperationViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlRockerViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlTitleViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.live.AutoFitTextureView;
import com.evmedor.seltalio.view.live.CameraLinearLayout;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Mirrored pairs of controls share one state: leftButton and rightLayout, leftAltLayout and
 * rightAltLayout, centerLayout and settingLayout, and retractLayout and retractAltLayout each
 * receive the same command, background, image and text colour. retractLayout and retractAltLayout
 * get opposite visibilities, so only one of that pair shows at a time.
 */
public class F1ControlBinding extends ActivityF1ControlBinding {

    /**
     * Describes the included layouts: for each parent slot it gives the include tag names, the
     * indexes in the bindings array where their bindings go, and the layout resources they are
     * inflated from.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 51 to match the bindings array that mapBindings fills in the first constructor;
        // indexes 0 to 50 are used.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // The title include sits under slot 0, the root layout, and its binding is stored at index
        // 41, which is later cast to ControlTitleBinding.
        sIncludes.setIncludes(0, new String[]{"view_control_title"},
                new int[]{41}, new int[]{R.layout.view_control_title});
        // Slot 2, the title layout, holds two includes; their bindings land at indexes 39 and 40,
        // the ControlOperationBinding and ViewControlRockerBinding handed to the superclass.
        sIncludes.setIncludes(2, new String[]{"view_control_operation", "view_control_rocker"},
                new int[]{39, 40}, new int[]{R.layout.view_control_operation, R.layout.view_control_rocker});
        // Views located by resource id rather than by binding marker; each id maps to its index in
        // the bindings array, 42 to 50, and the constructor here does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_surface, 42);
        sViewsWithIds.put(R.id.fish_surface_view, 43);
        sViewsWithIds.put(R.id.camera_parent_layout, 44);
        sViewsWithIds.put(R.id.camera_layout, 45);
        sViewsWithIds.put(R.id.card_view, 46);
        sViewsWithIds.put(R.id.camera_surfaceview, 47);
        sViewsWithIds.put(R.id.vp_setting, 48);
        sViewsWithIds.put(R.id.lv_3, 49);
        sViewsWithIds.put(R.id.lv_1, 50);
    }
    // views
    @NonNull
    public final PercentRelativeLayout rootLayout;
    @NonNull
    public final LinearLayout leftLayout;
    /**
     * Live control, paired with rightLayout: both run the start-video command and take the same
     * background, image and text colour, chosen by the record flag.
     */
    @NonNull
    public final LinearLayout leftButton;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final TextView leftText;
    /**
     * Paired with rightAltLayout; both run the mode-one toggle and show the basan image set chosen
     * by modeOneState.
     */
    @NonNull
    public final LinearLayout leftAltLayout;
    @NonNull
    public final ImageView leftAltImage;
    @NonNull
    public final TextView leftAltText;
    /**
     * Paired with settingLayout; both run the mode-two toggle and show the setting image set
     * chosen by modeTwoState.
     */
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout openLayout;
    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final LinearLayout rightAltLayout;
    @NonNull
    public final ImageView rightAltImage;
    @NonNull
    public final TextView rightAltText;
    @NonNull
    public final LinearLayout settingLayout;
    @NonNull
    public final ImageView settingImage;
    @NonNull
    public final TextView settingText;
    @NonNull
    public final PercentLinearLayout bottomLayout;
    /**
     * Shows the view model's time text and is visible only while mediaModeState equals 1.
     */
    @NonNull
    public final TextView recordText;
    @NonNull
    public final LinearLayout retractLayout;
    @NonNull
    public final ImageView retractImage;
    @NonNull
    public final TextView retractText;
    @NonNull
    public final LinearLayout retractAltLayout;
    @NonNull
    public final ImageView retractAltImage;
    @NonNull
    public final TextView retractAltText;
    /**
     * Visible while either modeTwoState or the record flag read from extraSwitchState is true.
     */
    @NonNull
    public final PercentRelativeLayout bottomRightLayout;
    /**
     * Visible only while modeOneState is true.
     */
    @NonNull
    public final PercentRelativeLayout bottomCenterLayout;
    /**
     * Hidden together with titleLayout whenever autoRtlState is true.
     */
    @NonNull
    public final LinearLayout titleButtonLayout;

    // bindings
    public long mDirtyFlags = -1L;

    /**
     * Entry point used on inflation: mapBindings walks the root view and fills a 51-entry array,
     * placing views and included bindings at the indexes that sIncludes and sViewsWithIds
     * describe, before handing the array to the second constructor.
     */
    public F1ControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array entry to its view type, so array indexes and layout must stay in step or
     * the cast fails with ClassCastException. mDirtyFlags starts with every bit set, but the
     * invalidateAll call at the end replaces it with 0x4000.
     */
    public F1ControlBinding(DataBindingComponent bindingComponent, View root,

            Object[] bindings) {
        // 13 is the number of observable slots this binding can register, matching the local field
        // ids 0 to 12 handled by onFieldChange.
        super(bindingComponent, root, 13
                , (CameraLinearLayout) bindings[45]
                , (LinearLayout) bindings[44]
                , (AutoFitTextureView) bindings[47]
                , (CardView) bindings[46]
                , (SurfaceView) bindings[43]
                , (ControlOperationBinding) bindings[39]
                , (ViewControlRockerBinding) bindings[40]
                , (ImageView) bindings[31]
                , (DrawerLayout) bindings[1]
                , (RelativeLayout) bindings[50]
                , (RelativeLayout) bindings[49]
                , (PercentRelativeLayout) bindings[42]
                , (ShootingButtonPlus) bindings[30]
                , (SlidingTabLayout) bindings[7]
                , (SlidingTabLayout) bindings[5]
                , (ControlTitleBinding) bindings[41]
                , (NoScrollViewPager) bindings[8]
                , (NoScrollViewPager) bindings[48]
        );
        // Marks the included bindings as children of this one, so a rebind request from a child is
        // routed through this binding.
        setContainedBinding(this.topBar);
        setContainedBinding(this.bottomBar);
        // Clearing the tag removes the binding marker that mapBindings used to find the view,
        // leaving the view's tag free for other uses.
        this.iconView.setTag(null);
        this.drawerLayout.setTag(null);
        // Index 0 is the root of the layout and slot 0 of sIncludes, where the title include sits.
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftLayout = (LinearLayout) bindings[10];
        this.leftLayout.setTag(null);
        this.leftButton = (LinearLayout) bindings[11];
        this.leftButton.setTag(null);
        this.leftImage = (ImageView) bindings[12];
        this.leftImage.setTag(null);
        this.leftText = (TextView) bindings[13];
        this.leftText.setTag(null);
        this.leftAltLayout = (LinearLayout) bindings[14];
        this.leftAltLayout.setTag(null);
        this.leftAltImage = (ImageView) bindings[15];
        this.leftAltImage.setTag(null);
        this.leftAltText = (TextView) bindings[16];
        this.leftAltText.setTag(null);
        this.centerLayout = (LinearLayout) bindings[17];
        this.centerLayout.setTag(null);
        this.centerImage = (ImageView) bindings[18];
        this.centerImage.setTag(null);
        this.centerText = (TextView) bindings[19];
        this.centerText.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[2];
        this.titleLayout.setTag(null);
        this.openLayout = (LinearLayout) bindings[20];
        this.openLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindings[21];
        this.rightLayout.setTag(null);
        this.rightImage = (ImageView) bindings[22];
        this.rightImage.setTag(null);
        this.rightText = (TextView) bindings[23];
        this.rightText.setTag(null);
        this.rightAltLayout = (LinearLayout) bindings[24];
        this.rightAltLayout.setTag(null);
        this.rightAltImage = (ImageView) bindings[25];
        this.rightAltImage.setTag(null);
        this.rightAltText = (TextView) bindings[26];
        this.rightAltText.setTag(null);
        this.settingLayout = (LinearLayout) bindings[27];
        this.settingLayout.setTag(null);
        this.settingImage = (ImageView) bindings[28];
        this.settingImage.setTag(null);
        this.settingText = (TextView) bindings[29];
        this.settingText.setTag(null);
        this.bottomLayout = (PercentLinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.recordText = (TextView) bindings[32];
        this.recordText.setTag(null);
        this.retractLayout = (LinearLayout) bindings[33];
        this.retractLayout.setTag(null);
        this.retractImage = (ImageView) bindings[34];
        this.retractImage.setTag(null);
        this.retractText = (TextView) bindings[35];
        this.retractText.setTag(null);
        this.retractAltLayout = (LinearLayout) bindings[36];
        this.retractAltLayout.setTag(null);
        this.retractAltImage = (ImageView) bindings[37];
        this.retractAltImage.setTag(null);
        this.retractAltText = (TextView) bindings[38];
        this.retractAltText.setTag(null);
        this.bottomRightLayout = (PercentRelativeLayout) bindings[4];
        this.bottomRightLayout.setTag(null);
        this.bottomCenterLayout = (PercentRelativeLayout) bindings[6];
        this.bottomCenterLayout.setTag(null);
        this.titleButtonLayout = (LinearLayout) bindings[9];
        this.titleButtonLayout.setTag(null);
        this.captureModeView.setTag(null);
        this.controlIndicator.setTag(null);
        this.settingIndicator.setTag(null);
        // The third included binding is attached as a child here; its view model is set in
        // executeBindings together with the other two.
        setContainedBinding(this.sidePanel);
        this.controlPager.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // mark everything dirty and request the first binding pass
        invalidateAll();
    }

    /**
     * Checks its own dirty bits first under the lock, then asks each included binding, so a
     * pending change in any of the three children also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (sidePanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the field; every per-field mask tested in executeBindings
            // contains 0x4000, so the next pass recomputes and rewrites every view, and the drawer
            // lock mode, which tests 0x4000 alone, is applied.
            mDirtyFlags = 0x4000L;
        }
        // Each included binding is fully invalidated too, so the next pass refreshes the children
        // as well.
        this.topBar.invalidateAll();
        this.bottomBar.invalidateAll();
        this.sidePanel.invalidateAll();
        // Schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot that was passed to
     * updateRegistration and selects which bit to set. Slots 5, 8 and 9 are typed as the included
     * bindings, and their bits 0x20, 0x100 and 0x200 lie outside every mask in executeBindings, so
     * on their own they change no view here. Returning true tells the caller that a rebind is
     * needed; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeShowFlag((ObservableField<Boolean>) object, fieldId);
        case 1 :
            return onChangeRetractVisible((ObservableField<Boolean>) object, fieldId);
        case 2 :
            return onChangeControlVisible((ObservableField<Boolean>) object, fieldId);
        case 3 :
            return onChangeControlEnabled((ObservableField<Boolean>) object, fieldId);
        case 4 :
            return onChangeOpenVisible((ObservableField<Boolean>) object, fieldId);
        case 5 :
            return onChangeTitleBinding((ControlTitleBinding) object, fieldId);
        case 6 :
            return onChangeLabelText((ObservableField<String>) object, fieldId);
        case 7 :
            return onChangeRecordEnabled((ObservableField<Boolean>) object, fieldId);
        case 8 :
            return onChangeOperationBinding((ControlOperationBinding) object, fieldId);
        case 9 :
            return onChangeRockerBinding((ViewControlRockerBinding) object, fieldId);
        case 10 :
            return onChangeRecordMode((ObservableField<Integer>) object, fieldId);
        case 11 :
            return onChangeMenuEnabled((ObservableField<Boolean>) object, fieldId);
        case 12 :
            return onChangeSettingsEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 is the id an ObservableField reports when its value is set, so any new value
     * of the field registered in slot 0, recordingState, sets bit 0x1; other property ids are
     * ignored and return false.
     */
    public final boolean onChangeShowFlag(ObservableField<Boolean> ShowFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, autoRtlState: sets bit 0x2, which selects the retract group and the title
     * visibility.
     */
    public final boolean onChangeRetractVisible(ObservableField<Boolean> RetractVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, nightMode: sets bit 0x4, which drives the text sizes and, through the open mask
     * 0x6014, the panel visibilities.
     */
    public final boolean onChangeControlVisible(ObservableField<Boolean> ControlVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, busyState: sets bit 0x8, which toggles the enabled state of iconView and
     * captureModeView.
     */
    public final boolean onChangeControlEnabled(ObservableField<Boolean> ControlEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, extraSwitchState read as the open flag: sets bit 0x10, which is part of the 0x6014
     * visibility mask.
     */
    public final boolean onChangeOpenVisible(ObservableField<Boolean> OpenVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitleBinding(ControlTitleBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, timeText: sets bit 0x40, which rewrites only recordText's text.
     */
    public final boolean onChangeLabelText(ObservableField<String> LabelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, extraSwitchState read as the record flag: sets bit 0x80, which selects the
     * live-button look and feeds bottomRightLayout's visibility through mask 0x6880.
     */
    public final boolean onChangeRecordEnabled(ObservableField<Boolean> RecordEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeOperationBinding(ControlOperationBinding OperationBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeRockerBinding(ViewControlRockerBinding RockerBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, mediaModeState: sets bit 0x400 for recordText's visibility and the capture mode.
     */
    public final boolean onChangeRecordMode(ObservableField<Integer> RecordMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, modeTwoState: sets bit 0x800, which is read by both the settings-button mask 0x6800
     * and the bottom-right mask 0x6880.
     */
    public final boolean onChangeMenuEnabled(ObservableField<Boolean> MenuEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12, modeOneState: sets bit 0x1000, which the 0x7000 mask reads for the alternate
     * buttons, bottomCenterLayout and pager scrolling.
     */
    public final boolean onChangeSettingsEnabled(ObservableField<Boolean> SettingsEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works in four phases on a local copy of the dirty bits. It re-reads each dirty observable
     * and adds branch bits for the value found, loads only the drawables and colours those branch
     * bits name, picks per-view values from them, and then applies them to the views, grouped by
     * the same masks. Bits 0x2000 (view model replaced) and 0x4000 (full invalidate) are in every
     * per-field mask, so either one refreshes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while this pass
        // runs sets a fresh bit and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so every step of this pass sees the same view model reference.
        F1ControlViewModel viewModel = this.viewModel;
        // 8 is View.GONE; only leftLayoutVisibility uses it, below.
        int viewGone = 8;
        // Always null; it becomes the live-button background when the record flag is false.
        Drawable noDrawable = null;
        boolean retractVisible;
        int tabTextSize;
        Boolean controlVisibleValue;
        boolean openVisible;
        boolean openHidden;
        Boolean recordEnabledValue;
        int recordMode;
        int recordTextVisibility;
        boolean settingsDisabled;
        boolean settingsEnabled;
        GuardedAction<ImageView> iconClickCommand;
        GuardedAction retractClickCommand;
        boolean menuEnabled;
        F1ControlOperationViewModel operationViewModel;
        GuardedAction liveClickCommand;
        F1ControlRockerViewModel rockerViewModel;
        GuardedAction settingClickCommand;
        GuardedAction<Boolean> drawerStateCommand;
        GuardedAction bottomClickCommand;
        GuardedAction basanClickCommand;
        int bottomCenterVisibility;
        int itemTextSize;
        String labelText;
        boolean showFlag;
        ObservableField<Boolean> controlVisibleField;
        ObservableField<Boolean> recordEnabledField;
        boolean controlVisible;
        boolean recordEnabled;
        F1ControlTitleViewModel titleViewModel;
        boolean controlEnabled;
        int titleVisibility;
        int retractTextRes;
        // 0x7cdf covers the slot bits 0x1 to 0x1000, except the included-binding bits 0x20, 0x100
        // and 0x200, plus 0x2000 and 0x4000; when none of these is set, the else branch defaults
        // every computed value to null, false or 0.
        if ((0x7cdfL & dirtyFlags) != 0L) {
            // Commands and child view models change only with the view model itself, so they are
            // fetched only for bits 0x2000 or 0x4000; a null view model leaves every command null.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                settingClickCommand = viewModel.toggleModeTwoCommand;
                basanClickCommand = viewModel.toggleModeOneCommand;
                iconClickCommand = viewModel.thumbnailCommand;
                rockerViewModel = viewModel.rockerViewModel;
                operationViewModel = viewModel.operationViewModel;
                drawerStateCommand = viewModel.autoRtlCommand;
                liveClickCommand = viewModel.startVideoCommand;
                bottomClickCommand = viewModel.resetSwitchCommand;
                retractClickCommand = viewModel.toggleFlagCommand;
                titleViewModel = viewModel.titleViewModel;
            } else {
                retractClickCommand = null;
                titleViewModel = null;
                settingClickCommand = null;
                basanClickCommand = null;
                liveClickCommand = null;
                bottomClickCommand = null;
                operationViewModel = null;
                drawerStateCommand = null;
                iconClickCommand = null;
                rockerViewModel = null;
            }
            // Each block below follows one pattern: take the field from the view model, register
            // it under its slot so later changes reach onFieldChange, then unbox its value, with
            // null read as false or 0.
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableField<Boolean> showFlagField;
                if (viewModel != null) {
                    showFlagField = viewModel.recordingState;
                } else {
                    showFlagField = null;
                }
                // Registering a null field, as happens with a null view model, drops any listener
                // held in slot 0.
                updateRegistration(0, showFlagField);
                showFlag = ViewDataBinding.safeUnbox(showFlagField != null ? showFlagField.get() : null);
            } else {
                showFlag = false;
            }
            // Retract group: autoRtlState decides the title visibility, the retract text, and
            // which retract drawable and colour to load.
            long retractDirty = dirtyFlags & 0x6002L;
            if (retractDirty != 0L) {
                ObservableField<Boolean> retractVisibleField;
                if (viewModel != null) {
                    retractVisibleField = viewModel.autoRtlState;
                } else {
                    retractVisibleField = null;
                }
                updateRegistration(1, retractVisibleField);
                retractVisible = ViewDataBinding.safeUnbox(retractVisibleField != null ? retractVisibleField.get() : null);
                if (retractDirty != 0L) {
                    long retractFlags;
                    long retractExtraFlag;
                    // The chosen branch adds bits that the resource phase tests: true requests the
                    // open image, the function background and the select colour; false requests
                    // the retract image and the normal colour.
                    if (retractVisible) {
                        retractFlags = dirtyFlags | 0x100000L | 0x4000000L | 0x100000000L | 0x4000000000L;
                        retractExtraFlag = 4503599627370496L;
                    } else {
                        retractFlags = dirtyFlags | 0x80000L | 0x2000000L | 0x80000000L | 0x2000000000L;
                        retractExtraFlag = 2251799813685248L;
                    }
                    // Branch bits are all 0x8000 or higher, so OR-ing them in never changes the
                    // result of the per-field masks tested later in this pass.
                    dirtyFlags = retractFlags | retractExtraFlag;
                }
                // Example: autoRtlState true gives titleVisibility GONE and the text
                // tv_control_open; false or null gives VISIBLE and tv_control_retract.
                if (retractVisible) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
                if (retractVisible) {
                    retractTextRes = R.string.tv_control_open;
                } else {
                    retractTextRes = R.string.tv_control_retract;
                }
            } else {
                // These defaults are never applied, because the matching apply step tests the same
                // 0x6002 mask.
                retractVisible = false;
                titleVisibility = 0;
                retractTextRes = 0;
            }
            // Text-size group: the value comes from nightMode; the raw Boolean is kept in
            // controlVisibleValue so the second nightMode read below can fall back to it.
            if ((dirtyFlags & 0x6004L) != 0L) {
                if (viewModel != null) {
                    controlVisibleField = viewModel.nightMode;
                } else {
                    controlVisibleField = null;
                }
                updateRegistration(2, controlVisibleField);
                if (controlVisibleField != null) {
                    controlVisibleValue = controlVisibleField.get();
                } else {
                    controlVisibleValue = null;
                }
                controlVisible = ViewDataBinding.safeUnbox(controlVisibleValue);
                // Both sizes come from the view model's getDimensionPxPadded with the nightMode
                // flag; without a view model they are 0.
                if (viewModel != null) {
                    itemTextSize = viewModel.getDimensionPxPadded(controlVisible, R.dimen.dimen_12sp);
                    tabTextSize = viewModel.getDimensionPxPadded(controlVisible, R.dimen.dimen_14sp);
                } else {
                    tabTextSize = 0;
                    itemTextSize = 0;
                }
            } else {
                controlVisibleField = null;
                controlVisibleValue = null;
                controlVisible = false;
                tabTextSize = 0;
                itemTextSize = 0;
            }
            // Enabled group: busyState's value is passed unchanged to setEnabled on iconView and
            // captureModeView.
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableField<Boolean> controlEnabledField;
                if (viewModel != null) {
                    controlEnabledField = viewModel.busyState;
                } else {
                    controlEnabledField = null;
                }
                updateRegistration(3, controlEnabledField);
                controlEnabled = ViewDataBinding.safeUnbox(controlEnabledField != null ? controlEnabledField.get() : null);
            } else {
                controlEnabled = false;
            }
            // The open mask 0x6014 also fires on nightMode's bit 0x4, because the panel
            // visibilities combine both flags.
            long openDirty = dirtyFlags & 0x6014L;
            if (openDirty != 0L) {
                ObservableField<Boolean> openVisibleField;
                if (viewModel != null) {
                    openVisibleField = viewModel.extraSwitchState;
                } else {
                    openVisibleField = null;
                }
                updateRegistration(4, openVisibleField);
                openVisible = ViewDataBinding.safeUnbox(openVisibleField != null ? openVisibleField.get() : null);
                if (openDirty != 0L) {
                    // Either value sets a bit in the 0x20000800000000 mask tested right after this
                    // phase, so whenever this group is dirty, nightMode is read again there.
                    dirtyFlags |= openVisible ? 68719476736L : 34359738368L;
                }
                // openHidden later forces the nightMode-based flag to true in the panel block.
                openHidden = !openVisible;
                if ((dirtyFlags & 0x6014L) != 0L) {
                    dirtyFlags |= openHidden ? 18014398509481984L : 9007199254740992L;
                }
            } else {
                openVisible = false;
                openHidden = false;
            }
            // Label group: timeText is kept as a String, null when absent, and written to
            // recordText.
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableField<String> labelTextField;
                if (viewModel != null) {
                    labelTextField = viewModel.timeText;
                } else {
                    labelTextField = null;
                }
                updateRegistration(6, labelTextField);
                if (labelTextField != null) {
                    labelText = labelTextField.get();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            // The record group reads extraSwitchState, the same field the open group reads, but
            // registers it under its own slot 7.
            long recordEnabledDirty = dirtyFlags & 0x6080L;
            if (recordEnabledDirty != 0L) {
                if (viewModel != null) {
                    recordEnabledField = viewModel.extraSwitchState;
                } else {
                    recordEnabledField = null;
                }
                updateRegistration(7, recordEnabledField);
                if (recordEnabledField != null) {
                    recordEnabledValue = recordEnabledField.get();
                } else {
                    recordEnabledValue = null;
                }
                recordEnabled = ViewDataBinding.safeUnbox(recordEnabledValue);
                if (recordEnabledDirty != 0L) {
                    // true asks the live phase for the function background, living_select and the
                    // select colour; false asks for living_normal and the normal colour.
                    if (recordEnabled) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x400000L | 0x100000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L | 0x80000000000L;
                    }
                }
            } else {
                recordEnabledField = null;
                recordEnabledValue = null;
                recordEnabled = false;
            }
            // Record-mode group: mediaModeState is unboxed to an int, with null becoming 0.
            long recordModeDirty = dirtyFlags & 0x6400L;
            if (recordModeDirty != 0L) {
                ObservableField<Integer> recordModeField;
                if (viewModel != null) {
                    recordModeField = viewModel.mediaModeState;
                } else {
                    recordModeField = null;
                }
                updateRegistration(10, recordModeField);
                recordMode = ViewDataBinding.safeUnbox(recordModeField != null ? recordModeField.get() : null);
                boolean showRecordText;
                // Example: mode 1 makes recordText VISIBLE; 0, 2 or null leave it GONE.
                if (recordMode == 1) {
                    showRecordText = true;
                } else {
                    showRecordText = false;
                }
                if (recordModeDirty != 0L) {
                    dirtyFlags |= showRecordText ? 70368744177664L : 35184372088832L;
                }
                if (!showRecordText) {
                    recordTextVisibility = View.GONE;
                } else {
                    recordTextVisibility = View.VISIBLE;
                }
            } else {
                recordMode = 0;
                recordTextVisibility = 0;
            }
            // Mask 0x6880 includes the record bit 0x80 because bottomRightLayout depends on both
            // modeTwoState and the record flag, so a change in either one re-reads modeTwoState.
            long menuEnabledDirty = dirtyFlags & 0x6880L;
            if (menuEnabledDirty != 0L) {
                ObservableField<Boolean> menuEnabledField;
                if (viewModel != null) {
                    menuEnabledField = viewModel.modeTwoState;
                } else {
                    menuEnabledField = null;
                }
                updateRegistration(11, menuEnabledField);
                menuEnabled = ViewDataBinding.safeUnbox(menuEnabledField != null ? menuEnabledField.get() : null);
                // A false value sets bit 0x800000, which triggers the second record read below, so
                // the OR with the record flag uses a freshly read value even when only the menu
                // bit was dirty.
                if (menuEnabledDirty != 0L) {
                    if (menuEnabled) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // Only a menu-side change or a full refresh picks the settings-button resources:
                // true requests the function background, the selected setting image and the select
                // colour; false requests the plain setting image and the normal colour.
                if ((dirtyFlags & 0x6800L) != 0L) {
                    long menuFlags;
                    long menuExtraFlag;
                    if (menuEnabled) {
                        menuFlags = dirtyFlags | 0x40000000L | 0x10000000000L;
                        menuExtraFlag = 1152921504606846976L;
                    } else {
                        menuFlags = dirtyFlags | 0x20000000L | 0x8000000000L;
                        menuExtraFlag = 576460752303423488L;
                    }
                    dirtyFlags = menuFlags | menuExtraFlag;
                }
            } else {
                menuEnabled = false;
            }
            // Mode-one group: 0x7000 adds the slot-12 bit 0x1000 to the usual 0x6000.
            long settingsEnabledDirty = 0x7000L & dirtyFlags;
            if (settingsEnabledDirty != 0L) {
                ObservableField<Boolean> settingsEnabledField;
                if (viewModel != null) {
                    settingsEnabledField = viewModel.modeOneState;
                } else {
                    settingsEnabledField = null;
                }
                updateRegistration(12, settingsEnabledField);
                settingsEnabled = ViewDataBinding.safeUnbox(settingsEnabledField != null ? settingsEnabledField.get() : null);
                if (settingsEnabledDirty != 0L) {
                    long settingsFlags;
                    long settingsExtraFlag;
                    // true requests the selected basan image, the function background and the
                    // select colour; false requests the plain basan image and the normal colour.
                    if (settingsEnabled) {
                        settingsFlags = dirtyFlags | 0x400000000L | 0x1000000000000L | 0x100000000000000L;
                        settingsExtraFlag = 288230376151711744L;
                    } else {
                        settingsFlags = dirtyFlags | 0x200000000L | 0x800000000000L | 0x80000000000000L;
                        settingsExtraFlag = 144115188075855872L;
                    }
                    dirtyFlags = settingsFlags | settingsExtraFlag;
                }
                bottomCenterVisibility = settingsEnabled ? View.VISIBLE : View.GONE;
                // Example: modeOneState true shows bottomCenterLayout and lets controlPager
                // scroll; false or null hides it and turns no-scroll on.
                settingsDisabled = ViewDataBinding.safeUnbox(!settingsEnabled);
            } else {
                settingsEnabled = false;
                settingsDisabled = false;
                bottomCenterVisibility = 0;
            }
        } else {
            // Nothing tied to the view model is dirty, so every value defaults and each apply step
            // below is skipped by its own mask.
            retractClickCommand = null;
            titleViewModel = null;
            settingClickCommand = null;
            basanClickCommand = null;
            liveClickCommand = null;
            bottomClickCommand = null;
            operationViewModel = null;
            drawerStateCommand = null;
            iconClickCommand = null;
            rockerViewModel = null;
            controlVisibleField = null;
            labelText = null;
            controlVisibleValue = null;
            recordEnabledField = null;
            recordEnabledValue = null;
            showFlag = false;
            controlEnabled = false;
            menuEnabled = false;
            retractVisible = false;
            settingsEnabled = false;
            controlVisible = false;
            tabTextSize = 0;
            bottomCenterVisibility = 0;
            itemTextSize = 0;
            openVisible = false;
            openHidden = false;
            recordEnabled = false;
            settingsDisabled = false;
            titleVisibility = 0;
            retractTextRes = 0;
            recordTextVisibility = 0;
            recordMode = 0;
        }
        // Second read of nightMode for the panel block: if only the open bit 0x10 was dirty, the
        // earlier block left controlVisibleField null, so the field is fetched and registered
        // again here; if the field stays null, the Boolean read earlier is the fallback.
        if ((dirtyFlags & 0x20000800000000L) != 0L) {
            if (viewModel != null) {
                controlVisibleField = viewModel.nightMode;
            }
            updateRegistration(2, controlVisibleField);
            controlVisible = ViewDataBinding.safeUnbox(controlVisibleField != null ? controlVisibleField.get() : controlVisibleValue);
        }
        // Second read of the record flag, reached when modeTwoState was false; it feeds the OR
        // that decides bottomRightLayout, and it reapplies the record branch bits when the record
        // group is dirty.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                recordEnabledField = viewModel.extraSwitchState;
            }
            updateRegistration(7, recordEnabledField);
            recordEnabled = ViewDataBinding.safeUnbox(recordEnabledField != null ? recordEnabledField.get() : recordEnabledValue);
            if ((dirtyFlags & 0x6080L) != 0L) {
                if (recordEnabled) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x400000L | 0x100000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x200000L | 0x80000000000L;
                }
            }
        }
        Drawable basanDrawable;
        Drawable openDrawable;
        Drawable retractDrawable;
        Drawable settingDrawable;
        Drawable functionBackDrawable;
        Drawable basanSelectDrawable;
        int normalTextColor;
        int selectTextColor;
        Application application;
        Drawable settingImageDrawable;
        // resources are only resolved for the branches the dirty flags selected
        if ((dirtyFlags & 0x1f1981e140000000L) != 0L) {
            // The application context is the source of every drawable and colour loaded in this
            // phase.
            if (viewModel != null) {
                application = viewModel.getApplication();
            } else {
                application = null;
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                basanDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_basan_img);
            } else {
                basanDrawable = null;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                openDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_open_img);
            } else {
                openDrawable = null;
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                retractDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_retract_img);
            } else {
                retractDrawable = null;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                settingDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_setting_img);
            } else {
                settingDrawable = null;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                settingImageDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_setting_select_img);
            } else {
                settingImageDrawable = null;
            }
            // Loaded when any of the retract, menu or mode-one true branches asked for it; the
            // record true branch loads it separately in the live phase.
            if ((dirtyFlags & 0x100000140000000L) != 0L) {
                functionBackDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_function_back_img);
            } else {
                functionBackDrawable = null;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0L) {
                basanSelectDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_basan_select_img);
            } else {
                basanSelectDrawable = null;
            }
            // The normal colour is shared by the false branches of the retract, menu and mode-one
            // groups.
            if ((dirtyFlags & 0xa08000000000000L) != 0L) {
                normalTextColor = ContextCompat.getColor(application, R.color.text_font_color_FFF2F3FF);
            } else {
                normalTextColor = 0;
            }
            // The select colour is shared by the true branches of the retract, menu and mode-one
            // groups.
            if ((dirtyFlags & 0x1410000000000000L) != 0L) {
                selectTextColor = ContextCompat.getColor(application, R.color.text_font_color_FF598BFE);
            } else {
                selectTextColor = 0;
            }
        } else {
            application = null;
            settingImageDrawable = null;
            basanDrawable = null;
            openDrawable = null;
            retractDrawable = null;
            settingDrawable = null;
            functionBackDrawable = null;
            basanSelectDrawable = null;
            selectTextColor = 0;
            normalTextColor = 0;
        }
        // Example: modeTwoState false and the record flag true give bottomRightLayout VISIBLE;
        // both false give GONE.
        long menuOrRecordDirty = dirtyFlags & 0x6880L;
        int bottomRightVisibility;
        if (menuOrRecordDirty != 0L) {
            boolean menuOrRecord;
            if (menuEnabled) {
                menuOrRecord = true;
            } else {
                menuOrRecord = recordEnabled;
            }
            if (menuOrRecordDirty != 0L) {
                dirtyFlags |= menuOrRecord ? 4398046511104L : 2199023255552L;
            }
            bottomRightVisibility = menuOrRecord ? View.VISIBLE : View.GONE;
        } else {
            bottomRightVisibility = 0;
        }
        Drawable settingBackground;
        int settingTextColor;
        // Settings buttons: modeTwoState true gives the function background, the selected setting
        // image and the select colour; otherwise no background, the plain setting image and the
        // normal colour.
        if ((dirtyFlags & 0x6800L) != 0L) {
            settingBackground = menuEnabled ? functionBackDrawable : null;
            // settingImageDrawable already holds the selected image when the true branch loaded
            // it, so only the false case swaps it.
            if (!menuEnabled) {
                settingImageDrawable = settingDrawable;
            }
            settingTextColor = menuEnabled ? selectTextColor : normalTextColor;
        } else {
            settingBackground = null;
            settingImageDrawable = null;
            settingTextColor = 0;
        }
        Drawable retractBackground;
        Drawable retractImageDrawable;
        int retractTextColor;
        // Retract buttons: autoRtlState true shows the open image on the function background in
        // the select colour; false shows the retract image with no background in the normal
        // colour.
        if ((dirtyFlags & 0x6002L) != 0L) {
            retractTextColor = retractVisible ? selectTextColor : normalTextColor;
            retractImageDrawable = retractVisible ? openDrawable : retractDrawable;
            retractBackground = retractVisible ? functionBackDrawable : null;
        } else {
            retractImageDrawable = null;
            retractBackground = null;
            retractTextColor = 0;
        }
        long visibilityDirty = dirtyFlags & 0x6014L;
        int leftButtonVisibility;
        int leftLayoutVisibility;
        int openLayoutVisibility;
        if (visibilityDirty != 0L) {
            boolean openOrControl;
            // openOrControl decides leftButton: it is VISIBLE when the open flag or nightMode is
            // true.
            if (openVisible) {
                openOrControl = true;
            } else {
                openOrControl = controlVisible;
            }
            // When the open flag is false, the nightMode value is replaced by true for the rest of
            // this block, so the panel choice follows nightMode only while the open flag is true.
            if (openHidden) {
                controlVisible = true;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= openOrControl ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x6014L) != 0L) {
                long controlFlags;
                long controlExtraFlag;
                if (controlVisible) {
                    controlFlags = dirtyFlags | 0x40000L;
                    controlExtraFlag = 1125899906842624L;
                } else {
                    controlFlags = dirtyFlags | 0x20000L;
                    controlExtraFlag = 562949953421312L;
                }
                dirtyFlags = controlFlags | controlExtraFlag;
            }
            // Example: open false makes leftButton VISIBLE only if nightMode is true, shows
            // openLayout, rightLayout and retractAltLayout, and hides leftLayout and
            // retractLayout. Open true with nightMode false shows leftButton and the leftLayout
            // side and hides the openLayout side.
            leftButtonVisibility = openOrControl ? View.VISIBLE : View.GONE;
            openLayoutVisibility = controlVisible ? View.VISIBLE : View.GONE;
            // Always the opposite of openLayoutVisibility, so the leftLayout side and the
            // openLayout side never show together.
            leftLayoutVisibility = !controlVisible ? 0 : viewGone;
        } else {
            leftLayoutVisibility = 0;
            leftButtonVisibility = 0;
            openLayoutVisibility = 0;
        }
        long settingsDirty = dirtyFlags & 0x7000L;
        Drawable basanBackground;
        Drawable basanImage;
        int basanTextColor;
        if (settingsDirty != 0L) {
            // Alternate buttons follow modeOneState: the selected basan image on the function
            // background in the select colour when true, and the plain image with no background in
            // the normal colour otherwise.
            basanImage = settingsEnabled ? basanSelectDrawable : basanDrawable;
            basanBackground = settingsEnabled ? functionBackDrawable : null;
            basanTextColor = settingsEnabled ? selectTextColor : normalTextColor;
        } else {
            basanImage = null;
            basanBackground = null;
            basanTextColor = 0;
        }
        Drawable liveSelectDrawable;
        Drawable liveNormalDrawable;
        // Live-button resources, selected by the record branch bits; the function background and
        // both colours are loaded again here because the earlier resource mask does not include
        // those record bits.
        if ((dirtyFlags & 0x180000610000L) != 0L) {
            if (viewModel != null) {
                application = viewModel.getApplication();
            }
            liveNormalDrawable = (dirtyFlags & 0x200000L) != 0L ? ContextCompat.getDrawable(application, R.mipmap.living_normal) : null;
            if ((dirtyFlags & 0x10000L) != 0L) {
                functionBackDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_function_back_img);
            }
            liveSelectDrawable = (dirtyFlags & 0x400000L) != 0L ? ContextCompat.getDrawable(application, R.mipmap.living_select) : null;
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                normalTextColor = ContextCompat.getColor(application, R.color.text_font_color_FFF2F3FF);
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                selectTextColor = ContextCompat.getColor(application, R.color.text_font_color_FF598BFE);
            }
        } else {
            liveNormalDrawable = null;
            liveSelectDrawable = null;
        }
        long recordDirty = dirtyFlags & 0x6080L;
        Drawable liveBackground;
        Drawable liveImage;
        int liveTextColor;
        if (recordDirty != 0L) {
            // Example: extraSwitchState true gives living_select on the function background in the
            // select colour; false gives living_normal, no background and the normal colour.
            liveImage = recordEnabled ? liveSelectDrawable : liveNormalDrawable;
            liveBackground = recordEnabled ? functionBackDrawable : noDrawable;
            liveTextColor = recordEnabled ? selectTextColor : normalTextColor;
        } else {
            liveImage = null;
            liveBackground = null;
            liveTextColor = 0;
        }
        // Only a new view model or a full invalidate rebinds the children and click commands; each
        // mirrored pair receives the same command.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.topBar.setViewModel(operationViewModel);
            this.bottomBar.setViewModel(rockerViewModel);
            ViewBindingAdapters.setOnClickCommand(this.iconView, iconClickCommand, false);
            DrawerBindingAdapter.setDrawerListener(this.drawerLayout, drawerStateCommand);
            ViewBindingAdapters.setOnClickCommand(this.leftButton, liveClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.leftAltLayout, basanClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.centerLayout, settingClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.rightLayout, liveClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.rightAltLayout, basanClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.settingLayout, settingClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.bottomLayout, bottomClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.retractLayout, retractClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.retractAltLayout, retractClickCommand, false);
            // The capture-mode view receives the whole view model rather than a single command.
            ShootingButtonBindings.bindModeChangedListener(this.captureModeView, viewModel);
            this.sidePanel.setViewModel(titleViewModel);
        }
        if ((0x6008L & dirtyFlags) != 0L) {
            this.iconView.setEnabled(controlEnabled);
            this.captureModeView.setEnabled(controlEnabled);
        }
        // Lock mode 1 is applied only on a full invalidate, not on a view-model change, since only
        // bit 0x4000 is tested.
        if ((0x4000L & dirtyFlags) != 0L) {
            DrawerBindingAdapter.setDrawerLockMode(this.drawerLayout, 1);
        }
        if ((0x6001L & dirtyFlags) != 0L) {
            // The drawer state follows recordingState; the 5 is passed unchanged to the adapter.
            DrawerBindingAdapter.setDrawerState(this.drawerLayout, showFlag, 5);
        }
        // Visibilities from the panel block; since the two values are opposites, exactly one of
        // the leftLayout and openLayout sides is shown.
        if ((dirtyFlags & 0x6014L) != 0L) {
            this.leftLayout.setVisibility(leftLayoutVisibility);
            this.leftButton.setVisibility(leftButtonVisibility);
            this.openLayout.setVisibility(openLayoutVisibility);
            this.rightLayout.setVisibility(openLayoutVisibility);
            this.retractLayout.setVisibility(leftLayoutVisibility);
            this.retractAltLayout.setVisibility(openLayoutVisibility);
        }
        if (recordDirty != 0L) {
            // The live pair, leftButton and rightLayout, takes the same background, image and
            // colour.
            ViewBindingAdapter.setBackground(this.leftButton, liveBackground);
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, liveImage);
            this.leftText.setTextColor(liveTextColor);
            ViewBindingAdapter.setBackground(this.rightLayout, liveBackground);
            ImageViewBindingAdapter.setImageDrawable(this.rightImage, liveImage);
            this.rightText.setTextColor(liveTextColor);
        }
        if ((0x6004L & dirtyFlags) != 0L) {
            // Text sizes arrive as int pixels and are widened to float for the text adapter; the
            // two tab strips take the int directly.
            float itemTextSizeValue = itemTextSize;
            TextViewBindingAdapter.setTextSize(this.leftText, itemTextSizeValue);
            TextViewBindingAdapter.setTextSize(this.leftAltText, itemTextSizeValue);
            TextViewBindingAdapter.setTextSize(this.centerText, itemTextSizeValue);
            TextViewBindingAdapter.setTextSize(this.rightText, itemTextSizeValue);
            TextViewBindingAdapter.setTextSize(this.rightAltText, itemTextSizeValue);
            TextViewBindingAdapter.setTextSize(this.settingText, itemTextSizeValue);
            TextViewBindingAdapter.setTextSize(this.retractText, itemTextSizeValue);
            TextViewBindingAdapter.setTextSize(this.retractAltText, itemTextSizeValue);
            TabLayoutBindings.setTabTextSize(this.controlIndicator, tabTextSize);
            TabLayoutBindings.setTabTextSize(this.settingIndicator, tabTextSize);
        }
        if (settingsDirty != 0L) {
            ViewBindingAdapter.setBackground(this.leftAltLayout, basanBackground);
            ImageViewBindingAdapter.setImageDrawable(this.leftAltImage, basanImage);
            this.leftAltText.setTextColor(basanTextColor);
            ViewBindingAdapter.setBackground(this.rightAltLayout, basanBackground);
            ImageViewBindingAdapter.setImageDrawable(this.rightAltImage, basanImage);
            this.rightAltText.setTextColor(basanTextColor);
            this.bottomCenterLayout.setVisibility(bottomCenterVisibility);
            // The no-scroll flag is the inverse of modeOneState.
            this.controlPager.setNoScroll(settingsDisabled);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ViewBindingAdapter.setBackground(this.centerLayout, settingBackground);
            ImageViewBindingAdapter.setImageDrawable(this.centerImage, settingImageDrawable);
            this.centerText.setTextColor(settingTextColor);
            ViewBindingAdapter.setBackground(this.settingLayout, settingBackground);
            ImageViewBindingAdapter.setImageDrawable(this.settingImage, settingImageDrawable);
            this.settingText.setTextColor(settingTextColor);
        }
        // Retract group, which also hides or shows titleLayout and titleButtonLayout together.
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.titleLayout.setVisibility(titleVisibility);
            ViewBindingAdapter.setBackground(this.retractLayout, retractBackground);
            ImageViewBindingAdapter.setImageDrawable(this.retractImage, retractImageDrawable);
            // retractTextRes is a string resource id; it is never 0 here, because this branch runs
            // only when the retract block set it.
            this.retractText.setText(retractTextRes);
            this.retractText.setTextColor(retractTextColor);
            ViewBindingAdapter.setBackground(this.retractAltLayout, retractBackground);
            ImageViewBindingAdapter.setImageDrawable(this.retractAltImage, retractImageDrawable);
            this.retractAltText.setText(retractTextRes);
            this.retractAltText.setTextColor(retractTextColor);
            this.titleButtonLayout.setVisibility(titleVisibility);
        }
        if ((0x6040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.recordText, labelText);
        }
        if ((0x6400L & dirtyFlags) != 0L) {
            this.recordText.setVisibility(recordTextVisibility);
            // The same mode value that controls recordText's visibility is passed to the capture
            // button as an int.
            ShootingButtonBindings.bindMode(this.captureModeView, recordMode);
        }
        if ((dirtyFlags & 0x6880L) != 0L) {
            this.bottomRightLayout.setVisibility(bottomRightVisibility);
        }
        // Included bindings run last, after their view models were set above, so they render with
        // the new models in the same pass.
        executeBindingsOn(this.topBar);
        executeBindingsOn(this.bottomBar);
        executeBindingsOn(this.sidePanel);
    }
    /**
     * Replacing the view model sets bit 0x2000, which every per-field mask includes, so the next
     * pass re-reads all fields and rebinds the commands.
     */
    @Override
    public void setViewModel(@Nullable F1ControlViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells this binding's property listeners that variable id 3 changed; setVariable uses the
        // same id.
        notifyPropertyChanged(3);
        // Schedules the pass that consumes bit 0x2000.
        super.requestRebind();
    }
    /**
     * Generic setter: only id 3 is accepted, and a value that is not an F1ControlViewModel fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 3 is the view model
        if (3 == variableId) {
            setViewModel((F1ControlViewModel) variable);
        }
        else {
            // Any other id is left untouched and reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }
}
