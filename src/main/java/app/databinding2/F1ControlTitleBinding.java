/*
 * Binds a control screen's title bar to an F1ControlTitleViewModel. Twelve observable fields, from
 * that model and from its nested control view model, each own one low bit of mDirtyFlags; 0x1000
 * marks a new view model and 0x2000 marks invalidateAll. executeBindings snapshots and clears the
 * flags, reads only the values whose masks match, and re-registers listeners on the observables it
 * reads. It also sets higher bits in its local copy to choose which conditional drawables a second
 * block loads from the control view model's Application. A last block writes text, images,
 * visibility, backgrounds and the click command only to views whose masks matched.
 */
package app.databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.view.ViewBindingAdapters;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlTitleViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import app.guard.GuardedAction;
import app.protocol.CameraStatusBean2;
import app.telemetry.GpsRaw;

public class F1ControlTitleBinding extends ControlTitleBinding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Of the 21 binding slots, 19 and 20 are the lv_1 and lv_2
        // views found by id; the rest are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_1, 19);
        sViewsWithIds.put(R.id.lv_2, 20);
    }
    // views
    @NonNull
    public final com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.TextView titleText2;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView tempLabel;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView signalLabel;
    @NonNull
    public final android.widget.TextView deviceText;
    @NonNull
    public final android.widget.ImageView deviceIcon;
    @NonNull
    public final android.widget.TextView lat1Text;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.LinearLayout tempContainer;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.RelativeLayout actionContainer;
    @NonNull
    public final android.widget.ImageView batteryIcon;
    @NonNull
    public final android.widget.ImageView signalIcon;
    @NonNull
    public final android.widget.TextView extraText;

    public F1ControlTitleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 21 entries; the slot order decides which
        // field each view receives.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public F1ControlTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local observable fields, ids 0 to 11. Slot 6 becomes the superclass's titleText,
        // and slots 19 and 20 become its other two views.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]);
        // titleText is the superclass field taken from slot 6. Like every view below, it has its
        // lookup tag cleared once it is mapped.
        this.titleText.setTag(null);
        this.rootLayout = (com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[10];
        this.titleText2.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[11];
        this.rightIcon.setTag(null);
        this.tempLabel = (android.widget.TextView) bindings[12];
        this.tempLabel.setTag(null);
        this.statusText = (android.widget.TextView) bindings[13];
        this.statusText.setTag(null);
        this.signalLabel = (android.widget.TextView) bindings[14];
        this.signalLabel.setTag(null);
        this.deviceText = (android.widget.TextView) bindings[15];
        this.deviceText.setTag(null);
        this.deviceIcon = (android.widget.ImageView) bindings[16];
        this.deviceIcon.setTag(null);
        this.lat1Text = (android.widget.TextView) bindings[17];
        this.lat1Text.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[18];
        this.subtitleText.setTag(null);
        this.tempContainer = (android.widget.LinearLayout) bindings[2];
        this.tempContainer.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.actionText = (android.widget.TextView) bindings[4];
        this.actionText.setTag(null);
        this.actionContainer = (android.widget.RelativeLayout) bindings[5];
        this.actionContainer.setTag(null);
        this.batteryIcon = (android.widget.ImageView) bindings[7];
        this.batteryIcon.setTag(null);
        this.signalIcon = (android.widget.ImageView) bindings[8];
        this.signalIcon.setTag(null);
        this.extraText = (android.widget.TextView) bindings[9];
        this.extraText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the 0x2000 bit before any bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 is part of every 0x3xxx mask in executeBindings, so this single bit
                // refreshes every view.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since the layout has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3: binding id of the viewModel variable
            if (3 == variableId) {
                setViewModel((F1ControlTitleViewModel) variable);
            }
            else {
                // Any variable id other than 3 is rejected with false.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable F1ControlTitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Bit 0x1000, set above, is also in every 0x3xxx mask. A new view model therefore
        // refreshes all views and re-registers all twelve observable listeners.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument executeBindings gave to updateRegistration for
        // that observable; case 3, for example, is the nested model's nightMode field. Each
        // handler below sets bit 1 << localFieldId, and only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIconId((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelStatusIcon((ObservableField<CameraStatusBean2>) object, fieldId);
            case 3 :
                return onChangeModelConnected((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeModelDevice((ObservableField<GpsRaw>) object, fieldId);
            case 5 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelExpanded((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeModelLat1Text((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeModelVisible((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeModelStatusText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeModelActionText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1, the gpsIconRes flag, so only the batteryIcon image (mask 0x3001) is rebound.
     */
    public final boolean onChangeModelIconId(ObservableField<Integer> ModelIconId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, listed as viewModel.lat2Text, which feeds subtitleText.
     */
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 for cameraStatus, which selects the deviceIcon drawable through getBatteryIcon.
     */
    public final boolean onChangeModelStatusIcon(ObservableField<CameraStatusBean2> ModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8 for the nested control view model's nightMode field, which sets the visibility of
     * three labels.
     */
    public final boolean onChangeModelConnected(ObservableField<Boolean> ModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10 for gpsRaw, which drives both deviceText and signalIcon.
     */
    public final boolean onChangeModelDevice(ObservableField<GpsRaw> ModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20 for distanceText, shown in titleText2.
     */
    public final boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40 for liveStarted, which toggles tempContainer and actionContainer in opposite
     * directions.
     */
    public final boolean onChangeModelExpanded(ObservableField<Boolean> ModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80 for lat1Text, shown in the lat1Text view.
     */
    public final boolean onChangeModelLat1Text(ObservableField<String> ModelLat1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100 for gpsAvailable, which picks the divider background and the actionText string.
     */
    public final boolean onChangeModelVisible(ObservableField<Boolean> ModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200 for temperatureText, shown in statusText.
     */
    public final boolean onChangeModelStatusText(ObservableField<String> ModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x400 for unitFeet, which picks the rightIcon drawable.
     */
    public final boolean onChangeModelEnabled(ObservableField<Boolean> ModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800 for durationText, shown in the superclass's titleText.
     */
    public final boolean onChangeModelActionText(ObservableField<String> ModelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot under the lock means notifications that arrive during this pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below starts at null, 0 or false and keeps that value when its mask does not
        // match or when the view model is null.
        F1ControlTitleViewModel modelViewModel = viewModel;
        boolean modelGpsAvailableGetSafeUnbox = false;
        Drawable modelBatteryIcon = null;
        Drawable modelGpsIconResDrawable = null;
        GuardedAction modelToggleLiveCommand = null;
        String modelDurationTextGet = null;
        int visibilityFlagVisibility = 0;
        String modelLat1TextGet = null;
        boolean modelUnitFeetGetSafeUnbox = false;
        int actionContainerVisibility = 0;
        String modelDistanceTextGet = null;
        F1ControlViewModel modelControlViewModel = null;
        Application modelApplication = null;
        String modelTemperatureTextGet = null;
        String modelGpsRawDistance = null;
        Drawable modelGpsIcon = null;
        String modelLat2TextGet = null;
        String modelConnectionText = null;
        int tempContainerVisibility = 0;

        // 0x3fff is every observable bit plus viewModel and invalidateAll, so any pending change
        // enters this block.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Mask 0x3009 covers the changes that need the nested control view model: its
            // nightMode field (0x8) and its Application for the gpsIconRes drawable (0x1), plus
            // the viewModel and invalidateAll bits.
            if ((dirtyFlags & 0x3009L) != 0) {
                    // read viewModel.viewModel
                    modelControlViewModel = modelViewModel != null ? modelViewModel.viewModel : null;
                if ((dirtyFlags & 0x3008L) != 0) {
                    // read viewModel.viewModel.visibilityFlag
                    ObservableField<Boolean> modelVisibilityFlag = modelControlViewModel != null ? modelControlViewModel.nightMode : null;
                    // Registers the nested model's nightMode observable at local id 3, so toggling
                    // it calls onFieldChange case 3.
                    updateRegistration(3, modelVisibilityFlag);
                    boolean modelVisibilityFlagGetSafeUnbox = ViewDataBinding.safeUnbox(modelVisibilityFlag != null ? modelVisibilityFlag.get() : null);
                    if ((dirtyFlags & 0x3008L) != 0) {
                        if (modelVisibilityFlagGetSafeUnbox) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // true shows tempLabel, signalLabel and extraText; false hides them with GONE,
                    // so they take no layout space.
                    visibilityFlagVisibility = modelVisibilityFlagGetSafeUnbox ? View.VISIBLE : View.GONE;
                }
                // The Application is read here for the gpsIconRes drawable and stays null when the
                // nested model is null.
                if ((dirtyFlags & 0x3001L) != 0 && modelControlViewModel != null) {
                    // read viewModel.viewModel.getApplication()
                    modelApplication = modelControlViewModel.getApplication();
                }
            }
            // The click command changes only with the view model itself, so only the 0x3000 bits
            // rebind it.
            if ((dirtyFlags & 0x3000L) != 0 && modelViewModel != null) {
                    // read viewModel.toggleLiveCommand
                    modelToggleLiveCommand = modelViewModel.toggleLiveCommand;
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                    // read viewModel.gpsIconRes
                    ObservableField<Integer> modelGpsIconRes = modelViewModel != null ? modelViewModel.gpsIconRes : null;
                    updateRegistration(0, modelGpsIconRes);
                    // safeUnbox maps a null resource id to 0 before the drawable lookup.
                    modelGpsIconResDrawable = ContextCompat.getDrawable(modelApplication, ViewDataBinding.safeUnbox(modelGpsIconRes != null ? modelGpsIconRes.get() : null));
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    // read viewModel.lat2Text
                    ObservableField<String> modelLat2Text = modelViewModel != null ? modelViewModel.lat2Text : null;
                    updateRegistration(1, modelLat2Text);
                    modelLat2TextGet = modelLat2Text != null ? modelLat2Text.get() : null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    // read viewModel.cameraStatus
                    ObservableField<CameraStatusBean2> modelCameraStatus = modelViewModel != null ? modelViewModel.cameraStatus : null;
                    updateRegistration(2, modelCameraStatus);
                    // The camera status value goes to getBatteryIcon, whose drawable ends up in
                    // deviceIcon.
                    CameraStatusBean2 modelCameraStatusGet = modelCameraStatus != null ? modelCameraStatus.get() : null;
                    // read viewModel.getBatteryIcon(viewModel.cameraStatus.get())
                    modelBatteryIcon = modelViewModel != null ? modelViewModel.getBatteryIcon(modelCameraStatusGet) : null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // read viewModel.gpsRaw
                    ObservableField<GpsRaw> modelGpsRaw = modelViewModel != null ? modelViewModel.gpsRaw : null;
                    updateRegistration(4, modelGpsRaw);
                    // The same GpsRaw value feeds both getGpsIcon and formatDistance; with a null
                    // view model both results stay null.
                    GpsRaw modelGpsRawGet = modelGpsRaw != null ? modelGpsRaw.get() : null;
                if (modelViewModel != null) {
                    // read viewModel.getGpsIcon(viewModel.gpsRaw.get())
                    modelGpsIcon = modelViewModel.getGpsIcon(modelGpsRawGet);
                    // read viewModel.formatDistance(viewModel.gpsRaw.get())
                    modelGpsRawDistance = modelViewModel.formatDistance(modelGpsRawGet);
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    // read viewModel.distanceText
                    ObservableField<String> modelDistanceText = modelViewModel != null ? modelViewModel.distanceText : null;
                    // Each observable is registered under its own local id, so a later change sets
                    // only its matching bit.
                    updateRegistration(5, modelDistanceText);
                    modelDistanceTextGet = modelDistanceText != null ? modelDistanceText.get() : null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    // read viewModel.liveStarted
                    ObservableField<Boolean> modelLiveStarted = modelViewModel != null ? modelViewModel.liveStarted : null;
                    updateRegistration(6, modelLiveStarted);
                    boolean modelLiveStartedGetSafeUnbox = ViewDataBinding.safeUnbox(modelLiveStarted != null ? modelLiveStarted.get() : null);
                if ((dirtyFlags & 0x3040L) != 0) {
                    if (modelLiveStartedGetSafeUnbox) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    boolean modelLiveStartedNotStarted = !modelLiveStartedGetSafeUnbox;
                    // Example: liveStarted true gives tempContainer GONE and actionContainer
                    // VISIBLE. false, or a null value that safeUnbox turns into false, gives the
                    // reverse.
                    tempContainerVisibility = modelLiveStartedGetSafeUnbox ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x3040L) != 0) {
                    if (modelLiveStartedNotStarted) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    actionContainerVisibility = modelLiveStartedNotStarted ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    // read viewModel.lat1Text
                    ObservableField<String> modelLat1Text = modelViewModel != null ? modelViewModel.lat1Text : null;
                    updateRegistration(7, modelLat1Text);
                    modelLat1TextGet = modelLat1Text != null ? modelLat1Text.get() : null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    // read viewModel.gpsAvailable
                    ObservableField<Boolean> modelGpsAvailable = modelViewModel != null ? modelViewModel.gpsAvailable : null;
                    updateRegistration(8, modelGpsAvailable);
                    modelGpsAvailableGetSafeUnbox = ViewDataBinding.safeUnbox(modelGpsAvailable != null ? modelGpsAvailable.get() : null);
                if ((dirtyFlags & 0x3100L) != 0) {
                    // The branch bit records which divider drawable is needed: 0x800000 for the
                    // green circle when true, 0x400000 for the grey one when false. The drawable
                    // block then loads only that one.
                    if (modelGpsAvailableGetSafeUnbox) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // Resolves the string through actionText's resources:
                    // tv_control_device_connected when GPS is available,
                    // tv_control_device_onconnected otherwise.
                    modelConnectionText = actionText.getResources().getString(modelGpsAvailableGetSafeUnbox
                            ? R.string.tv_control_device_connected
                            : R.string.tv_control_device_onconnected);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    // read viewModel.temperatureText
                    ObservableField<String> modelTemperatureText = modelViewModel != null ? modelViewModel.temperatureText : null;
                    updateRegistration(9, modelTemperatureText);
                    modelTemperatureTextGet = modelTemperatureText != null ? modelTemperatureText.get() : null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    // read viewModel.unitFeet
                    ObservableField<Boolean> modelUnitFeet = modelViewModel != null ? modelViewModel.unitFeet : null;
                    updateRegistration(10, modelUnitFeet);
                    modelUnitFeetGetSafeUnbox = ViewDataBinding.safeUnbox(modelUnitFeet != null ? modelUnitFeet.get() : null);
                if ((dirtyFlags & 0x3400L) != 0) {
                    // Same scheme for the temperature icon: 0x8000 asks for ic_temperature_en_img
                    // and 0x4000 for ic_temperature_img.
                    if (modelUnitFeetGetSafeUnbox) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    // read viewModel.durationText
                    ObservableField<String> modelDurationText = modelViewModel != null ? modelViewModel.durationText : null;
                    // durationText is registered last, at local id 11, and later written into the
                    // superclass's titleText.
                    updateRegistration(11, modelDurationText);
                    modelDurationTextGet = modelDurationText != null ? modelDurationText.get() : null;
            }
        }
        Drawable circleGreenDrawable = null;
        Drawable temperatureEnImgDrawable = null;
        Drawable temperatureImgDrawable = null;
        Drawable circleGreyDrawable = null;
        // 0xc0c000 is the union of the four drawable branch bits, so this block runs only when
        // unitFeet or gpsAvailable was evaluated above.
        if ((dirtyFlags & 0xc0c000L) != 0) {
            // The nested model is read again because the first block assigns modelControlViewModel
            // only under mask 0x3009. A unitFeet change alone (0x400) would otherwise leave it
            // null here.
            if (modelViewModel != null) {
                // read viewModel.viewModel
                modelControlViewModel = modelViewModel.viewModel;
            }
            // Falls back to the Application read earlier when the nested model is null.
            Application controlApplication = modelControlViewModel != null ? modelControlViewModel.getApplication() : modelApplication;
            if ((dirtyFlags & 0x800000L) != 0) {
                circleGreenDrawable = ContextCompat.getDrawable(controlApplication, R.drawable.circle_btn_shape_green_1);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                temperatureImgDrawable = ContextCompat.getDrawable(controlApplication, R.mipmap.ic_temperature_img);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                temperatureEnImgDrawable = ContextCompat.getDrawable(controlApplication, R.mipmap.ic_temperature_en_img);
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                circleGreyDrawable = ContextCompat.getDrawable(controlApplication, R.drawable.circle_btn_shape_grey);
            }
        }
        // viewModel.unitFeet ? ic_temperature_en_img : ic_temperature_img
        Drawable modelUnitFeetIcon = null;
        if ((dirtyFlags & 0x3400L) != 0) {
            // Picks whichever of the two drawables was loaded; the other stays null because its
            // branch bit was not set.
            modelUnitFeetIcon = modelUnitFeetGetSafeUnbox ? temperatureEnImgDrawable : temperatureImgDrawable;
        }
        // viewModel.gpsAvailable ? circle_btn_shape_green_1 : circle_btn_shape_grey
        Drawable modelGpsAvailableBackground = null;
        if ((dirtyFlags & 0x3100L) != 0) {
            // Example: gpsAvailable turning true gives dirtyFlags 0x100, which becomes 0x100 |
            // 0x20000 | 0x800000 above. circleGreenDrawable is loaded, circleGreyDrawable stays
            // null, and this choice picks the green one.
            modelGpsAvailableBackground = modelGpsAvailableGetSafeUnbox ? circleGreenDrawable : circleGreyDrawable;
        }

        // Each write below runs only when its own bit or one of the 0x3000 bits is set, so a
        // single observable change touches only the views that depend on it.
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelDurationTextGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            ViewBindingAdapters.setOnClickCommand(this.leftIcon, modelToggleLiveCommand, false);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.titleText2.setText(modelDistanceTextGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, modelUnitFeetIcon);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The three labels share one visibility, derived from the nested model's nightMode
            // field.
            this.tempLabel.setVisibility(visibilityFlagVisibility);
            this.signalLabel.setVisibility(visibilityFlagVisibility);
            this.extraText.setVisibility(visibilityFlagVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, modelTemperatureTextGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.deviceText, modelGpsRawDistance);
            ImageViewBindingAdapter.setImageDrawable(this.signalIcon, modelGpsIcon);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.deviceIcon, modelBatteryIcon);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.lat1Text, modelLat1TextGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, modelLat2TextGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.tempContainer.setVisibility(tempContainerVisibility);
            // When this block runs, the two containers always get opposite visibilities, so
            // exactly one of them is shown.
            this.actionContainer.setVisibility(actionContainerVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // The divider background and the connection text are written together, so they always
            // reflect the same gpsAvailable value.
            ViewBindingAdapter.setBackground(this.divider, modelGpsAvailableBackground);
            this.actionText.setText(modelConnectionText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // batteryIcon shows the drawable whose resource id comes from gpsIconRes.
            ImageViewBindingAdapter.setImageDrawable(this.batteryIcon, modelGpsIconResDrawable);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gpsIconRes
        flag 1 (0x2L): viewModel.lat2Text
        flag 2 (0x4L): viewModel.cameraStatus
        flag 3 (0x8L): viewModel.viewModel.visibilityFlag
        flag 4 (0x10L): viewModel.gpsRaw
        flag 5 (0x20L): viewModel.distanceText
        flag 6 (0x40L): viewModel.liveStarted
        flag 7 (0x80L): viewModel.lat1Text
        flag 8 (0x100L): viewModel.gpsAvailable
        flag 9 (0x200L): viewModel.temperatureText
        flag 10 (0x400L): viewModel.unitFeet
        flag 11 (0x800L): viewModel.durationText
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
