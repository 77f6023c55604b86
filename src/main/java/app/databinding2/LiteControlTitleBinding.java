/*
 * Keeps a control-screen title bar in step with a LiteControlTitleViewModel. It maps twelve
 * ObservableFields onto the views found in the inflated layout, setting their text, images,
 * colors, visibility and a click handler; eleven fields belong to the view model and one to its
 * nested LiteControlViewModel. A field change, a new view model or invalidateAll sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then snapshots and clears those bits,
 * re-reads only the affected fields, re-registers listeners on them and writes the results into
 * the matching views. Bits above 0x2000 are set only inside executeBindings, to record boolean
 * outcomes and choose which drawable to load.
 */
package app.databinding2;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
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
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteControlTitleViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;

public class LiteControlTitleBinding extends ViewControlTitleLiteBinding  {

    /**包含的布局文件**/
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**将xml ID存储到SparseIntArray中**/
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Lists views that have an id but no binding expression. mapBindings puts the view with
        // each id into the given slot of the bindings array, and the constructor reads those views
        // from slots 18 and 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_2, 19);
        sViewsWithIds.put(R.id.lv_1, 18);
    }

    /**
     * Holds one bit per reason to rebind. Bits 0x1 through 0x800 match local field ids 0 through
     * 11, 0x1000 means a new view model and 0x2000 means invalidateAll. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x2000.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final PercentRelativeLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText4;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView deviceText;
    @NonNull
    public final ImageView signalIcon;
    @NonNull
    public final TextView lat1TextView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final ImageView extraIcon;
    @NonNull
    public final TextView extraText;

    public LiteControlTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated layout into a 20-slot array, one slot per view, adding the id-only
        // views from sViewsWithIds; the second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public LiteControlTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of observable local fields this binding tracks, ids 0 to
        // 11 in onFieldChange. Slot 6 and the id-only views in slots 18 and 19 go to the
        // superclass instead of to fields here.
        super(bindingComponent, root, 12
                , null
                , (TextView) bindings[6]
                , (LinearLayout) bindings[18]
                , (View) bindings[19]
        );
        // Clears the tag of every view once it has been collected into the array, so its binding
        // marker no longer sits on the view.
        this.titleText.setTag(null);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText4 = (TextView) bindings[10];
        this.titleText4.setTag(null);
        this.valueText = (TextView) bindings[11];
        this.valueText.setTag(null);
        this.statusIcon = (ImageView) bindings[12];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) bindings[13];
        this.statusText.setTag(null);
        this.deviceText = (TextView) bindings[14];
        this.deviceText.setTag(null);
        this.signalIcon = (ImageView) bindings[15];
        this.signalIcon.setTag(null);
        this.lat1TextView = (TextView) bindings[16];
        this.lat1TextView.setTag(null);
        this.subtitleText = (TextView) bindings[17];
        this.subtitleText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[2];
        this.detailLayout.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.extraLayout = (LinearLayout) bindings[7];
        this.extraLayout.setTag(null);
        this.extraIcon = (ImageView) bindings[8];
        this.extraIcon.setTag(null);
        this.extraText = (TextView) bindings[9];
        this.extraText.setTag(null);
        
        // Tagging the root lets the framework find this binding from the view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the change handlers and executeBindings use, so
        // a half-written 64-bit value is never seen.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every write check in executeBindings has 0x2000 in its mask
            // (0x3000 plus one field bit), so this bit alone refreshes every view.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to its handler by the local id given to updateRegistration in
        // executeBindings. The ids are 0 wifiLabelRes, 1 lat2Text, 2 wifiStrength, 3 droneInfo, 4
        // the nested model's nightMode, 5 liveStarted, 6 lat1Text, 7 wifiIconRes, 8
        // distanceVisible, 9 textColor, 10 useImperial and 11 durationText. The handler names
        // follow their own scheme; the id decides which bit is set.
        switch (localFieldId) {
                case 0 :
                    return onChangeModelId((ObservableField<Integer>) object, fieldId);
                case 1 :
                    return onChangeModelTitle((ObservableField<String>) object, fieldId);
                case 2 :
                    return onChangeModelWifiCount((ObservableField<Integer>) object, fieldId);
                case 3 :
                    return onChangeModelDevice((ObservableField<CameraStatusBean2>) object, fieldId);
                case 4 :
                    return onChangeModelSelected((ObservableField<Boolean>) object, fieldId);
                case 5 :
                    return onChangeModelVisible((ObservableField<Boolean>) object, fieldId);
                case 6 :
                    return onChangeModelName((ObservableField<String>) object, fieldId);
                case 7 :
                    return onChangeModelIcon((ObservableField<Integer>) object, fieldId);
                case 8 :
                    return onChangeModelOnline((ObservableField<Boolean>) object, fieldId);
                case 9 :
                    return onChangeModelLevel((ObservableField<Integer>) object, fieldId);
                case 10 :
                    return onChangeModelConnected((ObservableField<Boolean>) object, fieldId);
                case 11 :
                    return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
        }
        // Any other id returns false, so no rebind is requested.
        return false;
    }
    /**
     * Handles local id 9, textColor. Only fieldId 0, the whole-value change that
     * ObservableField.set reports, sets 0x200 and returns true to request a rebind; other ids are
     * ignored.
     */
    public final boolean onChangeModelLevel(ObservableField<Integer> ModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 11, durationText: 0x800 later rewrites titleText.
     */
    public final boolean onChangeModelSubtitle(ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 3, droneInfo: 0x8 refreshes valueText, deviceText and signalIcon together.
     */
    public final boolean onChangeModelDevice(ObservableField<CameraStatusBean2> ModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 6, lat1Text: 0x40 rewrites lat1TextView.
     */
    public final boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 1, lat2Text: 0x2 rewrites subtitleText.
     */
    public final boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 10, useImperial: 0x400 makes executeBindings choose the statusIcon drawable
     * again.
     */
    public final boolean onChangeModelConnected(ObservableField<Boolean> ModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 8, distanceVisible: 0x100 redoes the divider background and the connection
     * text.
     */
    public final boolean onChangeModelOnline(ObservableField<Boolean> ModelOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 5, liveStarted: 0x20 flips the visibility of detailLayout and actionLayout.
     */
    public final boolean onChangeModelVisible(ObservableField<Boolean> ModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 4, the nested model's nightMode: 0x10 redoes the visibility of titleText4
     * and statusText.
     */
    public final boolean onChangeModelSelected(ObservableField<Boolean> ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 7, wifiIconRes: 0x80 reloads the drawable on extraIcon.
     */
    public final boolean onChangeModelIcon(ObservableField<Integer> ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 2, wifiStrength: 0x4 redoes the visibility of extraLayout.
     */
    public final boolean onChangeModelWifiCount(ObservableField<Integer> ModelWifiCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 0, wifiLabelRes: 0x1 reloads the string resource in extraText.
     */
    public final boolean onChangeModelId(ObservableField<Integer> ModelId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId
        , @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setViewModel((LiteControlTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }return variableSet;
    }


    @Override
    public void setViewModel(@Nullable LiteControlTitleViewModel viewModel) {
        // Bit 0x1000 makes every field block in executeBindings read from the new model. Each
        // updateRegistration there replaces the listener left on the old model's field.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that variable 3 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiteControlTitleViewModel viewModel = this.viewModel;
        AndroidViewModel controlViewModelBase;
        boolean connected;
        boolean temperatureEn;
        int wifiCountTipRes;
        String latLon1Text;
        Drawable deviceDrawable;
        int extraVisibility;
        String deviceLabel;
        Drawable wifiIconDrawable;
        String connectionText;
        Application application;
        int onlineVisibility;
        int detailVisibility;
        String deviceValue;
        String titleValue;
        int valueColor;
        String subtitleValue;
        GuardedAction iconClick;
        int actionVisibility;

        // 0x3fff covers all fourteen base bits. When none is set, every local takes its neutral
        // value in the else branch.
        if ((0x3fffL & dirtyFlags) != 0) {
            LiteControlViewModel controlViewModel;
            // 0x3090 joins the nightMode (0x10) and wifiIconRes (0x80) bits with the model bits,
            // the two cases that need the nested LiteControlViewModel.
            if ((dirtyFlags & 0x3090L) != 0) {
                if (viewModel != null) {
                    controlViewModel = viewModel.viewModel;
                } else {
                    controlViewModel = null;
                }
                long onlineFlags = dirtyFlags & 0x3010L;
                if (onlineFlags != 0) {
                    ObservableField<Boolean> onlineField;
                    if (controlViewModel != null) {
                        onlineField = controlViewModel.nightMode;
                    } else {
                        onlineField = null;
                    }
                    updateRegistration(4, onlineField);
                    // safeUnbox turns a missing field or a null value into false, which hides both
                    // views below.
                    boolean isOnline = ViewDataBinding.safeUnbox(onlineField != null ? onlineField.get() : null);
                    if (onlineFlags != 0) {
                        dirtyFlags |= isOnline ? 0x8000000L : 0x4000000L;
                    }
                    // nightMode true shows titleText4 and statusText; false or null gives GONE.
                    onlineVisibility = isOnline ? View.VISIBLE : View.GONE;
                } else {
                    onlineVisibility = 0;
                }
                // 0x3080 lies inside 0x3090, so this Application is always in hand when the wifi
                // icon block at 0x3080 needs it as a context.
                if ((dirtyFlags & 0x3080L) != 0 && controlViewModel != null) {
                    application = controlViewModel.getApplication();
                } else {
                    application = null;
                }
            } else {
                controlViewModel = null;
                onlineVisibility = 0;
                application = null;
            }
            // Reads the click command without registering a listener. A new value in clickCommand
            // is picked up only on a new view model or invalidateAll.
            iconClick = (dirtyFlags & 0x3000L) != 0 && viewModel != null ? viewModel.clickCommand : null;
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<Integer> wifiCountTipField;
                if (viewModel != null) {
                    wifiCountTipField = viewModel.wifiLabelRes;
                } else {
                    wifiCountTipField = null;
                }
                updateRegistration(0, wifiCountTipField);
                // The value is a string resource id, later passed to setText(int); null unboxes to
                // 0.
                wifiCountTipRes = ViewDataBinding.safeUnbox(wifiCountTipField != null ? wifiCountTipField.get() : null);
            } else {
                wifiCountTipRes = 0;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.lat2Text;
                } else {
                    subtitleField = null;
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = subtitleField.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            long wifiCountFlags = dirtyFlags & 0x3004L;
            if (wifiCountFlags != 0) {
                ObservableField<Integer> wifiCountField;
                if (viewModel != null) {
                    wifiCountField = viewModel.wifiStrength;
                } else {
                    wifiCountField = null;
                }
                updateRegistration(2, wifiCountField);
                // Shows the extra layout only for a strength above zero. For example, 3 gives
                // VISIBLE, while 0, a negative value or null gives GONE.
                boolean hasWifi = ViewDataBinding.safeUnbox(wifiCountField != null ? wifiCountField.get() : null) > 0;
                if (wifiCountFlags != 0) {
                    dirtyFlags |= hasWifi ? 0x8000L : 0x4000L;
                }
                extraVisibility = hasWifi ? View.VISIBLE : View.GONE;
            } else {
                extraVisibility = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<CameraStatusBean2> deviceInfoField;
                if (viewModel != null) {
                    deviceInfoField = viewModel.droneInfo;
                } else {
                    deviceInfoField = null;
                }
                updateRegistration(3, deviceInfoField);
                CameraStatusBean2 deviceInfo;
                if (deviceInfoField != null) {
                    deviceInfo = deviceInfoField.get();
                } else {
                    deviceInfo = null;
                }
                // The three device values come from view-model helpers fed the same
                // CameraStatusBean2 snapshot, which is null when the field holds nothing.
                if (viewModel != null) {
                    deviceValue = viewModel.getAltitudeText(deviceInfo);
                    deviceDrawable = viewModel.getBatteryIcon(deviceInfo);
                    deviceLabel = viewModel.getTemperatureText(deviceInfo);
                } else {
                    deviceLabel = null;
                    deviceValue = null;
                    deviceDrawable = null;
                }
            } else {
                deviceLabel = null;
                deviceValue = null;
                deviceDrawable = null;
            }
            long liveFlags = dirtyFlags & 0x3020L;
            if (liveFlags != 0) {
                ObservableField<Boolean> liveField;
                if (viewModel != null) {
                    liveField = viewModel.liveStarted;
                } else {
                    liveField = null;
                }
                updateRegistration(5, liveField);
                boolean live = ViewDataBinding.safeUnbox(liveField != null ? liveField.get() : null);
                if (liveFlags != 0) {
                    dirtyFlags |= live ? 0x800000L : 0x400000L;
                }
                boolean notLive = !live;
                // liveStarted true gives detailLayout GONE and actionLayout VISIBLE; false or null
                // gives the reverse, so exactly one of the two shows.
                detailVisibility = live ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x3020L) != 0) {
                    dirtyFlags |= notLive ? 0x200000L : 0x100000L;
                }
                actionVisibility = notLive ? View.GONE : View.VISIBLE;
            } else {
                detailVisibility = 0;
                actionVisibility = 0;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<String> latLon1Field;
                if (viewModel != null) {
                    latLon1Field = viewModel.lat1Text;
                } else {
                    latLon1Field = null;
                }
                updateRegistration(6, latLon1Field);
                if (latLon1Field != null) {
                    latLon1Text = latLon1Field.get();
                } else {
                    latLon1Text = null;
                }
            } else {
                latLon1Text = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<Integer> wifiIconField;
                if (viewModel != null) {
                    wifiIconField = viewModel.wifiIconRes;
                } else {
                    wifiIconField = null;
                }
                updateRegistration(7, wifiIconField);
                // The integer is a drawable resource id, resolved against the Application obtained
                // in the block above.
                wifiIconDrawable = ContextCompat.getDrawable(application, ViewDataBinding.safeUnbox(wifiIconField != null ? wifiIconField.get() : null));
            } else {
                wifiIconDrawable = null;
            }
            long connectedFlags = dirtyFlags & 0x3100L;
            if (connectedFlags != 0) {
                ObservableField<Boolean> connectedField;
                if (viewModel != null) {
                    connectedField = viewModel.distanceVisible;
                } else {
                    connectedField = null;
                }
                // Carries the nested model forward so the drawable block below can reach its
                // Application.
                controlViewModelBase = controlViewModel;
                updateRegistration(8, connectedField);
                connected = ViewDataBinding.safeUnbox(connectedField != null ? connectedField.get() : null);
                if (connectedFlags != 0) {
                    if (connected) {
                        // Records the outcome in bits that choose a drawable below: 0x2000000
                        // loads the green circle and 0x1000000 loads the grey one.
                        dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                    }
                }
                // Picks the string from actionText's resources: true gives the connected text,
                // false or null the other one.
                connectionText = this.actionText.getResources()
                        .getString(connected ? R.string.tv_control_device_connected
                        : R.string.tv_control_device_onconnected);
            } else {
                controlViewModelBase = controlViewModel;
                connected = false;
                connectionText = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<Integer> valueColorField;
                if (viewModel != null) {
                    valueColorField = viewModel.textColor;
                } else {
                    valueColorField = null;
                }
                updateRegistration(9, valueColorField);
                // Holds a color int applied to valueText; null unboxes to 0.
                valueColor = ViewDataBinding.safeUnbox(valueColorField != null ? valueColorField.get() : null);
            } else {
                valueColor = 0;
            }
            long temperatureFlags = dirtyFlags & 0x3400L;
            if (temperatureFlags != 0) {
                ObservableField<Boolean> temperatureEnField;
                if (viewModel != null) {
                    temperatureEnField = viewModel.useImperial;
                } else {
                    temperatureEnField = null;
                }
                updateRegistration(10, temperatureEnField);
                temperatureEn = ViewDataBinding.safeUnbox(temperatureEnField != null ? temperatureEnField.get() : null);
                if (temperatureFlags != 0) {
                    // Sets 0x20000 or 0x10000 so that the drawable block loads only one of the two
                    // temperature icons.
                    if (temperatureEn) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                temperatureEn = false;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.durationText;
                } else {
                    titleField = null;
                }
                updateRegistration(11, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
        } else {
            temperatureEn = false;
            valueColor = 0;
            latLon1Text = null;
            detailVisibility = 0;
            iconClick = null;
            titleValue = null;
            deviceLabel = null;
            actionVisibility = 0;
            onlineVisibility = 0;
            subtitleValue = null;
            deviceValue = null;
            deviceDrawable = null;
            controlViewModelBase = null;
            application = null;
            wifiIconDrawable = null;
            extraVisibility = 0;
            connectionText = null;
            connected = false;
            wifiCountTipRes = 0;
        }
        Drawable greenBackground;
        Drawable temperatureEnDrawable;
        Drawable temperatureDrawable;
        Drawable dividerBackground;
        // 0x3030000 is the union of the four selector bits set above. Drawables therefore load
        // only when connection or units were re-evaluated in this pass, and only the one each
        // outcome needs.
        if ((dirtyFlags & 0x3030000L) != 0) {
            if (viewModel != null) {
                controlViewModelBase = viewModel.viewModel;
            }
            // Takes the context from the nested view model when there is one, otherwise from the
            // Application captured earlier.
            Application drawableContext = controlViewModelBase != null ? controlViewModelBase.getApplication() : application;
            greenBackground = (dirtyFlags & 0x2000000L) != 0
                    ? ContextCompat.getDrawable(drawableContext, R.drawable.circle_btn_shape_green_1) : null;
            temperatureDrawable = (dirtyFlags & 0x10000L) != 0 ? ContextCompat.getDrawable(drawableContext, R.mipmap.ic_temperature_img)
                    : null;
            if ((dirtyFlags & 0x20000L) != 0) {
                temperatureEnDrawable = ContextCompat.getDrawable(drawableContext, R.mipmap.ic_temperature_en_img);
            } else {
                temperatureEnDrawable = null;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                dividerBackground = ContextCompat.getDrawable(drawableContext, R.drawable.circle_btn_shape_grey);
            } else {
                dividerBackground = null;
            }
        } else {
            dividerBackground = null;
            temperatureDrawable = null;
            temperatureEnDrawable = null;
            greenBackground = null;
        }
        // Settles the temperature icon. With useImperial true, only 0x20000 was set, so
        // temperatureDrawable is null and is replaced by the en icon. With false, 0x10000 already
        // loaded the plain icon and it is kept. When units did not change this pass, the icon is
        // left untouched.
        long temperatureChanged = dirtyFlags & 0x3400L;
        if (temperatureChanged != 0) {
            if (temperatureEn) {
                temperatureDrawable = temperatureEnDrawable;
            }
        } else {
            temperatureDrawable = null;
        }
        // Settles the divider the same way: connected true swaps in the green drawable, false
        // keeps the grey one loaded above.
        long connectionChanged = dirtyFlags & 0x3100L;
        if (connectionChanged != 0) {
            if (connected) {
                dividerBackground = greenBackground;
            }
        } else {
            dividerBackground = null;
        }
        // Each write uses the same mask that computed its value, so unchanged views are skipped
        // and default values are never applied.
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            ViewBindingAdapters.setOnClickCommand(this.iconImage, iconClick, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.titleText4.setVisibility(onlineVisibility);
            this.statusText.setVisibility(onlineVisibility);
        }
        // Writes valueText, deviceText and signalIcon together because they come from the same
        // droneInfo snapshot.
        if ((0x3008L & dirtyFlags) != 0) {
            this.valueText.setText(deviceValue);
            TextViewBindingAdapter.setText(this.deviceText, deviceLabel);
            ImageViewBindingAdapter.setImageDrawable(this.signalIcon, deviceDrawable);
        }
        // Writes the color to the same valueText as the altitude text, but under its own bit
        // 0x200, so a color change leaves the text alone.
        if ((0x3200L & dirtyFlags) != 0) {
            this.valueText.setTextColor(valueColor);
        }
        if (temperatureChanged != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, temperatureDrawable);
        }
        if ((0x3040L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.lat1TextView, latLon1Text);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.detailLayout.setVisibility(detailVisibility);
            this.actionLayout.setVisibility(actionVisibility);
        }
        if (connectionChanged != 0) {
            ViewBindingAdapter.setBackground(this.dividerView, dividerBackground);
            this.actionText.setText(connectionText);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.extraLayout.setVisibility(extraVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.extraIcon, wifiIconDrawable);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // setText(int) looks the id up as a string resource.
            this.extraText.setText(wifiCountTipRes);
        }
    }
}
