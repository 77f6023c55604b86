/*
 * Turns changes in a LiteControlOperationViewModel into view updates through one bit mask,
 * mDirtyFlags. Change callbacks and setViewModel only set bits under the object's lock and ask for
 * a rebind. executeBindings then takes and clears the mask in one locked step and reads the model
 * for every dirty group. It derives extra bits for the aging and infrared states, loads resources
 * through an Application, and writes only the views whose bits are set. A change to one observed
 * field touches only its own views, while a new view model refreshes every group. invalidateAll
 * additionally sets up the lists' layout managers.
 */
package app.databinding2;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.lite.viewmodel.LiteControlOperationViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteControlViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteMgsItemViewModel;
import com.evmedor.seltalio.view.SelfSeekBar;

import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import app.binding.view.ViewBindingAdapters;
import android.support.v4.content.ContextCompat;
import app.guard.GuardedAction;
import app.protocol.CameraStatusBean2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds the control item: nine observable fields of the view model (slots 0-8) plus the view model
 * itself drive texts, images, colors, click handlers and three lists. imageView and seekBar are
 * held by the parent class.
 */
public class ItemLiteControlBinding extends ViewControlOperationLiteBinding {
    /**
     * Null here tells mapBindings there are no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null tells mapBindings there are no extra views to find by id, so only the tagged views are
     * collected.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1024 before
     * any binding pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's 13 bound views into an array indexed 0-12, which the next
     * constructor unpacks by position.
     */
    public ItemLiteControlBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public ItemLiteControlBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 9 sizes the observer slots 0-8 that updateRegistration fills. Array positions 7 and 11
        // are passed up as the parent's two views.
        super(dataBindingComponent, view, 9, (ImageView) bindings[7], (SelfSeekBar) bindings[11]);
        // Each setTag(null) removes the marker that mapBindings used to find that view in the
        // inflated layout.
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.firstList = (RecyclerView) bindings[4];
        this.firstList.setTag(null);
        this.secondList = (RecyclerView) bindings[5];
        this.secondList.setTag(null);
        this.thirdList = (RecyclerView) bindings[6];
        this.thirdList.setTag(null);
        this.footerText = (TextView) bindings[8];
        this.footerText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        this.seekBar.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll then schedules the first
        // pass with bit 10 set.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 1024 left by invalidateAll until the first
        // executeBindings clears it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 1024 alone is enough because every group's mask in
            // executeBindings contains bit 10, and both derived bit sets depend on it.
            this.mDirtyFlags = 1024;
        }
        // requestRebind runs outside the lock, so the framework can schedule executeBindings
        // without holding this object.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so these cases must match
        // the registrations in executeBindings. Returning true tells the framework a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeModelIndex((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeModelItems((ObservableList<LiteMgsItemViewModel>) object, fieldId);
            case 2:
                return onChangeModelFlag((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeModelDevice((ObservableField<CameraStatusBean2>) object, fieldId);
            case 4:
                return onChangeModelMessages((ObservableList<LiteMgsItemViewModel>) object, fieldId);
            case 5:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeModelList((ObservableList<LiteMgsItemViewModel>) object, fieldId);
            case 7:
                return onChangeModelSelected((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeModelCount((ObservableField<Integer>) object, fieldId);
            // Unknown slots report no change, so no rebind is requested.
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable LiteControlOperationViewModel viewModel) {
        // Bit 9 (512) marks a new view model. Every group mask in executeBindings contains it, so
        // all bound views are recomputed on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        // 3 is the variable id; setVariable accepts the same id.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 3 is handled. Any other id returns false, so a caller can tell the variable does
        // not belong to this layout.
        if (3 == variableId) {
            setViewModel((LiteControlOperationViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeModelFlag(ObservableField<Boolean> observableField, int fieldId) {
        // Slot 2 is model.agingEnabled. Only fieldId 0, the whole-object change an ObservableField
        // reports on set, marks bit value 4, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is model.agingVisibility, which drives imageView's visibility; bit value 128.
     */
    public final boolean onChangeModelSelected(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is model.droneStatus. Bit value 8 makes the next pass rerun the infrared choice of
     * icon, color and background.
     */
    public final boolean onChangeModelDevice(ObservableField<CameraStatusBean2> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is model.contentVisibility, shared by footerText and footerLayout; bit value 256.
     */
    public final boolean onChangeModelCount(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is model.centerMsgItems, shown in thirdList; bit value 64.
     */
    public final boolean onChangeModelList(ObservableList<LiteMgsItemViewModel> observableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is model.brightness, written as text to subtitleText; bit value 1.
     */
    public final boolean onChangeModelIndex(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is model.leftMsgItems, shown in firstList; bit value 2.
     */
    public final boolean onChangeModelItems(ObservableList<LiteMgsItemViewModel> observableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is model.rightMsgItems, shown in secondList; bit value 16.
     */
    public final boolean onChangeModelMessages(ObservableList<LiteMgsItemViewModel> observableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is model.tipText, written to titleText; bit value 32.
     */
    public final boolean onChangeModelTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    // Dirty bits 0-8 track the observed fields, bit 9 the view model, bit 10 the first binding;
    // higher bits select which resources are loaded for the aging and infrared states.
    @Override // android.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one step under the lock. A change that arrives during
        // the rebuild sets fresh bits for another pass instead of being wiped out afterwards.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once for the whole pass. With a null model, every field read falls back to null,
        // and unboxed values become 0 or false.
        LiteControlOperationViewModel model = this.viewModel;
        SeekBarBindingAdapter.OnProgressChanged seekListener;
        GuardedAction toggleLedCommand;
        boolean agingEnabled;
        int agingVisibility;
        ObservableList<LiteMgsItemViewModel> messages;
        ItemBinding messageBinding;
        GuardedAction toggleAgingCommand;
        boolean infraredOn;
        String title;
        ObservableList<LiteMgsItemViewModel> items;
        String indexText;
        GuardedAction sendDroneCommand;
        ItemBinding itemBinding;
        ObservableList<LiteMgsItemViewModel> list;
        ItemBinding listBinding;
        int footerVisibility;
        // 2047 covers bits 0-10. When none of them is set, every local keeps its default and no
        // group below is rewritten.
        if ((dirtyFlags & 2047L) != 0) {
            // Commands and the brightness listener are reread only for bits 9 or 10 (mask 1536),
            // meaning a new model or the first pass. A change to an observed field leaves the
            // attached handlers untouched.
            if ((dirtyFlags & 1536L) != 0 && model != null) {
                sendDroneCommand = model.sendDroneCommand;
                toggleAgingCommand = model.toggleAgingCommand;
                seekListener = model.brightnessSeekListener;
                toggleLedCommand = model.toggleLedCommand;
            } else {
                sendDroneCommand = null;
                toggleAgingCommand = null;
                toggleLedCommand = null;
                seekListener = null;
            }
            if ((dirtyFlags & 1537L) != 0) {
                ObservableField<Integer> index;
                if (model != null) {
                    index = model.brightness;
                } else {
                    index = null;
                }
                // updateRegistration moves slot 0's observer onto the current brightness field and
                // drops any previous one, so after a model switch the old model no longer triggers
                // rebinds.
                updateRegistration(0, index);
                // Example: brightness holding 35 gives "35". A null field or null value unboxes to
                // 0 and shows "0".
                indexText = String.valueOf(ViewDataBinding.safeUnbox(index != null ? index.get() : null));
            } else {
                indexText = null;
            }
            if ((dirtyFlags & 1538L) != 0) {
                if (model != null) {
                    itemBinding = model.leftMsgItemBinding;
                    items = model.leftMsgItems;
                } else {
                    itemBinding = null;
                    items = null;
                }
                updateRegistration(1, items);
            } else {
                itemBinding = null;
                items = null;
            }
            // Bits 2, 9 or 10 (mask 1540) mean the aging image must be redrawn.
            long agingDirty = dirtyFlags & 1540L;
            if (agingDirty != 0) {
                ObservableField<Boolean> agingState;
                if (model != null) {
                    agingState = model.agingEnabled;
                } else {
                    agingState = null;
                }
                updateRegistration(2, agingState);
                agingEnabled = ViewDataBinding.safeUnbox(agingState != null ? agingState.get() : null);
                // The state selects exactly one resource bit, 4096 for the open drawable or 2048
                // for the closed one, so the resource block below loads only the image that will
                // be shown.
                if (agingDirty != 0) {
                    if (agingEnabled) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            } else {
                agingEnabled = false;
            }
            if ((dirtyFlags & 1600L) != 0) {
                if (model != null) {
                    listBinding = model.centerMsgItemBinding;
                    list = model.centerMsgItems;
                } else {
                    listBinding = null;
                    list = null;
                }
                updateRegistration(6, list);
            } else {
                listBinding = null;
                list = null;
            }
            if ((dirtyFlags & 1552L) != 0) {
                if (model != null) {
                    messageBinding = model.rightMsgItemBinding;
                    messages = model.rightMsgItems;
                } else {
                    messageBinding = null;
                    messages = null;
                }
                updateRegistration(4, messages);
            } else {
                messageBinding = null;
                messages = null;
            }
            long statusDirty = dirtyFlags & 1544L;
            // Bits 3, 9 or 10 (mask 1544) mean the infrared icon, status color and bottom
            // background must be recomputed.
            if (statusDirty != 0) {
                ObservableField<CameraStatusBean2> droneStatus;
                if (model != null) {
                    droneStatus = model.droneStatus;
                } else {
                    droneStatus = null;
                }
                updateRegistration(3, droneStatus);
                CameraStatusBean2 cameraStatusBean2;
                if (droneStatus != null) {
                    cameraStatusBean2 = droneStatus.get();
                } else {
                    cameraStatusBean2 = null;
                }
                // A missing status field or a null bean both count as infrared off.
                if (cameraStatusBean2 != null) {
                    infraredOn = cameraStatusBean2.isInf();
                } else {
                    infraredOn = false;
                }
                if (statusDirty != 0) {
                    // Infrared on sets bits 14, 16 and 18 (selected icon, highlight color,
                    // selected background). Off sets bits 13, 15 and 17 for the plain versions.
                    if (infraredOn) {
                        dirtyFlags = dirtyFlags | 16384L | 65536L | 262144L;
                    } else {
                        dirtyFlags = dirtyFlags | 8192L | 32768L | 131072L;
                    }
                }
            } else {
                infraredOn = false;
            }
            if ((dirtyFlags & 1568L) != 0) {
                ObservableField<String> titleField;
                if (model != null) {
                    titleField = model.tipText;
                } else {
                    titleField = null;
                }
                updateRegistration(5, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 1664L) != 0) {
                ObservableField<Integer> agingVisibilityField;
                if (model != null) {
                    agingVisibilityField = model.agingVisibility;
                } else {
                    agingVisibilityField = null;
                }
                updateRegistration(7, agingVisibilityField);
                // The model's integer goes straight to setVisibility later. A null field or value
                // unboxes to 0, which is View.VISIBLE.
                agingVisibility = ViewDataBinding.safeUnbox(agingVisibilityField != null ? agingVisibilityField.get() : null);
            } else {
                agingVisibility = 0;
            }
            if ((dirtyFlags & 1792L) != 0) {
                ObservableField<Integer> footerVisibilityField;
                if (model != null) {
                    footerVisibilityField = model.contentVisibility;
                } else {
                    footerVisibilityField = null;
                }
                updateRegistration(8, footerVisibilityField);
                // Like agingVisibility, a missing value unboxes to 0 and leaves both footer views
                // visible.
                footerVisibility = ViewDataBinding.safeUnbox(footerVisibilityField != null ? footerVisibilityField.get() : null);
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
            title = null;
            agingVisibility = 0;
            infraredOn = false;
            sendDroneCommand = null;
            listBinding = null;
            toggleAgingCommand = null;
            indexText = null;
            list = null;
            messageBinding = null;
            toggleLedCommand = null;
            seekListener = null;
            agingEnabled = false;
            itemBinding = null;
            items = null;
            messages = null;
        }
        Drawable infraredSelectedDrawable;
        int selectedColor;
        Drawable rightSelectedBackground;
        Drawable rightBackground;
        Drawable agingOpenDrawable;
        int statusColor;
        Drawable agingDrawable;
        Drawable infraredDrawable;
        // 522240 is bits 11-18, exactly the resource bits derived above, so resources are fetched
        // only when the aging or infrared group is dirty. The context is the Application of the
        // model's parent view model.
        if ((dirtyFlags & 522240L) != 0) {
            AndroidViewModel parentModel;
            if (model != null) {
                parentModel = (LiteControlViewModel) model.viewModel;
            } else {
                parentModel = null;
            }
            Application application;
            if (parentModel != null) {
                application = parentModel.getApplication();
            } else {
                application = null;
            }
            // Each resource is loaded only if its bit was chosen in this pass, so at most one of
            // each on/off pair is fetched.
            infraredDrawable = (dirtyFlags & 8192L) != 0
                    ? ContextCompat.getDrawable(application, R.mipmap.ic_control_infrared_light_img) : null;
            infraredSelectedDrawable = (dirtyFlags & 16384L) != 0
                    ? ContextCompat.getDrawable(application, R.mipmap.ic_control_infrared_light_select_img) : null;
            selectedColor = (dirtyFlags & 65536L) != 0 ? ContextCompat.getColor(application, R.color.text_font_color_FFFDCD00) : 0;
            agingDrawable = (dirtyFlags & 2048L) != 0 ? ContextCompat.getDrawable(application, R.drawable.aging_close) : null;
            if ((dirtyFlags & 262144L) != 0) {
                rightSelectedBackground = ContextCompat.getDrawable(application, R.drawable.shape_stroke_4_right_select);
            } else {
                rightSelectedBackground = null;
            }
            if ((dirtyFlags & 131072L) != 0) {
                rightBackground = ContextCompat.getDrawable(application, R.drawable.shape_stroke_4_right);
            } else {
                rightBackground = null;
            }
            if ((dirtyFlags & 4096L) != 0) {
                agingOpenDrawable = ContextCompat.getDrawable(application, R.drawable.aging_open);
            } else {
                agingOpenDrawable = null;
            }
            if ((dirtyFlags & 32768L) != 0) {
                statusColor = ContextCompat.getColor(application, R.color.text_font_color_F2F2F3FF);
            } else {
                statusColor = 0;
            }
        } else {
            statusColor = 0;
            agingDrawable = null;
            rightSelectedBackground = null;
            selectedColor = 0;
            rightBackground = null;
            infraredSelectedDrawable = null;
            agingOpenDrawable = null;
            infraredDrawable = null;
        }
        // agingDrawable already holds the closed image, and it is swapped for the open one when
        // aging is on. When the aging group is clean, the value is cleared but the write below is
        // skipped anyway.
        long agingDirty = dirtyFlags & 1540L;
        if (agingDirty != 0) {
            if (agingEnabled) {
                agingDrawable = agingOpenDrawable;
            }
        } else {
            agingDrawable = null;
        }
        long statusDirty = dirtyFlags & 1544L;
        Drawable bottomBackground;
        // Example: isInf() true set bits 14, 16 and 18, so iconImage gets the selected icon,
        // statusText the selected color and layoutBottom the selected stroke. With false, the
        // plain drawable, the other color and the plain stroke are kept.
        if (statusDirty != 0) {
            if (infraredOn) {
                infraredDrawable = infraredSelectedDrawable;
            }
            if (infraredOn) {
                statusColor = selectedColor;
            }
            bottomBackground = infraredOn ? rightSelectedBackground : rightBackground;
        } else {
            statusColor = 0;
            bottomBackground = null;
            infraredDrawable = null;
        }
        // Views are written only after every value is computed, each gated by the same mask that
        // produced its value.
        if (agingDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, agingDrawable);
        }
        if ((dirtyFlags & 1664L) != 0) {
            this.imageView.setVisibility(agingVisibility);
        }
        if ((dirtyFlags & 1536L) != 0) {
            // The seek bar receives only an onProgressChanged listener; the start, stop and
            // attribute-changed slots are passed as null.
            ViewBindingAdapters.setOnClickCommand(this.imageView, toggleAgingCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.layoutBottom, toggleLedCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.footerText, sendDroneCommand, false);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, seekListener, null);
        }
        if (statusDirty != 0) {
            ViewBindingAdapter.setBackground(this.layoutBottom, bottomBackground);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, infraredDrawable);
            this.statusText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 1568L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Example: only brightness changes, so the mask is 1. 1 & 1537 is nonzero here, but every
        // other mask gives 0, so subtitleText is the only view written in that pass.
        if ((dirtyFlags & 1537L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, indexText);
        }
        // Only on the first pass or after invalidateAll. Each list gets a one-column grid layout
        // manager before its adapter is set below.
        if ((dirtyFlags & 1024L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.firstList, LayoutManagers.grid(1));
            BindingRecyclerViewAdapters.setLayoutManager(this.secondList, LayoutManagers.grid(1));
            BindingRecyclerViewAdapters.setLayoutManager(this.thirdList, LayoutManagers.grid(1));
        }
        // An adapter is replaced when its list slot or the view model changes. A null list or item
        // binding from a null model is passed through as it is.
        if ((dirtyFlags & 1538L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.firstList, itemBinding, items, null, null, null);
        }
        if ((dirtyFlags & 1552L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.secondList, messageBinding, messages, null, null, null);
        }
        if ((dirtyFlags & 1600L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.thirdList, listBinding, list, null, null, null);
        }
        if ((dirtyFlags & 1792L) != 0) {
            // footerText and footerLayout share one visibility value, so both are shown or hidden
            // together.
            this.footerText.setVisibility(footerVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }
    }
}
