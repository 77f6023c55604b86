/*
 * Keeps a title-bar layout in step with a LiteControlTitleViewModel. Change callbacks,
 * setViewModel() and invalidateAll() only OR bits into the shared mDirtyFlags under the object
 * lock and ask for a rebind. Later, executeBindings() takes and clears that mask, registers again
 * each observed field it reads, and writes only the views whose masks matched. It works in two
 * phases: the first reads fields, derives texts and visibilities and sets extra choice bits, and
 * the second uses those bits to decide which drawables to load.
 */
package app.databinding2;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.app.Application;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import app.protocol.CameraStatusBean2;
import com.evmedor.seltalio.lite.viewmodel.LiteControlTitleViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;

/**
 * Binds a LiteControlTitleViewModel to twenty view slots. Each of twelve observed fields owns one
 * dirty bit, and executeBindings() recomputes and applies only the views whose bits are set.
 */
public class ViewControlTitleLiteBindingLandImpl extends ViewControlTitleLiteBinding  {

    /**
     * Null means this layout maps no included layouts, and mapBindings() receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two id-only views the last two of the 20 binding slots, so mapBindings() stores
     * them where the constructor reads them: slot 19 as a LinearLayout and slot 18 as a plain
     * View, both handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.evmedor.seltalio.R.id.lv, 18);
        sViewsWithIds.put(com.evmedor.seltalio.R.id.batter, 19);
    }
    // Bits 0x1..0x800 mark the observable fields, 0x1000 the view model; 0x2000 forces a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The view fields below come from slots 1 to 17 of the bindings array, but not in field order:
     * colorIcon is slot 10 and controlsRow is slot 2, so check the constructor before you reorder
     * anything.
     */
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView colorIcon;
    @NonNull
    public final TextView labelTop;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView labelBottom;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout controlsRow;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final LinearLayout wifiLayout;
    @NonNull
    public final ImageView wifiIcon;
    @NonNull
    public final TextView valueText;

    /**
     * Walks the root hierarchy once, fills a 20-slot array (indices 0 to 19) with the tagged and
     * id-listed views, then hands that array to the constructor below.
     */
    public ViewControlTitleLiteBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the inflated layout at that slot, or construction
     * fails with a ClassCastException.
     */
    public ViewControlTitleLiteBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local fields. It matches cases 0 to 11 in onFieldChange and
        // the updateRegistration indices used in executeBindings().
        super(bindingComponent, root, 12
            , (LinearLayout) bindings[19]
            , (TextView) bindings[6]
            , null
            , (View) bindings[18]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.colorIcon = (ImageView) bindings[10];
        this.colorIcon.setTag(null);
        this.labelTop = (TextView) bindings[11];
        this.labelTop.setTag(null);
        this.detailText = (TextView) bindings[12];
        this.detailText.setTag(null);
        this.statusIcon = (ImageView) bindings[13];
        this.statusIcon.setTag(null);
        this.labelBottom = (TextView) bindings[14];
        this.labelBottom.setTag(null);
        this.temperatureText = (TextView) bindings[15];
        this.temperatureText.setTag(null);
        this.hintText = (TextView) bindings[16];
        this.hintText.setTag(null);
        this.subtitleText = (TextView) bindings[17];
        this.subtitleText.setTag(null);
        this.controlsRow = (LinearLayout) bindings[2];
        this.controlsRow.setTag(null);
        this.backgroundView = (View) bindings[3];
        this.backgroundView.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[5];
        this.statusLayout.setTag(null);
        this.wifiLayout = (LinearLayout) bindings[7];
        this.wifiLayout.setTag(null);
        this.wifiIcon = (ImageView) bindings[8];
        this.wifiIcon.setTag(null);
        this.valueText = (TextView) bindings[9];
        this.valueText.setTag(null);
        // invalidateAll() runs last, so every final view field is assigned before a full rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This takes the same lock that executeBindings() uses for its snapshot, so a reset cannot
        // land between its read and its clear.
        synchronized(this) {
            // This assigns rather than ORs, replacing any pending bits. 0x2000 falls inside every
            // mask tested in executeBindings(), so the next pass recomputes every view.
            mDirtyFlags = 0x2000L;
        }
        // This only asks for a rebind; the views change later, when executeBindings() runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is pending. Before invalidateAll() runs it is also true,
            // because the initial value -1 has all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3 is handled. Any other id returns false so the caller knows this binding has no
        // such variable. A null for id 3 still goes through and clears the model.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((LiteControlTitleViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiteControlTitleViewModel ViewModel) {
        // The model is stored before its bit is raised. 0x1000 is also part of every mask in
        // executeBindings(), so swapping the model recomputes every view, not just one.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Id 3 is the same variable id that setVariable() dispatches on.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument of the matching updateRegistration call in
        // executeBindings(), and the handler raises bit 1 << id. For example, id 5 (liveStarted)
        // sets 0x20 and id 11 (durationText) sets 0x800.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIndex((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelCount((android.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeModelInfo((android.databinding.ObservableField<CameraStatusBean2>) object, fieldId);
            case 4 :
                return onChangeModelChecked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeModelLoading((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeModelLabel((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeModelIcon((android.databinding.ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeModelEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeModelLevel((android.databinding.ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeModelVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeModelSubtitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        // Ids outside 0 to 11 have no registration, so they raise no bit and report no change.
        return false;
    }
    /**
     * Each handler acts only for fieldId 0, the whole-value change that an ObservableField
     * reports. Any other id returns false and sets no bit. Returning true lets the base class
     * request a rebind. Bit 0x1 is tied to wifiLabelRes in executeBindings(), which feeds
     * valueText.
     */
    public final boolean onChangeModelIndex(android.databinding.ObservableField<Integer> ModelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is lat2Text in executeBindings(), which feeds subtitleText.
     */
    public final boolean onChangeModelName(android.databinding.ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is wifiStrength, which sets the visibility of wifiLayout.
     */
    public final boolean onChangeModelCount(android.databinding.ObservableField<Integer> ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is droneInfo, which feeds colorIcon, detailText and temperatureText together.
     */
    public final boolean onChangeModelInfo(android.databinding.ObservableField<CameraStatusBean2> ModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the nested view model's nightMode, which sets the visibility of both labelTop
     * and labelBottom.
     */
    public final boolean onChangeModelChecked(android.databinding.ObservableField<Boolean> ModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is liveStarted, which switches controlsRow and statusLayout.
     */
    public final boolean onChangeModelLoading(android.databinding.ObservableField<Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is lat1Text, which feeds hintText.
     */
    public final boolean onChangeModelLabel(android.databinding.ObservableField<String> ModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is wifiIconRes, which sets the drawable of wifiIcon.
     */
    public final boolean onChangeModelIcon(android.databinding.ObservableField<Integer> ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is distanceVisible, which sets the background of backgroundView and the text of
     * statusText.
     */
    public final boolean onChangeModelEnabled(android.databinding.ObservableField<Boolean> ModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is textColor, which sets the text color of detailText.
     */
    public final boolean onChangeModelLevel(android.databinding.ObservableField<Integer> ModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is useImperial, which chooses the drawable of statusIcon.
     */
    public final boolean onChangeModelVisible(android.databinding.ObservableField<Boolean> ModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is durationText, which feeds titleText.
     */
    public final boolean onChangeModelSubtitle(android.databinding.ObservableField<String> ModelSubtitle, int fieldId) {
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
        long dirtyFlags;
        // Copying the mask and zeroing it under the lock means a change that arrives during this
        // pass sets a new bit, and that bit is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against one instance even if
        // setViewModel() runs in the meantime.
        LiteControlTitleViewModel model = this.viewModel;
        LiteControlViewModel resourceViewModel;
        boolean distanceVisibleValue;
        boolean useImperialValue;
        int wifiLabelResValue;
        String lat1TextValue;
        int labelVisibility;
        int wifiLayoutVisibility;
        int controlsRowVisibility;
        String temperatureTextValue;
        String lat2TextValue;
        Drawable wifiIconDrawable;
        String connectedHintText;
        String altitudeTextValue;
        String durationTextValue;
        int textColorValue;
        GuardedAction clickCommand;
        Drawable batteryIconDrawable;
        Application application;
        int statusLayoutVisibility;

        // 0x3fff covers bits 0x1 through 0x2000. If none is set, the defaults in the else branch
        // apply and no view is written.
        if ((dirtyFlags & 0x3fffL) != 0) {
            LiteControlViewModel controlViewModel;
            // Only nightMode (0x10) and wifiIconRes (0x80) need the nested view model: one for its
            // field, the other for the Application used as the Context to load a drawable.
            if ((dirtyFlags & 0x3090L) != 0) {
                if (model != null) {
                    controlViewModel = model.viewModel;
                } else {
                    controlViewModel = null;
                }
                long isVisibleDirty = dirtyFlags & 0x3010L;
                if (isVisibleDirty != 0) {
                    android.databinding.ObservableField<Boolean> isVisible;
                    if (controlViewModel != null) {
                        isVisible = controlViewModel.nightMode;
                    } else {
                        isVisible = null;
                    }
                    // This registers index 4 against the field that is current now, so the
                    // listener follows a view model that has been swapped. A null field drops the
                    // old registration.
                    updateRegistration(4, isVisible);
                    // A null field or a null value unboxes to false, which gives GONE below.
                    boolean isVisibleValue = ViewDataBinding.safeUnbox(isVisible != null ? isVisible.get() : null);
                    if (isVisibleDirty != 0) {
                        dirtyFlags |= isVisibleValue ? 0x8000000L : 0x4000000L;
                    }
                    labelVisibility = isVisibleValue ? View.VISIBLE : View.GONE;
                } else {
                    // This 0 is never applied, because labelTop and labelBottom are written only
                    // under the same 0x3010 mask that computes the real value.
                    labelVisibility = 0;
                }
                // The Application is fetched only when wifiIconRes will be resolved, and the
                // second phase fetches it again by itself when it needs it.
                if ((dirtyFlags & 0x3080L) != 0 && controlViewModel != null) {
                    application = controlViewModel.getApplication();
                } else {
                    application = null;
                }
            } else {
                controlViewModel = null;
                labelVisibility = 0;
                application = null;
            }
            // The command is read only when the model itself changed or a full rebind is pending,
            // because it is a plain field with no registration.
            clickCommand = (dirtyFlags & 0x3000L) != 0 && model != null ? model.clickCommand : null;
            if ((dirtyFlags & 0x3001L) != 0) {
                android.databinding.ObservableField<Integer> wifiLabelRes = model != null ? model.wifiLabelRes : null;
                updateRegistration(0, wifiLabelRes);
                // A null field or a null value unboxes to 0.
                wifiLabelResValue = ViewDataBinding.safeUnbox(wifiLabelRes != null ? wifiLabelRes.get() : null);
            } else {
                wifiLabelResValue = 0;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                android.databinding.ObservableField<String> lat2Text = model != null ? model.lat2Text : null;
                updateRegistration(1, lat2Text);
                lat2TextValue = lat2Text != null ? lat2Text.get() : null;
            } else {
                lat2TextValue = null;
            }
            long wifiStrengthDirty = dirtyFlags & 0x3004L;
            if (wifiStrengthDirty != 0) {
                android.databinding.ObservableField<Integer> wifiStrength = model != null ? model.wifiStrength : null;
                updateRegistration(2, wifiStrength);
                // Only a positive strength shows the layout. For example, 3 gives VISIBLE, while
                // 0, a negative value or null gives GONE.
                boolean hasWifiStrength = ViewDataBinding.safeUnbox(wifiStrength != null ? wifiStrength.get() : null) > 0;
                if (wifiStrengthDirty != 0) {
                    dirtyFlags |= hasWifiStrength ? 0x8000L : 0x4000L;
                }
                wifiLayoutVisibility = hasWifiStrength ? View.VISIBLE : View.GONE;
            } else {
                wifiLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                android.databinding.ObservableField<CameraStatusBean2> droneInfo = model != null ? model.droneInfo : null;
                updateRegistration(3, droneInfo);
                // All three derived values come from this one CameraStatusBean2 snapshot, so the
                // altitude, battery and temperature views always update together.
                CameraStatusBean2 droneInfoValue = droneInfo != null ? droneInfo.get() : null;
                if (model != null) {
                    altitudeTextValue = model.getAltitudeText(droneInfoValue);
                    batteryIconDrawable = model.getBatteryIcon(droneInfoValue);
                    temperatureTextValue = model.getTemperatureText(droneInfoValue);
                } else {
                    temperatureTextValue = null;
                    altitudeTextValue = null;
                    batteryIconDrawable = null;
                }
            } else {
                temperatureTextValue = null;
                altitudeTextValue = null;
                batteryIconDrawable = null;
            }
            long liveStartedDirty = dirtyFlags & 0x3020L;
            if (liveStartedDirty != 0) {
                android.databinding.ObservableField<Boolean> liveStarted = model != null ? model.liveStarted : null;
                updateRegistration(5, liveStarted);
                boolean liveStartedValue = ViewDataBinding.safeUnbox(liveStarted != null ? liveStarted.get() : null);
                if (liveStartedDirty != 0) {
                    dirtyFlags |= liveStartedValue ? 0x800000L : 0x400000L;
                }
                boolean notLiveStarted = !liveStartedValue;
                // The two layouts are inverses. liveStarted true hides controlsRow and shows
                // statusLayout, and false (including null) does the reverse.
                controlsRowVisibility = liveStartedValue ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x3020L) != 0) {
                    dirtyFlags |= notLiveStarted ? 0x200000L : 0x100000L;
                }
                statusLayoutVisibility = notLiveStarted ? View.GONE : View.VISIBLE;
            } else {
                controlsRowVisibility = 0;
                statusLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                android.databinding.ObservableField<String> lat1Text = model != null ? model.lat1Text : null;
                updateRegistration(6, lat1Text);
                lat1TextValue = lat1Text != null ? lat1Text.get() : null;
            } else {
                lat1TextValue = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                android.databinding.ObservableField<Integer> wifiIconRes = model != null ? model.wifiIconRes : null;
                updateRegistration(7, wifiIconRes);
                wifiIconDrawable = ContextCompat.getDrawable(application, ViewDataBinding.safeUnbox(wifiIconRes != null ? wifiIconRes.get() : null));
            } else {
                wifiIconDrawable = null;
            }
            long distanceVisibleDirty = dirtyFlags & 0x3100L;
            if (distanceVisibleDirty != 0) {
                // The nested view model is kept in resourceViewModel for the drawable phase below,
                // whether or not distanceVisible changed.
                resourceViewModel = controlViewModel;
                android.databinding.ObservableField<Boolean> distanceVisible = model != null ? model.distanceVisible : null;
                updateRegistration(8, distanceVisible);
                distanceVisibleValue = ViewDataBinding.safeUnbox(distanceVisible != null ? distanceVisible.get() : null);
                if (distanceVisibleDirty != 0) {
                    // These bits choose the background that the second phase loads. For example,
                    // true sets 0x2000000, so the green shape is loaded, and false sets 0x1000000,
                    // so the grey shape is loaded.
                    if (distanceVisibleValue) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                    }
                }
                // The string is picked by distanceVisible and resolved through the resources of
                // statusText, so no Application is needed here.
                connectedHintText = statusText.getResources()
                        .getString(distanceVisibleValue ? com.evmedor.seltalio.R.string.tv_control_device_connected
                        : com.evmedor.seltalio.R.string.tv_control_device_onconnected);
            } else {
                resourceViewModel = controlViewModel;
                distanceVisibleValue = false;
                connectedHintText = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                android.databinding.ObservableField<Integer> textColor = model != null ? model.textColor : null;
                updateRegistration(9, textColor);
                // This is applied as a color value, not a resource id, so a null field gives 0,
                // which is fully transparent.
                textColorValue = ViewDataBinding.safeUnbox(textColor != null ? textColor.get() : null);
            } else {
                textColorValue = 0;
            }
            long useImperialDirty = dirtyFlags & 0x3400L;
            if (useImperialDirty != 0) {
                android.databinding.ObservableField<Boolean> useImperial = model != null ? model.useImperial : null;
                updateRegistration(10, useImperial);
                useImperialValue = ViewDataBinding.safeUnbox(useImperial != null ? useImperial.get() : null);
                if (useImperialDirty != 0) {
                    // true sets 0x20000 to load the imperial icon, and false (including null) sets
                    // 0x10000 to load the standard icon.
                    if (useImperialValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                useImperialValue = false;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                android.databinding.ObservableField<String> durationText = model != null ? model.durationText : null;
                updateRegistration(11, durationText);
                durationTextValue = durationText != null ? durationText.get() : null;
            } else {
                durationTextValue = null;
            }
        } else {
            useImperialValue = false;
            textColorValue = 0;
            lat1TextValue = null;
            controlsRowVisibility = 0;
            lat2TextValue = null;
            durationTextValue = null;
            statusLayoutVisibility = 0;
            batteryIconDrawable = null;
            labelVisibility = 0;
            temperatureTextValue = null;
            altitudeTextValue = null;
            clickCommand = null;
            application = null;
            resourceViewModel = null;
            wifiIconDrawable = null;
            wifiLayoutVisibility = 0;
            connectedHintText = null;
            distanceVisibleValue = false;
            wifiLabelResValue = 0;
        }
        Drawable connectedBackground;
        Drawable imperialTemperatureIcon;
        Drawable temperatureIcon;
        Drawable statusBackground;
        // This phase tests only the choice bits set by useImperial and distanceVisible, so
        // drawables are loaded only when one of those two was recomputed in this pass.
        if ((dirtyFlags & 0x3030000L) != 0) {
            if (model != null) {
                // The nested view model is read again here because the 0x3090 block may not have
                // run. For example, if only 0x100 is set, controlViewModel is null there, and this
                // read supplies the Application.
                resourceViewModel = model.viewModel;
            }
            if (resourceViewModel != null) {
                application = resourceViewModel.getApplication();
            }
            // 0x2000000 is set only when distanceVisible was true, so the green shape is loaded
            // only in that case.
            connectedBackground = (dirtyFlags & 0x2000000L) != 0
                    ? ContextCompat.getDrawable(application, com.evmedor.seltalio.R.drawable.circle_btn_shape_green_1) : null;
            // Only one of the two temperature icons is loaded in a pass, because exactly one of
            // 0x10000 and 0x20000 is set when useImperial is recomputed.
            if ((dirtyFlags & 0x10000L) != 0) {
                temperatureIcon = ContextCompat.getDrawable(application, com.evmedor.seltalio.R.mipmap.ic_temperature_img);
            } else {
                temperatureIcon = null;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                imperialTemperatureIcon = ContextCompat.getDrawable(application, com.evmedor.seltalio.R.mipmap.ic_temperature_en_img);
            } else {
                imperialTemperatureIcon = null;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                statusBackground = ContextCompat.getDrawable(application, com.evmedor.seltalio.R.drawable.circle_btn_shape_grey);
            } else {
                statusBackground = null;
            }
        } else {
            statusBackground = null;
            temperatureIcon = null;
            connectedBackground = null;
            imperialTemperatureIcon = null;
        }
        // The masks are recomputed here because the earlier locals were scoped inside the first
        // phase.
        long useImperialDirty = dirtyFlags & 0x3400L;
        if (useImperialDirty != 0) {
            // When useImperial is false, temperatureIcon keeps the standard icon loaded above.
            if (useImperialValue) {
                temperatureIcon = imperialTemperatureIcon;
            }
        } else {
            temperatureIcon = null;
        }
        long distanceVisibleDirty = dirtyFlags & 0x3100L;
        if (distanceVisibleDirty != 0) {
            // When distanceVisible is false, statusBackground keeps the grey shape loaded above,
            // and when it is true it takes the green one.
            if (distanceVisibleValue) {
                statusBackground = connectedBackground;
            }
        } else {
            statusBackground = null;
        }
        // Each view write below runs only under the mask of the value it shows, so views whose
        // inputs did not change are left as they are.
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, durationTextValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The click command is attached again only when the model itself changed or a full
            // rebind is pending.
            ViewBindingAdapters.setOnClickCommand(this.avatarImage, clickCommand, false);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.colorIcon, batteryIconDrawable);
            // detailText gets a direct setText(), while temperatureText goes through the binding
            // adapter. Both are refreshed whenever droneInfo changes.
            this.detailText.setText(altitudeTextValue);
            TextViewBindingAdapter.setText(this.temperatureText, temperatureTextValue);
        }
        // Both labels share one visibility value derived from nightMode.
        if ((dirtyFlags & 0x3010L) != 0) {
            this.labelTop.setVisibility(labelVisibility);
            this.labelBottom.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.detailText.setTextColor(textColorValue);
        }
        if (useImperialDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, temperatureIcon);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, lat1TextValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, lat2TextValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.controlsRow.setVisibility(controlsRowVisibility);
            this.statusLayout.setVisibility(statusLayoutVisibility);
        }
        // The background and the hint text both depend on distanceVisible, so they are always
        // updated together.
        if (distanceVisibleDirty != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, statusBackground);
            this.statusText.setText(connectedHintText);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.wifiLayout.setVisibility(wifiLayoutVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.wifiIcon, wifiIconDrawable);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The int overload of setText() reads this value as a string resource id.
            this.valueText.setText(wifiLabelResValue);
        }
    }
}
