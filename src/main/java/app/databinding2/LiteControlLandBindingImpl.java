/*
 * Binds a LiteControlOperationViewModel to an operation panel: three RecyclerViews of message
 * items, brightness and tip texts, an aging toggle image, an infrared indicator and click
 * commands. Each observable field or list read from the model is registered under a slot from 0 to
 * 8, and a change in slot n sets bit 1<<n in mDirtyFlags. setViewModel sets 0x200 and
 * invalidateAll sets 0x400. executeBindings snapshots and clears those bits and reads only the
 * model parts whose bits are set. It then derives extra bits from 0x800 to 0x40000 that pick which
 * drawables and colors to load, and writes only the views tied to dirty bits.
 */
package app.databinding2;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.evmedor.seltalio.lite.viewmodel.LiteControlOperationViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel;
import app.protocol.CameraStatusBean2;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.guard.GuardedAction;
import android.support.v4.content.ContextCompat;
import app.binding.view.ViewBindingAdapters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The superclass constructor receives the image view and the seek bar; the remaining views are
 * held as fields here.
 */
public class LiteControlLandBindingImpl extends ViewControlOperationLiteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: the 13 views are found through their layout tags, with none mapped by id and
        // no included layouts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout relativeContainer;
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.support.v7.widget.RecyclerView primaryList;
    @NonNull
    public final android.support.v7.widget.RecyclerView secondaryList;
    @NonNull
    public final android.support.v7.widget.RecyclerView tertiaryList;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.LinearLayout footerContainer;

    /**
     * -1 only until the constructor's invalidateAll overwrites it with 0x400.
     */
    public long mDirtyFlags = -1L;

    public LiteControlLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, each cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LiteControlLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching cases 0 to 8 of onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[7]
            , (com.evmedor.seltalio.view.SelfSeekBar) bindings[11]
            );
        // Each mapped view's tag is cleared after lookup; setRootTag then records this binding on
        // the root view before the first rebind is requested.
        this.imageView.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[0];
        this.relativeContainer.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.primaryList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.primaryList.setTag(null);
        this.secondaryList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.secondaryList.setTag(null);
        this.tertiaryList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tertiaryList.setTag(null);
        this.hintText = (android.widget.TextView) bindings[8];
        this.hintText.setTag(null);
        this.footerContainer = (android.widget.LinearLayout) bindings[9];
        this.footerContainer.setTag(null);
        // seekBar is a superclass field filled by the super call, so its tag is cleared here as
        // well.
        seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some model change has not reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask that reads the model or writes a view, so a full
                // invalidation refreshes everything; it is also the only bit that installs the
                // RecyclerView layout managers.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 3 matches the property id notified by setViewModel; other ids return false and leave the
        // model unchanged.
        if (3 == variableId) {
            setViewModel((LiteControlOperationViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiteControlOperationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every model-reading mask includes 0x200, so a new model refreshes all derived
            // values; notifyPropertyChanged(3) tells property listeners about the new model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it now, so several changes can merge into
        // one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each cast must match what
        // executeBindings registered there: 0 brightness, 1 left list, 2 aging flag, 3 drone
        // status, 4 right list, 5 tip text, 6 center list, 7 aging visibility, 8 content
        // visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelMsgList((android.databinding.ObservableList<com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel>) object, fieldId);
            case 2 :
                return onChangeModelFlag((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelDrone((android.databinding.ObservableField<app.protocol.CameraStatusBean2>) object, fieldId);
            case 4 :
                return onChangeModelStepList((android.databinding.ObservableList<com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel>) object, fieldId);
            case 5 :
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelMsgItems((android.databinding.ObservableList<com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel>) object, fieldId);
            case 7 :
                return onChangeModelMode((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeModelTimeLeft((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelCount(android.databinding.ObservableField<java.lang.Integer> ModelCount, int fieldId) {
        // Only a whole-object change (BR._all) marks slot 0 dirty and returns true to ask for a
        // rebind; notifications for any other field id are ignored.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMsgList(android.databinding.ObservableList<com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel> ModelMsgList, int fieldId) {
        // Same rule for slot 1, the left message list, setting 0x2.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelFlag(android.databinding.ObservableField<java.lang.Boolean> ModelFlag, int fieldId) {
        // Same rule for slot 2, the aging flag, setting 0x4.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelDrone(android.databinding.ObservableField<app.protocol.CameraStatusBean2> ModelDrone, int fieldId) {
        // Same rule for slot 3, the drone status, setting 0x8.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStepList(android.databinding.ObservableList<com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel> ModelStepList, int fieldId) {
        // Same rule for slot 4, the right message list, setting 0x10.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Same rule for slot 5, the tip text, setting 0x20.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMsgItems(android.databinding.ObservableList<com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel> ModelMsgItems, int fieldId) {
        // Same rule for slot 6, the center message list, setting 0x40.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMode(android.databinding.ObservableField<java.lang.Integer> ModelMode, int fieldId) {
        // Same rule for slot 7, the aging visibility, setting 0x80.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTimeLeft(android.databinding.ObservableField<java.lang.Integer> ModelTimeLeft, int fieldId) {
        // Same rule for slot 8, the content visibility, setting 0x100.
        if (fieldId == com.evmedor.seltalio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A local copy keeps the whole pass on one model even if setViewModel replaces the field
        // meanwhile.
        LiteControlOperationViewModel model = viewModel;
        SeekBarBindingAdapter.OnProgressChanged brightnessSeekListener;
        GuardedAction toggleLedCommand;
        boolean agingEnabled;
        int agingVisibility;
        ObservableList<LiteMgsItemViewModel> rightMsgItems;
        ItemBinding rightMsgItemBinding;
        GuardedAction toggleAgingCommand;
        boolean infraredOn;
        String tipText;
        ObservableList<LiteMgsItemViewModel> leftMsgItems;
        String brightnessText;
        GuardedAction sendDroneCommand;
        ItemBinding leftMsgItemBinding;
        ObservableList<LiteMgsItemViewModel> centerMsgItems;
        ItemBinding centerMsgItemBinding;
        int contentVisibility;

        // 0x7ff covers the slot bits 0x1 to 0x100 plus 0x200 and 0x400; with none of them set,
        // every local keeps its empty default.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Commands and the seek listener depend only on which model is bound, so they are read
            // only when the model changed or everything was invalidated; with no model they are
            // null.
            if ((dirtyFlags & 0x600L) != 0L && model != null) {
                sendDroneCommand = model.sendDroneCommand;
                toggleAgingCommand = model.toggleAgingCommand;
                brightnessSeekListener = model.brightnessSeekListener;
                toggleLedCommand = model.toggleLedCommand;
            } else {
                sendDroneCommand = null;
                toggleAgingCommand = null;
                toggleLedCommand = null;
                brightnessSeekListener = null;
            }
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField<Integer> brightness = (model != null) ? model.brightness : null;
                // updateRegistration moves slot 0's listener onto the current field, or drops it
                // when the field is null, so later brightness changes set 0x1.
                updateRegistration(0, brightness);
                // safeUnbox turns a missing value into 0, so the text is "0" with no model; a
                // value of 75 becomes "75".
                brightnessText = String.valueOf(ViewDataBinding.safeUnbox(brightness != null ? brightness.get() : null));
            } else {
                brightnessText = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                if (model != null) {
                    leftMsgItemBinding = model.leftMsgItemBinding;
                    leftMsgItems = model.leftMsgItems;
                } else {
                    leftMsgItemBinding = null;
                    leftMsgItems = null;
                }
                // Registered even when null, which drops any listener left on a previous list.
                updateRegistration(1, leftMsgItems);
            } else {
                leftMsgItemBinding = null;
                leftMsgItems = null;
            }
            // The aging value also picks which aging image to load: true sets 0x1000 for the open
            // drawable, while false or a missing value sets 0x800 for the closed one.
            long agingDirty = dirtyFlags & 0x604L;
            if (agingDirty != 0L) {
                ObservableField<Boolean> agingEnabledField = (model != null) ? model.agingEnabled : null;
                updateRegistration(2, agingEnabledField);
                agingEnabled = ViewDataBinding.safeUnbox(agingEnabledField != null ? agingEnabledField.get() : null);
                if (agingDirty != 0L) {
                    if (agingEnabled) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                agingEnabled = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                if (model != null) {
                    centerMsgItemBinding = model.centerMsgItemBinding;
                    centerMsgItems = model.centerMsgItems;
                } else {
                    centerMsgItemBinding = null;
                    centerMsgItems = null;
                }
                // Slot 6 holds the center list, so its changes set 0x40.
                updateRegistration(6, centerMsgItems);
            } else {
                centerMsgItemBinding = null;
                centerMsgItems = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                if (model != null) {
                    rightMsgItemBinding = model.rightMsgItemBinding;
                    rightMsgItems = model.rightMsgItems;
                } else {
                    rightMsgItemBinding = null;
                    rightMsgItems = null;
                }
                // Slot 4 holds the right list, so its changes set 0x10.
                updateRegistration(4, rightMsgItems);
            } else {
                rightMsgItemBinding = null;
                rightMsgItems = null;
            }
            long droneDirty = dirtyFlags & 0x608L;
            if (droneDirty != 0L) {
                ObservableField<CameraStatusBean2> droneStatus = (model != null) ? model.droneStatus : null;
                updateRegistration(3, droneStatus);
                CameraStatusBean2 status = (droneStatus != null) ? droneStatus.get() : null;
                // A missing field or status object counts as infrared off.
                if (status != null) {
                    infraredOn = status.isInf();
                } else {
                    infraredOn = false;
                }
                if (droneDirty != 0L) {
                    // On sets the three select bits, 0x4000 drawable, 0x10000 color and 0x40000
                    // background; off sets 0x2000 drawable, 0x8000 color and 0x20000 background,
                    // so one resource set is loaded.
                    if (infraredOn) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L;
                    }
                }
            } else {
                infraredOn = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField<String> tipTextField = (model != null) ? model.tipText : null;
                updateRegistration(5, tipTextField);
                tipText = (tipTextField != null) ? tipTextField.get() : null;
            } else {
                tipText = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<Integer> agingVisibilityField = (model != null) ? model.agingVisibility : null;
                updateRegistration(7, agingVisibilityField);
                // Raw visibility value for imageView; a missing value unboxes to 0, which is
                // View.VISIBLE.
                agingVisibility = ViewDataBinding.safeUnbox(agingVisibilityField != null ? agingVisibilityField.get() : null);
            } else {
                agingVisibility = 0;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField<Integer> contentVisibilityField = (model != null) ? model.contentVisibility : null;
                updateRegistration(8, contentVisibilityField);
                // One value drives both hintText and footerContainer.
                contentVisibility = ViewDataBinding.safeUnbox(contentVisibilityField != null ? contentVisibilityField.get() : null);
            } else {
                contentVisibility = 0;
            }
        } else {
            contentVisibility = 0;
            tipText = null;
            agingVisibility = 0;
            infraredOn = false;
            sendDroneCommand = null;
            centerMsgItemBinding = null;
            toggleAgingCommand = null;
            brightnessText = null;
            centerMsgItems = null;
            rightMsgItemBinding = null;
            toggleLedCommand = null;
            brightnessSeekListener = null;
            agingEnabled = false;
            leftMsgItemBinding = null;
            leftMsgItems = null;
            rightMsgItems = null;
        }

        // only the resources picked by the flags set above are loaded
        Drawable infraredSelectDrawable;
        int infraredSelectColor;
        Drawable selectedBackground;
        Drawable normalBackground;
        Drawable agingOpenDrawable;
        int statusColor;
        Drawable agingDrawable;
        Drawable infraredDrawable;
        // 0x7f800 is the union of the eight derived bits from 0x800 to 0x40000; with none set, no
        // resource is looked up.
        if ((dirtyFlags & 0x7f800L) != 0L) {
            AndroidViewModel parent;
            if (model != null) {
                // Resources come from the Application of the parent LiteControlViewModel reached
                // through model.viewModel.
                parent = (LiteControlViewModel) model.viewModel;
            } else {
                parent = null;
            }
            Application application;
            if (parent != null) {
                application = parent.getApplication();
            } else {
                application = null;
            }
            infraredDrawable = (dirtyFlags & 0x2000L) != 0L
                    ? ContextCompat.getDrawable(application, com.evmedor.seltalio.R.mipmap.ic_control_infrared_light_img) : null;
            infraredSelectDrawable = (dirtyFlags & 0x4000L) != 0L
                    ? ContextCompat.getDrawable(application, com.evmedor.seltalio.R.mipmap.ic_control_infrared_light_select_img) : null;
            infraredSelectColor = (dirtyFlags & 0x10000L) != 0L
                    ? ContextCompat.getColor(application, com.evmedor.seltalio.R.color.text_font_color_FFFDCD00) : 0;
            agingDrawable = (dirtyFlags & 0x800L) != 0L
                    ? ContextCompat.getDrawable(application, com.evmedor.seltalio.R.drawable.aging_close) : null;
            if ((dirtyFlags & 0x40000L) != 0L) {
                selectedBackground = ContextCompat.getDrawable(application, com.evmedor.seltalio.R.drawable.shape_stroke_4_right_select);
            } else {
                selectedBackground = null;
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                normalBackground = ContextCompat.getDrawable(application, com.evmedor.seltalio.R.drawable.shape_stroke_4_right);
            } else {
                normalBackground = null;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                agingOpenDrawable = ContextCompat.getDrawable(application, com.evmedor.seltalio.R.drawable.aging_open);
            } else {
                agingOpenDrawable = null;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                statusColor = ContextCompat.getColor(application, com.evmedor.seltalio.R.color.text_font_color_F2F2F3FF);
            } else {
                statusColor = 0;
            }
        } else {
            statusColor = 0;
            agingDrawable = null;
            selectedBackground = null;
            infraredSelectColor = 0;
            normalBackground = null;
            infraredSelectDrawable = null;
            agingOpenDrawable = null;
            infraredDrawable = null;
        }

        // Aging example: when agingEnabled is true, 0x800 stays clear, so agingDrawable is null
        // from above and is replaced by the open drawable; when false, it keeps the closed
        // drawable. With the aging bits clean, it is null and the image is left untouched.
        long agingChanged = dirtyFlags & 0x604L;
        if (agingChanged != 0L) {
            if (agingEnabled) {
                agingDrawable = agingOpenDrawable;
            }
        } else {
            agingDrawable = null;
        }
        long droneChanged = dirtyFlags & 0x608L;
        Drawable infraredBackground;
        // With infrared on, the drawable, status color and background come from the select set;
        // with it off, they stay the normal ones loaded above, e.g. statusColor keeps the 0x8000
        // color.
        if (droneChanged != 0L) {
            if (infraredOn) {
                infraredDrawable = infraredSelectDrawable;
            }
            if (infraredOn) {
                statusColor = infraredSelectColor;
            }
            infraredBackground = infraredOn ? selectedBackground : normalBackground;
        } else {
            statusColor = 0;
            infraredBackground = null;
            infraredDrawable = null;
        }

        // Each view below is written only when its own bits are dirty, so unchanged views are not
        // reset.
        if (agingChanged != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageView, agingDrawable);
        }
        // 0x680: a new aging visibility value, a new model or a full invalidation.
        if ((dirtyFlags & 0x680L) != 0L) {
            imageView.setVisibility(agingVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            // Click commands and the seek bar progress listener are rebound together whenever the
            // model changes; the other seek bar callbacks are passed as null.
            ViewBindingAdapters.setOnClickCommand(imageView, toggleAgingCommand, false);
            ViewBindingAdapters.setOnClickCommand(linearContainer, toggleLedCommand, false);
            ViewBindingAdapters.setOnClickCommand(hintText, sendDroneCommand, false);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, brightnessSeekListener, null);
        }
        // Infrared state styles three views at once: the background of linearContainer, the image
        // of iconImage and the text color of statusText.
        if (droneChanged != 0L) {
            ViewBindingAdapter.setBackground(linearContainer, infraredBackground);
            ImageViewBindingAdapter.setImageDrawable(iconImage, infraredDrawable);
            statusText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, tipText);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, brightnessText);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // Single-column grid layout managers are installed only on a full invalidation, not
            // when a new model is set, since 0x200 is outside 0x400.
            BindingRecyclerViewAdapters.setLayoutManager(primaryList, LayoutManagers.grid(1));
            BindingRecyclerViewAdapters.setLayoutManager(secondaryList, LayoutManagers.grid(1));
            BindingRecyclerViewAdapters.setLayoutManager(tertiaryList, LayoutManagers.grid(1));
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // The adapter is rebuilt from the current item binding and list, both null when there
            // is no model.
            BindingRecyclerViewAdapters.setAdapter(primaryList, leftMsgItemBinding, leftMsgItems, null, null, null);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(secondaryList, rightMsgItemBinding, rightMsgItems, null, null, null);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(tertiaryList, centerMsgItemBinding, centerMsgItems, null, null, null);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // Both views share one visibility value, e.g. 8 (View.GONE) hides both together.
            hintText.setVisibility(contentVisibility);
            footerContainer.setVisibility(contentVisibility);
        }
    }
}
