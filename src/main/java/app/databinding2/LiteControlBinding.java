/*
 * Binds a camera-control layout to a LiteControlViewModel through a dirty bit mask. Observable
 * changes reach onFieldChange, which routes each local id to an onChange handler that sets the
 * matching bit 1 << id under the object lock; setModel and invalidateAll set bits 14 and 15.
 * executeBindings snapshots and clears the mask, re-reads only the model fields whose bits are
 * set, and re-registers their listeners. It then derives visibilities, drawables, colours and
 * commands, pushes them into the views and adapters, and finally runs the two included bindings.
 * The constructor maps the view tree into a 44-slot array and calls invalidateAll to trigger the
 * first full pass.
 */
package app.databinding2;

import android.app.Application;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

import android.arch.lifecycle.LifecycleOwner;

import app.guard.GuardedAction;
import binding.ShootingButtonBindings;
import app.binding.drawer.DrawerBindingAdapter;
import app.binding.view.ViewBindingAdapters;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteControlOperationViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlTitleViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.ShootingButtonPlus;
import com.evmedor.seltalio.view.live.AutoFitTextureView;
import com.evmedor.seltalio.view.live.CameraLinearLayout;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;

public class LiteControlBinding extends ActivityLiteControlLandBinding {

    /**
     * Describes the two included layouts: the root (slot 0) hosts the title include at binding
     * slot 33, and slot 4 hosts the operation include at slot 32. The array constructor casts
     * exactly those slots to ViewControlTitleLiteBinding and ViewControlOperationLiteBinding, so
     * these numbers must stay in step with it.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(44);
    /**
     * Maps views that carry a resource id but no bound expression to slots 34 to 43 of the mapped
     * array. The array constructor reads them from those slots and passes them to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Bit mask of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;
    /**
     * Each mboundViewN holds the view found at slot N of the mapped array. The array constructor
     * fills it and clears its tag, and executeBindings updates it.
     */
    @NonNull
    public final PercentRelativeLayout mboundView0;
    /**
     * mboundView10 and mboundView17 both show the live-cell image chosen from isShooting.
     * mboundView11 and mboundView18 take the matching text colour.
     */
    @NonNull
    public final ImageView mboundView10;
    @NonNull
    public final TextView mboundView11;
    /**
     * mboundView12 and mboundView19 are the two setting cells. Both run settingClickCommand and
     * take the background chosen by isTimelapse.
     */
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final ImageView mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final LinearLayout mboundView15;
    @NonNull
    public final LinearLayout mboundView16;
    @NonNull
    public final ImageView mboundView17;
    @NonNull
    public final TextView mboundView18;
    @NonNull
    public final LinearLayout mboundView19;
    /**
     * Visible only while isRecordBlink holds true.
     */
    @NonNull
    public final RelativeLayout mboundView2;
    @NonNull
    public final ImageView mboundView20;
    @NonNull
    public final TextView mboundView21;
    /**
     * Shows timerText. It is visible only when recordState is exactly 1 and isPhotoMode is false.
     */
    @NonNull
    public final TextView mboundView25;
    /**
     * mboundView26 and mboundView29 are the open/retract cells. Both run openRetractClickCommand
     * and follow isPhotoMode for image, label, colour and background.
     */
    @NonNull
    public final LinearLayout mboundView26;
    @NonNull
    public final ImageView mboundView27;
    @NonNull
    public final TextView mboundView28;
    @NonNull
    public final LinearLayout mboundView29;
    /**
     * Visible only while isPowerFlag holds true.
     */
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final ImageView mboundView30;
    @NonNull
    public final TextView mboundView31;
    @NonNull
    public final RelativeLayout mboundView4;
    @NonNull
    public final PercentLinearLayout mboundView5;
    /**
     * Visible when isTimelapse or isShooting is true, and gone otherwise.
     */
    @NonNull
    public final PercentRelativeLayout mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final LinearLayout mboundView9;

    static {
        // Each slot index here must match a cast in the array constructor. Slot 33 is read back as
        // the title binding and slot 32 as the operation binding.
        sIncludes.setIncludes(0, new String[]{"view_control_title_lite"}, new int[]{33}, new int[]{R.layout.view_control_title_lite});
        sIncludes.setIncludes(4, new String[]{"view_control_operation_lite"}, new int[]{32}, new int[]{R.layout.view_control_operation_lite});
        // Each resource id is placed at a fixed slot from 34 to 43. The array constructor casts
        // those slots to the camera, surface, card, tab, pager and two relative-layout views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_surface, 34);
        sViewsWithIds.put(R.id.fish_surface_view, 35);
        sViewsWithIds.put(R.id.camera_parent_layout, 36);
        sViewsWithIds.put(R.id.camera_layout, 37);
        sViewsWithIds.put(R.id.card_view, 38);
        sViewsWithIds.put(R.id.camera_surfaceview, 39);
        sViewsWithIds.put(R.id.sl_tab_setting, 40);
        sViewsWithIds.put(R.id.vp_setting, 41);
        sViewsWithIds.put(R.id.lv_3, 42);
        sViewsWithIds.put(R.id.lv_1, 43);
    }

    /**
     * Walks the inflated tree once, filling a 44-slot array with the tagged views, the included
     * bindings and the id-only views. It then delegates to the array constructor, which reads
     * every view from a fixed slot.
     */
    public LiteControlBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Checks the own mask under the lock, then asks each included binding outside it. Any set bit,
     * or pending work in either include, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedTopBar.hasPendingBindings()) {
            return true;
        }
        if (this.includedMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the mask with bit 15 alone instead of OR-ing it in. Every update test in
     * executeBindings includes bit 15, so this one bit forces a full pass. The drawer lock mode,
     * which tests only bit 15, is applied only after this call.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768;
        }
        // The included bindings keep their own masks, so they must be invalidated separately to
        // rebind fully as well.
        this.includedTopBar.invalidateAll();
        this.includedMenu.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings: 0 isPowerFlag, 1
     * isAutoModeOn, 2 isPhotoMode, 3 nightMode, 4 isMediaLoaded, 5 isSlowMotion, 7 timerText, 8
     * isShooting, 10 recordState, 11 isTimelapse, 12 flightModeFlags and 13 isRecordBlink. Ids 6
     * and 9 receive the included binding objects. Returning false tells the caller nothing was
     * marked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOpenFlagState((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeAutoMode((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeShootingState((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangePanelState((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeSettingStateFlag((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeLiveState((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeOperationViewModel((ViewControlTitleLiteBinding) object, fieldId);
            case 7:
                return onChangeSettingFlagStateText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeBannerFlagState((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeSettingViewModel((ViewControlOperationLiteBinding) object, fieldId);
            case 10:
                return onChangeRecordState((ObservableField<Integer>) object, fieldId);
            case 11:
                return onChangeSlowMotionState((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onChangeSettingCountState((ObservableField<Integer>) object, fieldId);
            case 13:
                return onChangeSettingFlagState((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 14. Every update test includes bit 14, so a new model re-reads all of its fields
     * and moves each listener to the new model's observables. Id 3 is the same variable id that
     * setVariable accepts.
     */
    @Override
    public void setModel(@Nullable LiteControlViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 marks bit 9, and other property ids are ignored. No update test in
     * executeBindings covers bit 9, so this change reaches the screen only through the
     * executeBindingsOn calls at the end of the pass.
     */
    public final boolean onChangeSettingViewModel(ViewControlOperationLiteBinding viewControlOperationLiteBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Marks bit 6 only for fieldId 0. Like bit 9, it lies outside 0xfdbf and every later test, so
     * only the included bindings react to it.
     */
    public final boolean onChangeOperationViewModel(ViewControlTitleLiteBinding viewControlTitleLiteBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 12 feeds only the 0xd000 test, which hands flightModeFlags to bindCanRecord.
     */
    public final boolean onChangeSettingCountState(ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 13 feeds only the 0xe000 test, which sets mboundView2's visibility.
     */
    public final boolean onChangeSettingFlagState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Bit 0 feeds the 0xc001 test, which shows or hides mboundView3.
     */
    public final boolean onChangeOpenFlagState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Copies and clears the mask under the lock, so a change arriving mid-pass sets fresh bits and
     * schedules another pass rather than being lost. The local copy then grows: each state read
     * adds higher bits (16 and up) naming the branch taken, and later stages test them to load
     * only the resources the current state needs. For example, isShooting true adds bits 19, 29
     * and 45, so only living_select, the function background and the selected colour are fetched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, and every later step of the pass, including the resource
        // lookups, uses this reference.
        LiteControlViewModel model = this.model;
        Drawable drawable = null;
        Boolean panelStateValue;
        boolean notLive;
        Boolean bannerFlagStateValue;
        int recordStateFlag;
        boolean slowMotionState;
        GuardedAction operationClickCommand;
        boolean settingStateFlag;
        Boolean shootingStateValue;
        boolean shootingState;
        int openFlagVisibility;
        String settingFlagStateText;
        LiteControlTitleViewModel titleViewModel;
        int recordState;
        int settingCount;
        GuardedAction settingClickCommand;
        LiteControlOperationViewModel operationViewModel;
        GuardedAction openRetractClickCommand;
        GuardedAction<Boolean> drawerStateCommand;
        GuardedAction<ImageView> imageClickCommand;
        GuardedAction liveClickCommand;
        int settingFlagVisibility;
        ObservableField<Boolean> shootingStateField;
        int textSize;
        ObservableField<Boolean> panelStateField;
        ObservableField<Boolean> bannerFlagStateField;
        boolean panelState;
        boolean bannerFlagState;
        boolean autoMode;
        int openRetractText;
        int shootingVisibility;
        // 0xfdbf covers every own bit except 6 and 9. When only an included binding changed, no
        // model field is read and the else branch leaves every local neutral.
        if ((0xfdbfL & dirtyFlags) != 0L) {
            // Bits 0, 14 and 15 cover a change of isPowerFlag itself, a new model, or
            // invalidateAll.
            long openFlagMask = dirtyFlags & 0xc001L;
            if (openFlagMask != 0L) {
                ObservableField<Boolean> openFlagStateField;
                if (model != null) {
                    openFlagStateField = model.isPowerFlag;
                } else {
                    openFlagStateField = null;
                }
                // Ties local id 0 to this observable, so its later changes call onFieldChange with
                // id 0. A null field leaves id 0 without a source.
                updateRegistration(0, openFlagStateField);
                // safeUnbox turns a null field or a null value into false, so without a model
                // mboundView3 is hidden.
                boolean openFlag = ViewDataBinding.safeUnbox(openFlagStateField != null ? openFlagStateField.get() : null);
                if (openFlagMask != 0L) {
                    dirtyFlags |= openFlag ? 9007199254740992L : 4503599627370496L;
                }
                if (!openFlag) {
                    openFlagVisibility = View.GONE;
                } else {
                    openFlagVisibility = View.VISIBLE;
                }
            } else {
                openFlagVisibility = 0;
            }
            // No observable feeds the commands or the child view models, so they are re-read only
            // on a new model or a full invalidate. The pairing is fixed here; for example,
            // photoCommand ends up driving both open/retract cells.
            if ((dirtyFlags & 0xc000L) != 0L && model != null) {
                settingClickCommand = model.videoCommand;
                imageClickCommand = model.thumbnailCommand;
                operationViewModel = model.operationViewModel;
                drawerStateCommand = model.shootCommand;
                liveClickCommand = model.recordCommand;
                operationClickCommand = model.backCommand;
                openRetractClickCommand = model.photoCommand;
                titleViewModel = model.titleViewModel;
            } else {
                titleViewModel = null;
                settingClickCommand = null;
                operationClickCommand = null;
                openRetractClickCommand = null;
                imageClickCommand = null;
                operationViewModel = null;
                drawerStateCommand = null;
                liveClickCommand = null;
            }
            // isAutoModeOn is read for the drawer state call near the end of the pass.
            if ((dirtyFlags & 0xc002L) != 0L) {
                ObservableField<Boolean> autoModeField;
                if (model != null) {
                    autoModeField = model.isAutoModeOn;
                } else {
                    autoModeField = null;
                }
                updateRegistration(1, autoModeField);
                autoMode = ViewDataBinding.safeUnbox(autoModeField != null ? autoModeField.get() : null);
            } else {
                autoMode = false;
            }
            // Bits 2, 14 and 15 cover a change of isPhotoMode, a new model, or invalidateAll.
            long shootingMask = dirtyFlags & 0xc004L;
            if (shootingMask != 0L) {
                if (model != null) {
                    shootingStateField = model.isPhotoMode;
                } else {
                    shootingStateField = null;
                }
                updateRegistration(2, shootingStateField);
                if (shootingStateField != null) {
                    shootingStateValue = shootingStateField.get();
                } else {
                    shootingStateValue = null;
                }
                shootingState = ViewDataBinding.safeUnbox(shootingStateValue);
                // Records the branch for the resource stage. true adds bits 25, 33, 37, 39 and 49,
                // and false adds bits 24, 32, 36, 38 and 48. Later, bit 39 or 38 picks the open or
                // retract drawable, bit 37 loads the function background, and bit 49 or 48 loads
                // the selected or normal colour.
                if (shootingMask != 0L) {
                    long flags;
                    long extraFlags;
                    if (shootingState) {
                        flags = dirtyFlags | 0x2000000L | 0x200000000L | 0x2000000000L | 0x8000000000L;
                        extraFlags = 562949953421312L;
                    } else {
                        flags = dirtyFlags | 0x1000000L | 0x100000000L | 0x1000000000L | 0x4000000000L;
                        extraFlags = 281474976710656L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // isPhotoMode true hides mboundView7 and bottomPanel and labels the cells
                // tv_control_open. false shows both with tv_control_retract.
                if (shootingState) {
                    shootingVisibility = View.GONE;
                } else {
                    shootingVisibility = View.VISIBLE;
                }
                if (shootingState) {
                    openRetractText = R.string.tv_control_open;
                } else {
                    openRetractText = R.string.tv_control_retract;
                }
            } else {
                shootingStateField = null;
                shootingStateValue = null;
                shootingVisibility = 0;
                shootingState = false;
                openRetractText = 0;
            }
            // nightMode feeds both the text size here and, through bit 50 later, the panel
            // visibility.
            if ((dirtyFlags & 0xc008L) != 0L) {
                if (model != null) {
                    panelStateField = model.nightMode;
                } else {
                    panelStateField = null;
                }
                updateRegistration(3, panelStateField);
                if (panelStateField != null) {
                    panelStateValue = panelStateField.get();
                } else {
                    panelStateValue = null;
                }
                panelState = ViewDataBinding.safeUnbox(panelStateValue);
                if (model != null) {
                    // The model turns the nightMode flag and a 12sp dimension into a pixel size.
                    // With no model the size is 0.
                    textSize = model.getDimensionPxPadded(panelState, R.dimen.dimen_12sp);
                } else {
                    textSize = 0;
                }
            } else {
                panelStateValue = null;
                panelStateField = null;
                panelState = false;
                textSize = 0;
            }
            // isMediaLoaded enables or disables cameraIcon and shootingButton together.
            if ((dirtyFlags & 0xc010L) != 0L) {
                ObservableField<Boolean> settingStateFlagField;
                if (model != null) {
                    settingStateFlagField = model.isMediaLoaded;
                } else {
                    settingStateFlagField = null;
                }
                updateRegistration(4, settingStateFlagField);
                settingStateFlag = ViewDataBinding.safeUnbox(settingStateFlagField != null ? settingStateFlagField.get() : null);
            } else {
                settingStateFlag = false;
            }
            // Covers isSlowMotion (bit 5) and nightMode (bit 3), because the panel visibility
            // depends on both.
            long liveMask = dirtyFlags & 0xc028L;
            if (liveMask != 0L) {
                ObservableField<Boolean> liveStateField;
                if (model != null) {
                    liveStateField = model.isSlowMotion;
                } else {
                    liveStateField = null;
                }
                updateRegistration(5, liveStateField);
                notLive = !ViewDataBinding.safeUnbox(liveStateField != null ? liveStateField.get() : null);
                if (liveMask != 0L) {
                    // isSlowMotion true (notLive false) adds bit 50, which makes a later step
                    // re-read nightMode. When notLive is true that read is skipped, because the
                    // panel state is forced true anyway.
                    dirtyFlags |= notLive ? 2251799813685248L : 1125899906842624L;
                }
            } else {
                notLive = false;
            }
            // timerText goes straight to mboundView25's text, and a null value is passed through
            // as is.
            if ((0xc080L & dirtyFlags) != 0L) {
                ObservableField<String> settingFlagStateTextField;
                if (model != null) {
                    settingFlagStateTextField = model.timerText;
                } else {
                    settingFlagStateTextField = null;
                }
                updateRegistration(7, settingFlagStateTextField);
                if (settingFlagStateTextField != null) {
                    settingFlagStateText = settingFlagStateTextField.get();
                } else {
                    settingFlagStateText = null;
                }
            } else {
                settingFlagStateText = null;
            }
            // isShooting drives the live cells and, together with isTimelapse, mboundView6.
            long bannerMask = dirtyFlags & 0xc100L;
            if (bannerMask != 0L) {
                if (model != null) {
                    bannerFlagStateField = model.isShooting;
                } else {
                    bannerFlagStateField = null;
                }
                updateRegistration(8, bannerFlagStateField);
                if (bannerFlagStateField != null) {
                    bannerFlagStateValue = bannerFlagStateField.get();
                } else {
                    bannerFlagStateValue = null;
                }
                bannerFlagState = ViewDataBinding.safeUnbox(bannerFlagStateValue);
                // true adds bits 19, 29 and 45 (function background, living_select, selected
                // colour). false adds bits 18, 28 and 44, of which 28 and 44 later load
                // living_normal and the normal colour.
                if (bannerMask != 0L) {
                    long flags;
                    long extraFlags;
                    if (bannerFlagState) {
                        flags = dirtyFlags | 0x80000L | 0x20000000L;
                        extraFlags = 35184372088832L;
                    } else {
                        flags = dirtyFlags | 0x40000L | 0x10000000L;
                        extraFlags = 17592186044416L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
            } else {
                bannerFlagStateField = null;
                bannerFlagStateValue = null;
                bannerFlagState = false;
            }
            // Includes isPhotoMode's bit 2, because mboundView25's visibility combines recordState
            // with isPhotoMode.
            long recordMask = dirtyFlags & 0xc404L;
            if (recordMask != 0L) {
                ObservableField<Integer> recordStateField;
                if (model != null) {
                    recordStateField = model.recordState;
                } else {
                    recordStateField = null;
                }
                updateRegistration(10, recordStateField);
                recordState = ViewDataBinding.safeUnbox(recordStateField != null ? recordStateField.get() : null);
                // Only the exact value 1 counts. A null field or value unboxes to 0, so a missing
                // recordState behaves like any value other than 1.
                if (recordState == 1) {
                    recordStateFlag = 1;
                } else {
                    recordStateFlag = 0;
                }
                // Bit 17 marks recordState 1 and makes a later step read isPhotoMode; bit 16 marks
                // any other value. isPhotoMode is needed only in the first case.
                if (recordMask != 0L) {
                    if (recordStateFlag != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                recordState = 0;
                recordStateFlag = 0;
            }
            // Covers isTimelapse (bit 11) and isShooting (bit 8), because mboundView6 shows when
            // either one is true.
            long slowMotionMask = dirtyFlags & 0xc900L;
            if (slowMotionMask != 0L) {
                ObservableField<Boolean> slowMotionStateField;
                if (model != null) {
                    slowMotionStateField = model.isTimelapse;
                } else {
                    slowMotionStateField = null;
                }
                updateRegistration(11, slowMotionStateField);
                slowMotionState = ViewDataBinding.safeUnbox(slowMotionStateField != null ? slowMotionStateField.get() : null);
                if (slowMotionMask != 0L) {
                    // isTimelapse false adds bit 30, which makes a later step read isShooting to
                    // finish the OR. When it is true the OR is already decided.
                    dirtyFlags |= slowMotionState ? 2147483648L : 1073741824L;
                }
                // Setting-cell resources follow isTimelapse alone. true adds bits 35, 41 and 55
                // (function background, select image, selected colour). false adds bits 34, 40 and
                // 54, of which 40 and 54 load the normal image and colour.
                if ((dirtyFlags & 0xc800L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (slowMotionState) {
                        flags = dirtyFlags | 0x800000000L | 0x20000000000L;
                        extraFlags = 36028797018963968L;
                    } else {
                        flags = dirtyFlags | 0x400000000L | 0x10000000000L;
                        extraFlags = 18014398509481984L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
            } else {
                slowMotionState = false;
            }
            // flightModeFlags is passed as a plain int, and null unboxes to 0.
            if ((0xd000L & dirtyFlags) != 0L) {
                ObservableField<Integer> settingCountStateField;
                if (model != null) {
                    settingCountStateField = model.flightModeFlags;
                } else {
                    settingCountStateField = null;
                }
                updateRegistration(12, settingCountStateField);
                settingCount = ViewDataBinding.safeUnbox(settingCountStateField != null ? settingCountStateField.get() : null);
            } else {
                settingCount = 0;
            }
            // isRecordBlink true shows mboundView2 and false hides it.
            long settingFlagMask = dirtyFlags & 0xe000L;
            if (settingFlagMask != 0L) {
                ObservableField<Boolean> settingFlagStateField;
                if (model != null) {
                    settingFlagStateField = model.isRecordBlink;
                } else {
                    settingFlagStateField = null;
                }
                updateRegistration(13, settingFlagStateField);
                boolean settingFlag = ViewDataBinding.safeUnbox(settingFlagStateField != null ? settingFlagStateField.get() : null);
                if (settingFlagMask != 0L) {
                    dirtyFlags |= settingFlag ? 134217728L : 67108864L;
                }
                settingFlagVisibility = settingFlag ? View.VISIBLE : View.GONE;
            } else {
                settingFlagVisibility = 0;
            }
        } else {
            operationClickCommand = null;
            titleViewModel = null;
            operationViewModel = null;
            drawerStateCommand = null;
            liveClickCommand = null;
            settingClickCommand = null;
            openRetractClickCommand = null;
            imageClickCommand = null;
            bannerFlagStateField = null;
            shootingStateField = null;
            shootingStateValue = null;
            panelStateValue = null;
            panelStateField = null;
            settingFlagStateText = null;
            bannerFlagStateValue = null;
            settingStateFlag = false;
            autoMode = false;
            settingFlagVisibility = 0;
            textSize = 0;
            recordState = 0;
            settingCount = 0;
            openFlagVisibility = 0;
            shootingState = false;
            panelState = false;
            notLive = false;
            bannerFlagState = false;
            recordStateFlag = 0;
            slowMotionState = false;
            shootingVisibility = 0;
            openRetractText = 0;
        }
        boolean notShooting;
        // Bit 17 means recordState is 1, so isPhotoMode is needed for the timer-text visibility
        // even when bit 2 is clear. The field is fetched again from the model. If it stays null,
        // the value read earlier, if any, is used.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (model != null) {
                shootingStateField = model.isPhotoMode;
            }
            updateRegistration(2, shootingStateField);
            shootingState = ViewDataBinding.safeUnbox(shootingStateField != null ? shootingStateField.get() : shootingStateValue);
            // Repeats the shooting branch bits from the fresh value, so the open/retract resources
            // match it.
            if ((dirtyFlags & 0xc004L) != 0L) {
                long flags;
                long extraFlags;
                if (shootingState) {
                    flags = dirtyFlags | 0x2000000L | 0x200000000L | 0x2000000000L | 0x8000000000L;
                    extraFlags = 562949953421312L;
                } else {
                    flags = dirtyFlags | 0x1000000L | 0x100000000L | 0x1000000000L | 0x4000000000L;
                    extraFlags = 281474976710656L;
                }
                dirtyFlags = flags | extraFlags;
            }
            notShooting = !shootingState;
        } else {
            notShooting = false;
        }
        // Bit 50 means isSlowMotion is true. nightMode is read here so panelState is correct even
        // when bit 3 was clear; for example, a change of isSlowMotion alone skipped the nightMode
        // block above.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (model != null) {
                panelStateField = model.nightMode;
            }
            updateRegistration(3, panelStateField);
            panelState = ViewDataBinding.safeUnbox(panelStateField != null ? panelStateField.get() : panelStateValue);
        }
        // Bit 30 means isTimelapse is false, so isShooting is read here for mboundView6 even when
        // bit 8 is clear.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (model != null) {
                bannerFlagStateField = model.isShooting;
            }
            updateRegistration(8, bannerFlagStateField);
            bannerFlagState = ViewDataBinding.safeUnbox(bannerFlagStateField != null ? bannerFlagStateField.get() : bannerFlagStateValue);
            // Sets the live-cell branch bits only when the live cells will be redrawn, that is for
            // bit 8, 14 or 15.
            if ((dirtyFlags & 0xc100L) != 0L) {
                long flags;
                long extraFlags;
                if (bannerFlagState) {
                    flags = dirtyFlags | 0x80000L | 0x20000000L;
                    extraFlags = 35184372088832L;
                } else {
                    flags = dirtyFlags | 0x40000L | 0x10000000L;
                    extraFlags = 17592186044416L;
                }
                dirtyFlags = flags | extraFlags;
            }
        }
        Drawable functionBackDrawable;
        int normalTextColor;
        int selectedTextColor;
        Application application;
        Drawable settingSelectDrawable;
        Drawable settingDrawable;
        // Loads the setting-cell resources picked by bits 35, 40, 41, 54 and 55. The live and
        // open/retract stages below may overwrite functionBackDrawable and the two colours under
        // their own bits.
        if ((dirtyFlags & 0xc0030800000000L) != 0L) {
            if (model != null) {
                application = model.getApplication();
            } else {
                application = null;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                settingDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_setting_img);
            } else {
                settingDrawable = null;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                settingSelectDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_setting_select_img);
            } else {
                settingSelectDrawable = null;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                functionBackDrawable = ContextCompat.getDrawable(application, R.mipmap.ic_control_function_back_img);
            } else {
                functionBackDrawable = null;
            }
            normalTextColor = (dirtyFlags & 0x40000000000000L) != 0L
                    ? ContextCompat.getColor(application, R.color.text_font_color_FFF2F3FF) : 0;
            if ((dirtyFlags & 0x80000000000000L) != 0L) {
                selectedTextColor = ContextCompat.getColor(application, R.color.text_font_color_FF598BFE);
            } else {
                selectedTextColor = 0;
            }
        } else {
            settingSelectDrawable = null;
            settingDrawable = null;
            functionBackDrawable = null;
            application = null;
            normalTextColor = 0;
            selectedTextColor = 0;
        }
        // Finishes recordState == 1 && !isPhotoMode. For recordState 1 with isPhotoMode false,
        // mboundView25 becomes VISIBLE. For recordState 0, notShooting is forced false and the
        // view is GONE, whatever isPhotoMode holds.
        long recordMask = dirtyFlags & 0xc404L;
        int settingFlagTextVisibility;
        if (recordMask != 0L) {
            if (recordStateFlag == 0) {
                notShooting = false;
            }
            if (recordMask != 0L) {
                dirtyFlags |= notShooting ? 8388608L : 4194304L;
            }
            settingFlagTextVisibility = notShooting ? View.VISIBLE : View.GONE;
        } else {
            settingFlagTextVisibility = 0;
        }
        // isTimelapse || isShooting. For example, isTimelapse false with isShooting true makes
        // mboundView6 VISIBLE.
        long slowMotionMask = dirtyFlags & 0xc900L;
        int slowMotionOrBannerVisibility;
        if (slowMotionMask != 0L) {
            boolean slowMotionOrBanner;
            if (slowMotionState) {
                slowMotionOrBanner = true;
            } else {
                slowMotionOrBanner = bannerFlagState;
            }
            if (slowMotionMask != 0L) {
                dirtyFlags |= slowMotionOrBanner ? 8796093022208L : 4398046511104L;
            }
            slowMotionOrBannerVisibility = slowMotionOrBanner ? View.VISIBLE : View.GONE;
        } else {
            slowMotionOrBannerVisibility = 0;
        }
        Drawable settingBackground;
        Drawable settingImage;
        int settingTextColor;
        // isTimelapse true gives the select image, the function background and the selected
        // colour. false gives the normal image, no background and the normal colour.
        if ((dirtyFlags & 0xc800L) != 0L) {
            settingImage = slowMotionState ? settingSelectDrawable : settingDrawable;
            settingBackground = slowMotionState ? functionBackDrawable : null;
            settingTextColor = slowMotionState ? selectedTextColor : normalTextColor;
        } else {
            settingImage = null;
            settingBackground = null;
            settingTextColor = 0;
        }
        // panelState ends as isSlowMotion false OR nightMode true. For example, isSlowMotion true
        // with nightMode false gives panelState false, so mboundView15 and 29 are GONE and
        // mboundView26 and 8 are VISIBLE.
        long liveMask = dirtyFlags & 0xc028L;
        int panelVisibility;
        int panelHiddenVisibility;
        if (liveMask != 0L) {
            if (notLive) {
                panelState = true;
            }
            if (liveMask != 0L) {
                long flags;
                long extraFlags;
                if (panelState) {
                    flags = dirtyFlags | 0x200000L;
                    extraFlags = 140737488355328L;
                } else {
                    flags = dirtyFlags | 0x100000L;
                    extraFlags = 70368744177664L;
                }
                dirtyFlags = flags | extraFlags;
            }
            panelHiddenVisibility = panelState ? View.GONE : View.VISIBLE;
            panelVisibility = panelState ? View.VISIBLE : View.GONE;
        } else {
            panelHiddenVisibility = 0;
            panelVisibility = 0;
        }
        Drawable openDrawable;
        Drawable retractDrawable;
        Drawable liveSelectedDrawable;
        Drawable liveDrawable;
        // Loads the live-cell and open/retract resources whose branch bits were set: 19, 28, 29,
        // 37 to 39, 44, 45, 48 and 49. The shared background and colours are overwritten only when
        // their bits are set, so values from the setting stage otherwise remain.
        if ((dirtyFlags & 0x330e030080000L) != 0L) {
            // Falls back to the application fetched in the setting stage when there is no model.
            Application appContext = model != null ? model.getApplication() : application;
            openDrawable = (dirtyFlags & 0x8000000000L) != 0L
                    ? ContextCompat.getDrawable(appContext, R.mipmap.ic_control_open_img) : null;
            if ((dirtyFlags & 0x10000000L) != 0L) {
                liveDrawable = ContextCompat.getDrawable(appContext, R.mipmap.living_normal);
            } else {
                liveDrawable = null;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                retractDrawable = ContextCompat.getDrawable(appContext, R.mipmap.ic_control_retract_img);
            } else {
                retractDrawable = null;
            }
            if ((dirtyFlags & 0x2000080000L) != 0L) {
                functionBackDrawable = ContextCompat.getDrawable(appContext, R.mipmap.ic_control_function_back_img);
            }
            liveSelectedDrawable = (dirtyFlags & 0x20000000L) != 0L
                    ? ContextCompat.getDrawable(appContext, R.mipmap.living_select) : null;
            if ((dirtyFlags & 0x1100000000000L) != 0L) {
                normalTextColor = ContextCompat.getColor(appContext, R.color.text_font_color_FFF2F3FF);
            }
            if ((dirtyFlags & 0x2200000000000L) != 0L) {
                selectedTextColor = ContextCompat.getColor(appContext, R.color.text_font_color_FF598BFE);
            }
        } else {
            liveDrawable = null;
            liveSelectedDrawable = null;
            openDrawable = null;
            retractDrawable = null;
        }
        // isShooting true gives living_select, the function background and the selected colour.
        // false keeps living_normal, no background and the normal colour.
        long bannerMask = dirtyFlags & 0xc100L;
        int liveTextColor;
        Drawable liveBackground;
        if (bannerMask != 0L) {
            liveBackground = bannerFlagState ? functionBackDrawable : null;
            if (bannerFlagState) {
                liveDrawable = liveSelectedDrawable;
            }
            liveTextColor = bannerFlagState ? selectedTextColor : normalTextColor;
        } else {
            liveDrawable = null;
            liveBackground = null;
            liveTextColor = 0;
        }
        // isPhotoMode true gives the open image, the function background and the selected colour.
        // false gives the retract image, no background and the normal colour.
        long shootingMask = dirtyFlags & 0xc004L;
        Drawable openRetractBackground;
        Drawable openRetractImage;
        int openRetractTextColor;
        if (shootingMask != 0L) {
            openRetractImage = !shootingState ? retractDrawable : openDrawable;
            openRetractBackground = shootingState ? functionBackDrawable : drawable;
            openRetractTextColor = shootingState ? selectedTextColor : normalTextColor;
        } else {
            openRetractBackground = null;
            openRetractImage = null;
            openRetractTextColor = 0;
        }
        // On a new model or a full invalidate, hands each child view model to its include and
        // wires the click commands. Each command serves a pair of cells (12/19, 16/9, 26/29). The
        // model is given to the shooting button's mode and record-error listeners.
        if ((dirtyFlags & 0xc000L) != 0L) {
            includedTopBar.setViewModel(operationViewModel);
            ViewBindingAdapters.setOnClickCommand(cameraIcon, imageClickCommand, false);
            DrawerBindingAdapter.setDrawerListener(drawerLayout, drawerStateCommand);
            ViewBindingAdapters.setOnClickCommand(mboundView12, settingClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.mboundView16, liveClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(mboundView19, settingClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(mboundView26, openRetractClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(mboundView29, openRetractClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(mboundView5, operationClickCommand, false);
            ViewBindingAdapters.setOnClickCommand(mboundView9, liveClickCommand, false);
            ShootingButtonBindings.bindModeChangedListener(shootingButton, model);
            ShootingButtonBindings.bindRecordErrorListener(shootingButton, model);
            includedMenu.setViewModel(titleViewModel);
        }
        if ((0xc010L & dirtyFlags) != 0L) {
            cameraIcon.setEnabled(settingStateFlag);
            shootingButton.setEnabled(settingStateFlag);
        }
        // Bit 15 is set only by invalidateAll, so the drawer lock mode is applied on the first
        // pass and after later full invalidations, never on a mere model change.
        if ((0x8000L & dirtyFlags) != 0L) {
            DrawerBindingAdapter.setDrawerLockMode(drawerLayout, 1);
        }
        if ((0xc002L & dirtyFlags) != 0L) {
            DrawerBindingAdapter.setDrawerState(drawerLayout, autoMode, 5);
        }
        // Each pair of live cells (16 with 9, and their image and text children) gets identical
        // values.
        if (bannerMask != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView10, liveDrawable);
            mboundView11.setTextColor(liveTextColor);
            ViewBindingAdapter.setBackground(this.mboundView16, liveBackground);
            ImageViewBindingAdapter.setImageDrawable(mboundView17, liveDrawable);
            mboundView18.setTextColor(liveTextColor);
            ViewBindingAdapter.setBackground(mboundView9, liveBackground);
        }
        // textSize is an int pixel value and is widened to float for all six cell labels.
        if ((0xc008L & dirtyFlags) != 0L) {
            TextView view = mboundView11;
            float size = textSize;
            TextViewBindingAdapter.setTextSize(view, size);
            TextViewBindingAdapter.setTextSize(mboundView14, size);
            TextViewBindingAdapter.setTextSize(mboundView18, size);
            TextViewBindingAdapter.setTextSize(mboundView21, size);
            TextViewBindingAdapter.setTextSize(this.mboundView28, size);
            TextViewBindingAdapter.setTextSize(mboundView31, size);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            ViewBindingAdapter.setBackground(mboundView12, settingBackground);
            ImageViewBindingAdapter.setImageDrawable(mboundView13, settingImage);
            mboundView14.setTextColor(settingTextColor);
            ViewBindingAdapter.setBackground(mboundView19, settingBackground);
            ImageViewBindingAdapter.setImageDrawable(mboundView20, settingImage);
            mboundView21.setTextColor(settingTextColor);
        }
        // mboundView15 and 29 show together with the panel, while mboundView26 and 8 show exactly
        // when they are hidden.
        if ((dirtyFlags & 0xc028L) != 0L) {
            mboundView15.setVisibility(panelVisibility);
            mboundView26.setVisibility(panelHiddenVisibility);
            mboundView29.setVisibility(panelVisibility);
            mboundView8.setVisibility(panelHiddenVisibility);
        }
        if ((0xe000L & dirtyFlags) != 0L) {
            this.mboundView2.setVisibility(settingFlagVisibility);
        }
        if ((0xc080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView25, settingFlagStateText);
        }
        // Uses the record mask because the visibility combines recordState with isPhotoMode.
        if ((dirtyFlags & 0xc404L) != 0L) {
            this.mboundView25.setVisibility(settingFlagTextVisibility);
        }
        if (shootingMask != 0L) {
            ViewBindingAdapter.setBackground(mboundView26, openRetractBackground);
            ImageViewBindingAdapter.setImageDrawable(mboundView27, openRetractImage);
            this.mboundView28.setText(openRetractText);
            this.mboundView28.setTextColor(openRetractTextColor);
            ViewBindingAdapter.setBackground(mboundView29, openRetractBackground);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView30, openRetractImage);
            mboundView31.setText(openRetractText);
            mboundView31.setTextColor(openRetractTextColor);
            mboundView7.setVisibility(shootingVisibility);
            bottomPanel.setVisibility(shootingVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            mboundView3.setVisibility(openFlagVisibility);
        }
        if ((dirtyFlags & 0xc900L) != 0L) {
            mboundView6.setVisibility(slowMotionOrBannerVisibility);
        }
        // Only flightModeFlags (bit 12) or a full refresh reaches bindCanRecord.
        if ((0xd000L & dirtyFlags) != 0L) {
            ShootingButtonBindings.bindCanRecord(shootingButton, settingCount);
        }
        // Uses 0xc400 rather than the wider record mask, because bindMode needs recordState but
        // not isPhotoMode.
        if ((dirtyFlags & 0xc400L) != 0L) {
            ShootingButtonBindings.bindMode(shootingButton, recordState);
        }
        // Runs last, so the included bindings apply the view models just set above within this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.includedTopBar);
        ViewDataBinding.executeBindingsOn(this.includedMenu);
    }

    /**
     * Bit 4 feeds the 0xc010 test, which sets the enabled state of cameraIcon and shootingButton.
     */
    public final boolean onChangeSettingStateFlag(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 3 feeds the text-size test and the panel-visibility mask 0xc028.
     */
    public final boolean onChangePanelState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 8 feeds the live-cell mask 0xc100 and the mboundView6 mask 0xc900.
     */
    public final boolean onChangeBannerFlagState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 2 feeds the open/retract mask 0xc004 and the timer-visibility mask 0xc404.
     */
    public final boolean onChangeShootingState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 11 feeds the setting-cell mask 0xc800 and the mboundView6 mask 0xc900.
     */
    public final boolean onChangeSlowMotionState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 5 feeds only the panel-visibility mask 0xc028.
     */
    public final boolean onChangeLiveState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 10 feeds bindMode (0xc400) and the timer-visibility mask 0xc404.
     */
    public final boolean onChangeRecordState(ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 1 feeds only the drawer-state call (0xc002).
     */
    public final boolean onChangeAutoMode(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 7 feeds only mboundView25's text (0xc080).
     */
    public final boolean onChangeSettingFlagStateText(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Reads every view from a fixed slot: 32 and 33 are the includes named in sIncludes, 34 to 43
     * the id-only views from sViewsWithIds, and the rest the tagged views. 14 is the number of
     * local observable ids, 0 to 13, that onFieldChange handles.
     */
    public LiteControlBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 14, (CameraLinearLayout) bindings[37], (LinearLayout) bindings[36],
                (AutoFitTextureView) bindings[39], (CardView) bindings[38], (SurfaceView) bindings[35],
                (ViewControlOperationLiteBinding) bindings[32], (ImageView) bindings[24], (DrawerLayout) bindings[1],
                (RelativeLayout) bindings[43], (RelativeLayout) bindings[42], (PercentRelativeLayout) bindings[34],
                (RelativeLayout) bindings[22], (ShootingButtonPlus) bindings[23], (TabLayout) bindings[40],
                (ViewControlTitleLiteBinding) bindings[33], (NoScrollViewPager) bindings[41]);
        // Registers each include as a child of this binding, once for the top bar here and once
        // for the menu below.
        setContainedBinding(this.includedTopBar);
        // Clears the tag that marked each view for mapping, now that the view is held in a field.
        cameraIcon.setTag(null);
        drawerLayout.setTag(null);
        mboundView0 = (PercentRelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView10 = (ImageView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (LinearLayout) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (ImageView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (LinearLayout) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (LinearLayout) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (ImageView) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (TextView) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (LinearLayout) bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (RelativeLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView20 = (ImageView) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (TextView) bindings[21];
        mboundView21.setTag(null);
        mboundView25 = (TextView) bindings[25];
        mboundView25.setTag(null);
        mboundView26 = (LinearLayout) bindings[26];
        mboundView26.setTag(null);
        mboundView27 = (ImageView) bindings[27];
        mboundView27.setTag(null);
        mboundView28 = (TextView) bindings[28];
        mboundView28.setTag(null);
        mboundView29 = (LinearLayout) bindings[29];
        mboundView29.setTag(null);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView30 = (ImageView) bindings[30];
        mboundView30.setTag(null);
        mboundView31 = (TextView) bindings[31];
        mboundView31.setTag(null);
        mboundView4 = (RelativeLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (PercentLinearLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (PercentRelativeLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (LinearLayout) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (LinearLayout) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (LinearLayout) bindings[9];
        mboundView9.setTag(null);
        bottomPanel.setTag(null);
        shootingButton.setTag(null);
        setContainedBinding(this.includedMenu);
        setRootTag(view);
        // Runs last, after every field is assigned, because it requests a rebind that touches all
        // of these views.
        invalidateAll();
    }

    /**
     * Only variable id 3, the model, is accepted. Any other id returns false so the caller knows
     * it was not handled. A value that is not a LiteControlViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (3 == variableId) {
            setModel((LiteControlViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
