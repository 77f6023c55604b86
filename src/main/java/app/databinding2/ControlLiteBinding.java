/*
 * Binds a LiteControlViewModel to a control screen built from a PercentRelativeLayout root, its
 * own views and two included layouts. The constructor maps the inflated hierarchy into a 34-slot
 * array and keeps typed references to the views. Observable-change callbacks and setViewModel only
 * OR bits into dirtyFlags. executeBindings later snapshots and clears those bits, recomputes only
 * the sections whose bits are set and pushes the results to the views. Drawables and colours are
 * loaded only for the branch each boolean chose, which is recorded in high dirty bits during the
 * same pass, and the included bindings get their own view models and are executed at the end.
 */
package app.databinding2;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ShootingButtonBindings;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteControlOperationViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlTitleViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.live.AutoFitTextureView;
import com.evmedor.seltalio.view.live.CameraScrollView;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;

public class ControlLiteBinding extends ActivityLiteControlBinding{

    /**
     * Describes the two included layouts: slot 0 (the root) includes the title layout into slot
     * 25, and slot 4 includes the operation layout into slot 26. mapBindings uses this to fill
     * those slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to fixed slots 27 to 33, so mapBindings
     * places them where the superclass constructor call reads them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentRelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout panelContainer;
    @NonNull
    public final LinearLayout settingButtonLeft;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final TextView settingText;
    @NonNull
    public final LinearLayout openRetractLayoutTop;
    @NonNull
    public final LinearLayout openRetractLayoutBottom;
    @NonNull
    public final ImageView settingSelectIcon;
    @NonNull
    public final TextView settingSelectText;
    @NonNull
    public final LinearLayout retractLayoutBottom;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView openRetractIcon;
    @NonNull
    public final TextView openRetractText;
    @NonNull
    public final LinearLayout openRetractRow;
    @NonNull
    public final ImageView openRetractIconAlt;
    @NonNull
    public final TextView openRetractTextAlt;
    @NonNull
    public final LinearLayout leftPanelLayout;
    @NonNull
    public final RelativeLayout spareRelativeLayout;
    @NonNull
    public final LinearLayout openRetractTabLayout;
    @NonNull
    public final PercentRelativeLayout sideBarLayout;
    @NonNull
    public final RelativeLayout bottomRelativeLayout;
    @NonNull
    public final LinearLayout retractSettingLayout;
    // Bits 0-12 track the observed fields, 0x2000 the view model and 0x4000 a full rebind.
    public long dirtyFlags = -1L;

    static {
        // Sized 34 to match the binding array length that mapBindings fills in the first
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"view_control_title_lite"}, new int[]{25}, new int[]{R.layout.view_control_title_lite});
        sIncludes.setIncludes(4, new String[]{"view_control_operation_lite"}, new int[]{26}, new int[]{R.layout.view_control_operation_lite});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fish_surface_view, 27);
        sViewsWithIds.put(R.id.scrollView, 28);
        sViewsWithIds.put(R.id.camera_surfaceview, 29);
        sViewsWithIds.put(R.id.sl_tab_setting, 30);
        sViewsWithIds.put(R.id.vp_setting, 31);
        sViewsWithIds.put(R.id.lv_3, 32);
        sViewsWithIds.put(R.id.lv_1, 33);
    }

    /**
     * Inflation entry point. mapBindings walks the view tree and returns the 34-element array that
     * the three-argument constructor unpacks by slot index. The size, sIncludes and sViewsWithIds
     * must agree with the layout, or the casts below fail.
     */
    public ControlLiteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the slot array. Some slots go to superclass fields and the rest to the final fields
     * here, and each captured view has its tag cleared with setTag(null). The constructor ends
     * with invalidateAll, so the first executeBindings pass fills every view.
     */
    public ControlLiteBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 13, (AutoFitTextureView) bindings[29], (SurfaceView) bindings[27], (ViewControlOperationLiteBinding) bindings[26], (ImageView) bindings[18], (RelativeLayout) bindings[33], (RelativeLayout) bindings[32], (CameraScrollView) bindings[28], (View) bindings[7], (ShootingButtonPlus) bindings[17], (TabLayout) bindings[30], (ViewControlTitleLiteBinding) bindings[25], (NoScrollViewPager) bindings[31]);
        // Attaches one included binding as a child of this binding; the other included binding is
        // attached near the end of the constructor.
        setContainedBinding(liteOperationLayout);
        imageView.setTag(null);
        rootLayout = (PercentRelativeLayout) bindings[0];
        rootLayout.setTag(null);
        panelContainer = (RelativeLayout) bindings[1];
        panelContainer.setTag(null);
        settingButtonLeft = (LinearLayout) bindings[10];
        settingButtonLeft.setTag(null);
        settingIcon = (ImageView) bindings[11];
        settingIcon.setTag(null);
        settingText = (TextView) bindings[12];
        settingText.setTag(null);
        openRetractLayoutTop = (LinearLayout) bindings[13];
        openRetractLayoutTop.setTag(null);
        openRetractLayoutBottom = (LinearLayout) bindings[14];
        openRetractLayoutBottom.setTag(null);
        settingSelectIcon = (ImageView) bindings[15];
        settingSelectIcon.setTag(null);
        settingSelectText = (TextView) bindings[16];
        settingSelectText.setTag(null);
        retractLayoutBottom = (LinearLayout) bindings[19];
        retractLayoutBottom.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        openRetractIcon = (ImageView) bindings[20];
        openRetractIcon.setTag(null);
        openRetractText = (TextView) bindings[21];
        openRetractText.setTag(null);
        openRetractRow = (LinearLayout) bindings[22];
        openRetractRow.setTag(null);
        openRetractIconAlt = (ImageView) bindings[23];
        openRetractIconAlt.setTag(null);
        openRetractTextAlt = (TextView) bindings[24];
        openRetractTextAlt.setTag(null);
        leftPanelLayout = (LinearLayout) bindings[3];
        leftPanelLayout.setTag(null);
        spareRelativeLayout = (RelativeLayout) bindings[4];
        spareRelativeLayout.setTag(null);
        openRetractTabLayout = (LinearLayout) bindings[5];
        openRetractTabLayout.setTag(null);
        sideBarLayout = (PercentRelativeLayout) bindings[6];
        sideBarLayout.setTag(null);
        bottomRelativeLayout = (RelativeLayout) bindings[8];
        bottomRelativeLayout.setTag(null);
        retractSettingLayout = (LinearLayout) bindings[9];
        retractSettingLayout.setTag(null);
        overlayView.setTag(null);
        shootingButton.setTag(null);
        setContainedBinding(operationBinding);
        setRootTag(view);
        // Runs only after every field is assigned, because invalidateAll calls into both included
        // bindings and requests a rebind. It also replaces the -1 initial flags with the single
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work also counts the two included bindings, so a caller sees work outstanding
        // even when only a child is dirty.
        if (operationBinding.hasPendingBindings()) {
            return true;
        }
        if (liteOperationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting only 0x4000 is enough to redo everything, because every section mask in
     * executeBindings includes that bit; for example, 0x6001 & 0x4000 is non-zero, so the left
     * panel section reruns.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384;
        }
        operationBinding.invalidateAll();
        liteOperationLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a registered observable changes, with the local id it was registered under. Ids
     * 0 to 12 map one-to-one onto the handlers below, and any other id returns false, so no rebind
     * is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOpenState((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeCameraFlag((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeOpenVisible((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeRetractVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeSettingVisible((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeTitleFlag((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeTitleBinding((ViewControlTitleLiteBinding) object, fieldId);
            case 7:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeOperationBinding((ViewControlOperationLiteBinding) object, fieldId);
            case 9:
                return onChangeTabIndex((ObservableField<Integer>) object, fieldId);
            case 10:
                return onChangeRetractFlag((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onChangeSettingEnabled((ObservableField<Integer>) object, fieldId);
            case 12:
                return onChangeRetractState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler reacts only to fieldId 0, the whole-value change an ObservableField
     * reports on set. It ORs its own single bit, where local id n sets 1<<n (here id 1 gives 2),
     * and returns true so a rebind is scheduled; any other fieldId is ignored.
     */
    public final boolean onChangeCameraFlag(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeOpenVisible(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeRetractVisible(ObservableField<Boolean> visible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeSettingVisible(ObservableField<Boolean> visible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    public final boolean onChangeTitleFlag(ObservableField<Boolean> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        return true;
    }

    /**
     * Bit 0x40, like 0x100 in the operation handler, is outside the 0x7ebf mask in
     * executeBindings. Such a change therefore recomputes no value here and only leads to the
     * included bindings being executed at the end of the pass.
     */
    public final boolean onChangeTitleBinding(ViewControlTitleLiteBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        return true;
    }

    public final boolean onChangeTitleText(ObservableField<String> text, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        return true;
    }

    public final boolean onChangeOperationBinding(ViewControlOperationLiteBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100;
        }
        return true;
    }

    public final boolean onChangeTabIndex(ObservableField<Integer> index, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200;
        }
        return true;
    }

    public final boolean onChangeRetractFlag(ObservableField<Boolean> flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x400;
        }
        return true;
    }

    public final boolean onChangeSettingEnabled(ObservableField<Integer> enabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x800;
        }
        return true;
    }

    public final boolean onChangeRetractState(ObservableField<Boolean> state, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1000;
        }
        return true;
    }

    /**
     * Handler for id 0, placed last but dispatched first; it drives the left panel visibility
     * through bit 1.
     */
    public final boolean onChangeOpenState(ObservableField<Boolean> state, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local. A null view model leaves every observable null, and safeUnbox
        // turns that into false or 0, so the visibility sections compute GONE and the text gets
        // null or size 0.
        LiteControlViewModel viewModel = this.viewModel;
        // Holds the value of View.GONE, used for the inverse visibility computed further down.
        int hidden = 8;
        Boolean nightModeValue;
        boolean notSpare;
        boolean settingSelected;
        int panelVisibility;
        int sideBarVisibility;
        boolean retracted;
        boolean controlsEnabled;
        int shootingMode;
        int shootingState;
        LiteControlTitleViewModel titleViewModel;
        GuardedAction settingCommand;
        GuardedAction<ImageView> imageCommand;
        GuardedAction viewCommand;
        int titleVisibility;
        GuardedAction openRetractTabCommand;
        GuardedAction openRetractCommand;
        LiteControlOperationViewModel operationViewModel;
        int leftPanelVisibility;
        String titleString;
        ObservableField<Boolean> nightMode;
        int textSize;
        boolean nightModeEnabled;
        int openRetractTextRes;
        int retractedVisibility;
        // 0x7ebf covers every observed bit except 0x40 and 0x100, plus the view-model and
        // full-rebind bits. When none of these is set, all derived values take the defaults in the
        // else branch.
        if ((dirtyFlags & 0x7ebfL) != 0L) {
            // Each section masks its own observable bit together with 0x6000, so it reruns when
            // that field changed, the view model was replaced or a full rebind was requested.
            long leftPanelDirty = dirtyFlags & 0x6001L;
            if (leftPanelDirty != 0L) {
                ObservableField<Boolean> leftPanelVisible = viewModel != null ? viewModel.isPowerFlag : null;
                // Ties local id 0 to the current observable, replacing any earlier one, so later
                // changes arrive in onFieldChange as id 0.
                updateRegistration(0, leftPanelVisible);
                boolean showLeftPanel = ViewDataBinding.safeUnbox(leftPanelVisible != null ? leftPanelVisible.get() : null);
                if (leftPanelDirty != 0L) {
                    dirtyFlags |= showLeftPanel ? 274877906944L : 137438953472L;
                }
                leftPanelVisibility = showLeftPanel ? View.VISIBLE : View.GONE;
            } else {
                leftPanelVisibility = 0;
            }
            // Commands and child view models change only with the view model itself, so they are
            // fetched only for the 0x6000 bits. Otherwise they stay null, but the block that
            // applies them has the same guard.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                settingCommand = viewModel.videoCommand;
                imageCommand = viewModel.thumbnailCommand;
                operationViewModel = viewModel.operationViewModel;
                openRetractTabCommand = viewModel.recordCommand;
                viewCommand = viewModel.backCommand;
                openRetractCommand = viewModel.photoCommand;
                titleViewModel = viewModel.titleViewModel;
            } else {
                settingCommand = null;
                openRetractTabCommand = null;
                viewCommand = null;
                openRetractCommand = null;
                titleViewModel = null;
                operationViewModel = null;
                imageCommand = null;
            }
            // isRecordBlink toggles the side bar layout between VISIBLE and GONE.
            long sideBarDirty = dirtyFlags & 0x6002L;
            if (sideBarDirty != 0L) {
                ObservableField<Boolean> sideBarVisible = viewModel != null ? viewModel.isRecordBlink : null;
                updateRegistration(1, sideBarVisible);
                boolean showSideBar = ViewDataBinding.safeUnbox(sideBarVisible != null ? sideBarVisible.get() : null);
                if (sideBarDirty != 0L) {
                    dirtyFlags |= showSideBar ? 67108864L : 33554432L;
                }
                sideBarVisibility = showSideBar ? View.VISIBLE : View.GONE;
            } else {
                sideBarVisibility = 0;
            }
            // isPhotoMode drives the open/retract controls. When true, the tab and bottom layouts
            // are hidden and the label is tv_control_open; when false, they are shown and the
            // label is tv_control_retract.
            long retractedDirty = dirtyFlags & 0x6004L;
            if (retractedDirty != 0L) {
                ObservableField<Boolean> panelRetracted = viewModel != null ? viewModel.isPhotoMode : null;
                updateRegistration(2, panelRetracted);
                retracted = ViewDataBinding.safeUnbox(panelRetracted != null ? panelRetracted.get() : null);
                if (retractedDirty != 0L) {
                    // Records which resources the next block must load. True marks 0x1000000 (open
                    // drawable) and 0x400000000 (selected colour); false marks 0x800000 (retract
                    // drawable) and 0x200000000 (normal colour).
                    if (retracted) {
                        dirtyFlags |= 0x40000L | 0x400000L | 0x1000000L | 17179869184L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x200000L | 0x800000L | 8589934592L;
                    }
                }
                retractedVisibility = retracted ? View.GONE : View.VISIBLE;
                openRetractTextRes = retracted ? R.string.tv_control_open : R.string.tv_control_retract;
            } else {
                retracted = false;
                retractedVisibility = 0;
                openRetractTextRes = 0;
            }
            // Night mode is read here when its own bit is dirty. It also feeds the shown/hidden
            // visibility pair computed later.
            if ((dirtyFlags & 0x6008L) != 0L) {
                nightMode = viewModel != null ? viewModel.nightMode : null;
                updateRegistration(3, nightMode);
                nightModeValue = nightMode != null ? nightMode.get() : null;
                nightModeEnabled = ViewDataBinding.safeUnbox(nightModeValue);
                // The text size depends on the night flag through the view model helper, is 0
                // without a view model, and is applied to four labels further down.
                textSize = viewModel != null ? viewModel.getDimensionPxPadded(nightModeEnabled, R.dimen.dimen_12sp) : 0;
            } else {
                nightModeEnabled = false;
                nightModeValue = null;
                nightMode = null;
                textSize = 0;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableField<Boolean> enabled = viewModel != null ? viewModel.isMediaLoaded : null;
                updateRegistration(4, enabled);
                controlsEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
            } else {
                controlsEnabled = false;
            }
            // Reruns when either isSlowMotion (0x20) or nightMode (0x8) changes, because the
            // visibility pair below combines both.
            long spareDirty = dirtyFlags & 0x6028L;
            if (spareDirty != 0L) {
                ObservableField<Boolean> isSpare = viewModel != null ? viewModel.isSlowMotion : null;
                updateRegistration(5, isSpare);
                // If notSpare is true, 0x1000000000 is marked. If false, 0x800000000 is marked,
                // which makes the step after this block read nightMode even when its own bit was
                // clean.
                notSpare = !ViewDataBinding.safeUnbox(isSpare != null ? isSpare.get() : null);
                if (spareDirty != 0L) {
                    if (notSpare) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                notSpare = false;
            }
            // timerText supplies the title text; a null field or view model gives null text.
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableField<String> titleContent = viewModel != null ? viewModel.timerText : null;
                updateRegistration(7, titleContent);
                titleString = titleContent != null ? titleContent.get() : null;
            } else {
                titleString = null;
            }
            // A recordState of 1 shows the title text; any other value, including a null field
            // read as 0, hides it. The raw value also goes to the shooting button.
            long modeDirty = dirtyFlags & 0x6200L;
            if (modeDirty != 0L) {
                ObservableField<Integer> mode = viewModel != null ? viewModel.recordState : null;
                updateRegistration(9, mode);
                shootingMode = ViewDataBinding.safeUnbox(mode != null ? mode.get() : null);
                boolean showTitle = shootingMode == 1;
                if (modeDirty != 0L) {
                    dirtyFlags |= showTitle ? 1073741824L : 536870912L;
                }
                titleVisibility = showTitle ? View.VISIBLE : View.GONE;
            } else {
                shootingMode = 0;
                titleVisibility = 0;
            }
            // isTimelapse picks the setting icon and colour. True marks the select drawable
            // (0x10000000) and the selected colour (0x10000000000); false marks the plain drawable
            // (0x8000000) and the normal colour (0x8000000000).
            long settingDirty = dirtyFlags & 0x6400L;
            if (settingDirty != 0L) {
                ObservableField<Boolean> selected = viewModel != null ? viewModel.isTimelapse : null;
                updateRegistration(10, selected);
                settingSelected = ViewDataBinding.safeUnbox(selected != null ? selected.get() : null);
                if (settingDirty != 0L) {
                    if (settingSelected) {
                        dirtyFlags |= 0x10000000L | 1099511627776L;
                    } else {
                        dirtyFlags |= 0x8000000L | 549755813888L;
                    }
                }
            } else {
                settingSelected = false;
            }
            // flightModeFlags is passed unchanged to bindCanRecord, and a null field becomes 0.
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableField<Integer> state = viewModel != null ? viewModel.flightModeFlags : null;
                updateRegistration(11, state);
                shootingState = ViewDataBinding.safeUnbox(state != null ? state.get() : null);
            } else {
                shootingState = 0;
            }
            // isAutoModeOn toggles the panel container between VISIBLE and GONE.
            long panelDirty = dirtyFlags & 0x7000L;
            if (panelDirty != 0L) {
                ObservableField<Boolean> panelVisible = viewModel != null ? viewModel.isAutoModeOn : null;
                updateRegistration(12, panelVisible);
                boolean showPanel = ViewDataBinding.safeUnbox(panelVisible != null ? panelVisible.get() : null);
                if (panelDirty != 0L) {
                    dirtyFlags |= showPanel ? 1048576L : 524288L;
                }
                panelVisibility = showPanel ? View.VISIBLE : View.GONE;
            } else {
                panelVisibility = 0;
            }
        } else {
            retracted = false;
            panelVisibility = 0;
            controlsEnabled = false;
            imageCommand = null;
            openRetractCommand = null;
            titleString = null;
            operationViewModel = null;
            textSize = 0;
            titleViewModel = null;
            settingCommand = null;
            openRetractTabCommand = null;
            viewCommand = null;
            settingSelected = false;
            shootingState = 0;
            leftPanelVisibility = 0;
            retractedVisibility = 0;
            openRetractTextRes = 0;
            nightModeEnabled = false;
            nightModeValue = null;
            shootingMode = 0;
            nightMode = null;
            notSpare = false;
            titleVisibility = 0;
            sideBarVisibility = 0;
        }
        // Reached when isSlowMotion is true. nightMode alone then decides the visibility pair, so
        // it is read again and its id 3 registration refreshed; the value read above is used when
        // the field is null.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModel != null) {
                nightMode = viewModel.nightMode;
            }
            updateRegistration(3, nightMode);
            nightModeEnabled = ViewDataBinding.safeUnbox(nightMode != null ? nightMode.get() : nightModeValue);
        }
        Drawable openDrawable;
        Drawable settingSelectDrawable;
        int normalColor;
        int selectedColor;
        Drawable settingDrawable;
        Drawable retractDrawable;
        // The high dirty bits record which branch each resource lookup needs.
        if ((dirtyFlags & 0x18619800000L) != 0L) {
            Application application = viewModel != null ? viewModel.getApplication() : null;
            // Worked case: retracted true and setting not selected marks 0x1000000, 0x400000000,
            // 0x8000000 and 0x8000000000. The open and plain setting drawables and both colours
            // are loaded, while the retract and select drawables stay null.
            openDrawable = (dirtyFlags & 0x1000000L) != 0L ? ContextCompat.getDrawable(application, R.mipmap.ic_control_open_img) : null;
            retractDrawable = (dirtyFlags & 0x800000L) != 0L ? ContextCompat.getDrawable(application, R.mipmap.ic_control_retract_img) : null;
            if ((dirtyFlags & 0x8000000L) != 0L) {
                settingDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_setting_img);
            } else {
                settingDrawable = null;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                settingSelectDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_setting_select_img);
            } else {
                settingSelectDrawable = null;
            }
            // Each colour serves two sections. The normal colour covers retracted false (bit 33)
            // or setting not selected (bit 39); the selected colour covers retracted true (bit 34)
            // or setting selected (bit 40).
            normalColor = (dirtyFlags & 0x8200000000L) != 0L ? ContextCompat.getColor(application, R.color.text_font_color_FFF2F3FF) : 0;
            if ((dirtyFlags & 0x10400000000L) != 0L) {
                selectedColor = ContextCompat.getColor(application, R.color.text_font_color_FF598BFE);
            } else {
                selectedColor = 0;
            }
        } else {
            selectedColor = 0;
            retractDrawable = null;
            settingDrawable = null;
            openDrawable = null;
            settingSelectDrawable = null;
            normalColor = 0;
        }
        // The open/retract colour is taken before the setting section below may overwrite
        // selectedColor with normalColor. This order must hold when both sections run in one pass.
        int openRetractColor;
        if ((dirtyFlags & 0x6004L) != 0L) {
            // When retracted, only the open drawable was loaded, so it replaces the null retract
            // drawable; otherwise the retract drawable loaded above is kept.
            if (retracted) {
                retractDrawable = openDrawable;
            }
            openRetractColor = retracted ? selectedColor : normalColor;
        } else {
            openRetractColor = 0;
            retractDrawable = null;
        }
        // Reuses settingDrawable and selectedColor as the final values for both setting views.
        // Selected swaps in the select drawable; unselected swaps in the normal colour.
        if ((dirtyFlags & 0x6400L) != 0L) {
            if (settingSelected) {
                settingDrawable = settingSelectDrawable;
            }
            if (!settingSelected) {
                selectedColor = normalColor;
            }
        } else {
            settingDrawable = null;
            selectedColor = 0;
        }
        long spareVisibilityDirty = dirtyFlags & 0x6028L;
        int shownVisibility;
        int hiddenVisibility;
        if (spareVisibilityDirty != 0L) {
            // The visibility flag is notSpare OR nightMode: notSpare forces true, and otherwise
            // nightModeEnabled holds the value read at the 0x800000000 step.
            if (notSpare) {
                nightModeEnabled = true;
            }
            if (spareVisibilityDirty != 0L) {
                if (nightModeEnabled) {
                    dirtyFlags |= 0x10000L | 4294967296L;
                } else {
                    dirtyFlags |= 0x8000L | 2147483648L;
                }
            }
            // Worked values: isSlowMotion false gives shown VISIBLE and hidden GONE; isSlowMotion
            // true with nightMode false gives shown GONE and hidden VISIBLE. The two view groups
            // therefore always show opposite states.
            hiddenVisibility = !nightModeEnabled ? 0 : hidden;
            shownVisibility = nightModeEnabled ? View.VISIBLE : View.GONE;
        } else {
            shownVisibility = 0;
            hiddenVisibility = 0;
        }
        // Applied only when the view-model or full-rebind bit is set, matching where the commands
        // were fetched. The same settingCommand is bound to two layouts, and the same
        // openRetractCommand to two others.
        if ((dirtyFlags & 0x6000L) != 0L) {
            liteOperationLayout.setViewModel(operationViewModel);
            ViewBindingAdapters.setOnClickCommand(imageView, imageCommand, false);
            ViewBindingAdapters.setOnClickCommand(settingButtonLeft, settingCommand, false);
            ViewBindingAdapters.setOnClickCommand(openRetractLayoutBottom, settingCommand, false);
            ViewBindingAdapters.setOnClickCommand(retractLayoutBottom, openRetractCommand, false);
            ViewBindingAdapters.setOnClickCommand(openRetractRow, openRetractCommand, false);
            ViewBindingAdapters.setOnClickCommand(openRetractTabLayout, openRetractTabCommand, false);
            ViewBindingAdapters.setOnClickCommand(overlayView, viewCommand, false);
            // The shooting button listeners receive the whole view model rather than a command,
            // and get null when no view model is set.
            ShootingButtonBindings.bindModeChangedListener(shootingButton, viewModel);
            ShootingButtonBindings.bindRecordErrorListener(shootingButton, viewModel);
            // Gives each included binding its child view model; their own views are bound when
            // executeBindingsOn runs at the end of this method.
            operationBinding.setViewModel(titleViewModel);
        }
        // isMediaLoaded enables or disables the image view and the shooting button together.
        if ((dirtyFlags & 0x6010L) != 0L) {
            imageView.setEnabled(controlsEnabled);
            shootingButton.setEnabled(controlsEnabled);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            panelContainer.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(settingIcon, settingDrawable);
            settingText.setTextColor(selectedColor);
            ImageViewBindingAdapter.setImageDrawable(settingSelectIcon, settingDrawable);
            settingSelectText.setTextColor(selectedColor);
        }
        // The same computed size is set as a float on all four setting and open/retract labels
        // through TextViewBindingAdapter.
        if ((dirtyFlags & 0x6008L) != 0L) {
            float size = textSize;
            TextViewBindingAdapter.setTextSize(settingText, size);
            TextViewBindingAdapter.setTextSize(settingSelectText, size);
            TextViewBindingAdapter.setTextSize(openRetractText, size);
            TextViewBindingAdapter.setTextSize(openRetractTextAlt, size);
        }
        // The top layout and the row use the shown value, while the bottom and setting layouts use
        // the hidden value, so one group replaces the other.
        if ((dirtyFlags & 0x6028L) != 0L) {
            openRetractLayoutTop.setVisibility(shownVisibility);
            retractLayoutBottom.setVisibility(hiddenVisibility);
            openRetractRow.setVisibility(shownVisibility);
            retractSettingLayout.setVisibility(hiddenVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleString);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            titleText.setVisibility(titleVisibility);
            ShootingButtonBindings.bindMode(shootingButton, shootingMode);
        }
        // Both copies of the open/retract icon and label get the same drawable, string resource
        // and colour. A string resource of 0 occurs only when this block does not run.
        if ((dirtyFlags & 0x6004L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(openRetractIcon, retractDrawable);
            openRetractText.setText(openRetractTextRes);
            openRetractText.setTextColor(openRetractColor);
            ImageViewBindingAdapter.setImageDrawable(openRetractIconAlt, retractDrawable);
            openRetractTextAlt.setText(openRetractTextRes);
            openRetractTextAlt.setTextColor(openRetractColor);
            openRetractTabLayout.setVisibility(retractedVisibility);
            bottomRelativeLayout.setVisibility(retractedVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            leftPanelLayout.setVisibility(leftPanelVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            sideBarLayout.setVisibility(sideBarVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ShootingButtonBindings.bindCanRecord(shootingButton, shootingState);
        }
        // The included bindings run after their view models were set above, so they see the new
        // values in the same pass.
        ViewDataBinding.executeBindingsOn(operationBinding);
        ViewDataBinding.executeBindingsOn(liteOperationLayout);
    }

    /**
     * Only variable id 3 is accepted, and it is routed to setViewModel; any other id returns
     * false, telling the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (3 == variableId) {
            setViewModel((LiteControlViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores the view model before flagging 0x2000, so the next executeBindings reads the new
     * instance. Every section mask contains 0x2000, so replacing the view model recomputes and
     * re-registers every observable read in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable LiteControlViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2000;
        }
        // Notifies listeners of property id 3 before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
