/*
 * Binds an F1HomeViewModel to a layout of directly held views plus the two included layouts
 * viewmodel_f1_home_drawer and layout_toolbar. Those two included bindings receive the model's
 * drawerViewModel and self. Three observables on the model drive the views. waitingForDevice and
 * isConnected together decide whether the title, detail and control areas show, and isConnected
 * alone decides whether rightLabel shows. nightMode chooses the padded text sizes and hides both
 * icons. Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes those bits, recomputes only what they reach, applies it, and always
 * runs both included bindings last.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import app.guard.GuardedAction;
import app.binding.view.ViewBindingAdapters;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.viewmodel.F1HomeDrawerViewModel;
import com.evmedor.seltalio.ui.viewmodel.F1HomeViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;

/**
 * 首页f1绑定类
 */
public class F1HomeBinding extends ActivityF1HomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // There are 28 slots in all. Slots 0 to 24 hold this layout's own views, and slots 25 and
        // 26 hold the two included layouts attached under the root at slot 0. Slot 27 is lv1,
        // which is found by its id.
        includes = new ViewDataBinding.IncludedLayouts(28);
        includes.setIncludes(0, new String[]{"viewmodel_f1_home_drawer", "layout_toolbar"},
                new int[]{25, 26},
                new int[]{R.layout.viewmodel_f1_home_drawer, R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lv1, 27);
    }
    // views
    @NonNull
    public final PercentRelativeLayout rootLayout2;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final PercentLinearLayout detailLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final PercentLinearLayout controlLayout;
    @NonNull
    public final PercentRelativeLayout pageLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final TextView centerLabel;
    @NonNull
    public final PercentLinearLayout footerLayout;
    @NonNull
    public final PercentRelativeLayout actionLayout;
    @NonNull
    public final TextView minLabel;
    @NonNull
    public final TextView maxLabel;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final LinearLayout extraPanel;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout trailingPanel;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final TextView trailingText;

    /**
     * The low bits are inputs: 0x1 drawer include (local field 0), 0x2 waitingForDevice (field 1),
     * 0x4 toolbar include (field 2), 0x8 nightMode (field 3), 0x10 isConnected through field 4,
     * 0x20 isConnected through field 5, 0x40 new view model, and 0x80 full invalidation. Bits from
     * 0x100 up are set only on the local copy inside executeBindings, to record which way a
     * boolean went. Starting at -1 makes the first pass apply everything.
     */
    public long dirtyFlags = -1L;

    public F1HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    public F1HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (F1HomeDrawerBinding) bindings[25]
                , (IncludeTitleBinding) bindings[26]
                , (PercentLinearLayout) bindings[27]
        );
        // Both includes are registered as contained bindings of this one. For that reason
        // invalidateAll, hasPendingBindings and executeBindings each also act on them.
        this.setContainedBinding(topBarBinding);
        this.setContainedBinding(toolbarBinding);

        this.rootLayout2 = (PercentRelativeLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings read to place the view in its slot.
        this.rootLayout2.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        this.subtitleText = (TextView) bindings[10];
        this.subtitleText.setTag(null);

        this.detailLayout = (PercentLinearLayout) bindings[11];
        this.detailLayout.setTag(null);

        this.valueText = (TextView) bindings[12];
        this.valueText.setTag(null);

        this.unitText = (TextView) bindings[13];
        this.unitText.setTag(null);

        this.stateText = (TextView) bindings[14];
        this.stateText.setTag(null);

        this.controlLayout = (PercentLinearLayout) bindings[15];
        this.controlLayout.setTag(null);

        this.pageLayout = (PercentRelativeLayout) bindings[16];
        this.pageLayout.setTag(null);

        this.primaryText = (TextView) bindings[17];
        this.primaryText.setTag(null);

        this.rightLabel = (TextView) bindings[18];
        this.rightLabel.setTag(null);

        this.centerLabel = (TextView) bindings[19];
        this.centerLabel.setTag(null);

        this.footerLayout = (PercentLinearLayout) bindings[2];
        this.footerLayout.setTag(null);

        this.actionLayout = (PercentRelativeLayout) bindings[20];
        this.actionLayout.setTag(null);

        this.minLabel = (TextView) bindings[21];
        this.minLabel.setTag(null);

        this.maxLabel = (TextView) bindings[22];
        this.maxLabel.setTag(null);

        this.hintText = (TextView) bindings[23];
        this.hintText.setTag(null);

        this.infoText = (TextView) bindings[24];
        this.infoText.setTag(null);

        this.captionText = (TextView) bindings[3];
        this.captionText.setTag(null);

        this.extraPanel = (LinearLayout) bindings[4];
        this.extraPanel.setTag(null);

        this.leadingIcon = (ImageView) bindings[5];
        this.leadingIcon.setTag(null);

        this.footerText = (TextView) bindings[6];
        this.footerText.setTag(null);

        this.trailingPanel = (LinearLayout) bindings[7];
        this.trailingPanel.setTag(null);

        this.trailingIcon = (ImageView) bindings[8];
        this.trailingIcon.setTag(null);

        this.trailingText = (TextView) bindings[9];
        this.trailingText.setTag(null);

        setRootTag(root);
        // A full invalidation at the end of construction makes the first pass bind every view and
        // both includes, even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask that executeBindings tests except 0x4400, and the branches
            // that 0x80 reaches set that mask's bits anyway.
            dirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        topBarBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings always runs them.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id accepted. For any other id the method returns false.
        if (3 == variableId) {
            setViewModel((F1HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable F1HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 reaches every recomputation: the commands, both include models, all three
            // observables and the sizes.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 carry the include bindings. Slot 1 is waitingForDevice, slot 3 is
        // nightMode, and slots 4 and 5 are both isConnected, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeDrawerViewModel((F1HomeDrawerBinding) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeToolbarViewModel((IncludeTitleBinding) object, fieldId);
            case 3:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeChecked((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDrawerViewModel(F1HomeDrawerBinding F1HomeDrawerBinding, int fieldId) {
        // Like every handler here, this one sets its bit only for fieldId 0 and returns false for
        // any other id. 0x1 and 0x4 lie outside the 0xfa mask, so on their own they only lead to
        // running the includes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEnabled(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbarViewModel(IncludeTitleBinding IncludeTitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisible(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChecked(ObservableField<Boolean> observable, int fieldId) {
        // isConnected is watched through two slots. 0x10 refreshes rightLabel, while 0x20
        // refreshes the control panel and the title and detail visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelected(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change during this pass requests
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        F1HomeViewModel viewModel = this.viewModel;
        int goneVisibility = View.GONE;
        Boolean selectedValue = null;
        ObservableField<Boolean> selected = null;
        GuardedAction captionCommand;
        boolean notEnabled;
        int captionTextSize;
        int largeTextSize;
        int smallTextSize;
        int footerTextSize;
        int mediumTextSize;
        int controlLayoutVisibility;
        int normalTextSize;
        int rightLabelVisibility;
        boolean enabledValue;
        GuardedAction actionCommand;
        GuardedAction pageCommand;
        GuardedAction stateCommand;
        GuardedAction extraCommand;
        F1HomeDrawerViewModel drawerViewModel;
        ToolbarViewModel toolbarViewModel;
        GuardedAction subtitleCommand;
        GuardedAction unitCommand;
        int valueTextSize;
        boolean selectedFlag;
        int iconVisibility;
        // 0xfa leaves out 0x1 and 0x4. A change that only comes from an include therefore skips
        // straight to running the includes.
        if ((0xfaL & dirtyFlags) != 0L) {
            // Commands and include models are read only when the model was replaced or everything
            // was invalidated. This is the same 0xc0 mask that guards applying them below.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                unitCommand = viewModel.controlCommand;
                extraCommand = viewModel.closeCommand;
                pageCommand = viewModel.galleryCommand;
                toolbarViewModel = viewModel.self;
                subtitleCommand = viewModel.flightCommand;
                stateCommand = viewModel.connectCommand;
                actionCommand = viewModel.courseCommand;
                drawerViewModel = viewModel.drawerViewModel;
                captionCommand = viewModel.previewCommand;
            } else {
                unitCommand = null;
                extraCommand = null;
                toolbarViewModel = null;
                pageCommand = null;
                subtitleCommand = null;
                stateCommand = null;
                actionCommand = null;
                drawerViewModel = null;
                captionCommand = null;
            }
            long enabledFlags = dirtyFlags & 0xe2L;
            if (enabledFlags != 0L) {
                ObservableField<Boolean> enabled;
                if (viewModel != null) {
                    enabled = viewModel.waitingForDevice;
                } else {
                    enabled = null;
                }
                // Re-registering slot 1 moves the listener to the current model's
                // waitingForDevice. A null model or a null value unboxes to false.
                updateRegistration(1, enabled);
                enabledValue = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
                if (enabledFlags != 0L) {
                    // These bits record the outcome on the local copy. After this step either
                    // 0x4000 (not waiting) or 0x400 (waiting) is always set, and that is what
                    // later triggers the isConnected read.
                    dirtyFlags |= enabledValue ? 32768L : 16384L;
                }
                notEnabled = !enabledValue;
                if ((dirtyFlags & 0xe2L) != 0L) {
                    dirtyFlags |= notEnabled ? 2048L : 1024L;
                }
            } else {
                enabledValue = false;
                notEnabled = false;
            }
            long nightFlags = dirtyFlags & 0xc8L;
            if (nightFlags != 0L) {
                ObservableField<Boolean> nightMode;
                if (viewModel != null) {
                    nightMode = viewModel.nightMode;
                } else {
                    nightMode = null;
                }
                // Slot 3 now follows the current model's nightMode. Each size is the model's
                // padded pixel size for a dimension resource under this night flag, and without a
                // model every size is 0.
                updateRegistration(3, nightMode);
                boolean night = ViewDataBinding.safeUnbox(nightMode != null ? nightMode.get() : null);
                if (nightFlags != 0L) {
                    dirtyFlags |= night ? 8192L : 4096L;
                }
                if (viewModel != null) {
                    smallTextSize = viewModel.getDimensionPxPadded(night, R.dimen.dimen_11sp);
                    valueTextSize = viewModel.getDimensionPxPadded(night, R.dimen.dimen_12sp);
                    normalTextSize = viewModel.getDimensionPxPadded(night, R.dimen.dimen_14sp);
                    captionTextSize = viewModel.getDimensionPxPadded(night, R.dimen.connect_button);
                    largeTextSize = viewModel.getDimensionPxPadded(night, R.dimen.dimen_18sp);
                    footerTextSize = viewModel.getDimensionPxPadded(night, R.dimen.dimen_15sp);
                    mediumTextSize = viewModel.getDimensionPxPadded(night, R.dimen.dimen_13sp);
                } else {
                    footerTextSize = 0;
                    mediumTextSize = 0;
                    normalTextSize = 0;
                    valueTextSize = 0;
                    captionTextSize = 0;
                    largeTextSize = 0;
                    smallTextSize = 0;
                }
                // The two icons share this value: they are hidden in night mode and shown
                // otherwise.
                iconVisibility = night ? View.GONE : View.VISIBLE;
            } else {
                footerTextSize = 0;
                mediumTextSize = 0;
                iconVisibility = 0;
                normalTextSize = 0;
                valueTextSize = 0;
                captionTextSize = 0;
                largeTextSize = 0;
                smallTextSize = 0;
            }
            long checkedFlags = dirtyFlags & 0xd0L;
            if (checkedFlags != 0L) {
                ObservableField<Boolean> checked;
                if (viewModel != null) {
                    checked = viewModel.isConnected;
                } else {
                    checked = null;
                }
                // Slot 4's isConnected value decides only rightLabel's visibility.
                updateRegistration(4, checked);
                boolean checkedValue = ViewDataBinding.safeUnbox(checked != null ? checked.get() : null);
                if (checkedFlags != 0L) {
                    dirtyFlags |= checkedValue ? 512L : 256L;
                }
                if (!checkedValue) {
                    rightLabelVisibility = View.GONE;
                } else {
                    rightLabelVisibility = View.VISIBLE;
                }
            } else {
                rightLabelVisibility = 0;
            }
            long selectedFlags = dirtyFlags & 0xe0L;
            if (selectedFlags != 0L) {
                if (viewModel != null) {
                    selected = viewModel.isConnected;
                } else {
                    selected = null;
                }
                // The same isConnected field is registered again under slot 5. Its value drives
                // controlLayout and is kept in selectedFlag for the title and detail step.
                updateRegistration(5, selected);
                if (selected != null) {
                    selectedValue = selected.get();
                }
                selectedFlag = ViewDataBinding.safeUnbox(selectedValue);
                if (selectedFlags != 0L) {
                    if (selectedFlag) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                controlLayoutVisibility = selectedFlag ? View.VISIBLE : View.GONE;
            } else {
                selectedFlag = false;
                controlLayoutVisibility = 0;
                selectedValue = null;
            }
        } else {
            // These placeholders are never applied. Every apply step below is guarded by a mask
            // made only of bits inside 0xfa, and each matching computation above uses the same
            // mask.
            actionCommand = null;
            drawerViewModel = null;
            subtitleCommand = null;
            stateCommand = null;
            unitCommand = null;
            extraCommand = null;
            pageCommand = null;
            toolbarViewModel = null;
            captionCommand = null;
            selectedValue = null;
            enabledValue = false;
            normalTextSize = 0;
            valueTextSize = 0;
            selectedFlag = false;
            rightLabelVisibility = 0;
            controlLayoutVisibility = 0;
            footerTextSize = 0;
            iconVisibility = 0;
            mediumTextSize = 0;
            notEnabled = false;
            captionTextSize = 0;
            largeTextSize = 0;
            smallTextSize = 0;
        }

        // This block runs after every waitingForDevice read, so selectedFlag holds isConnected
        // even when the 0xe0 block was skipped. Example: dirtyFlags 0x2 (only waitingForDevice
        // changed) gives 0xe0 & 0x2 = 0, yet 0x4000 or 0x400 is set, so isConnected is read here
        // before the visibility step.
        if ((dirtyFlags & 0x4400L) != 0L) {
            if (viewModel != null) {
                selected = viewModel.isConnected;
            }
            updateRegistration(5, selected);
            selectedFlag = ViewDataBinding.safeUnbox(selected != null ? selected.get() : selectedValue);
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (selectedFlag) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        long visibilityFlags = dirtyFlags & 0xe2L;
        int titleVisibility;
        int detailLayoutVisibility;
        // titleText and footerLayout share one visibility, hidden when the model is not waiting or
        // is connected. detailLayout shows only when the model is neither waiting nor connected.
        // Example: waiting true and connected false gives hideTitle false and selectedFlag forced
        // true, so the title and footer are VISIBLE and the detail is GONE. With connected true,
        // all three are GONE.
        if (visibilityFlags != 0L) {
            boolean hideTitle;
            if (notEnabled) {
                hideTitle = true;
            } else {
                hideTitle = selectedFlag;
            }
            if (enabledValue) {
                selectedFlag = true;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= hideTitle ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0xe2L) != 0L) {
                dirtyFlags |= selectedFlag ? 524288L : 262144L;
            }
            if (hideTitle) {
                titleVisibility = View.GONE;
            } else {
                titleVisibility = View.VISIBLE;
            }
            // 0 is View.VISIBLE, so the detail layout shows only while selectedFlag stays false.
            detailLayoutVisibility = !selectedFlag ? 0 : goneVisibility;
        } else {
            detailLayoutVisibility = 0;
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // The include models are handed over before executeBindingsOn runs at the end, so the
            // includes bind the new models in this same pass.
            this.topBarBinding.setViewModel(drawerViewModel);
            this.toolbarBinding.setModel(toolbarViewModel);
            ViewBindingAdapters.setOnClickCommand(this.subtitleText, subtitleCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.unitText, unitCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.stateText, stateCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.pageLayout, pageCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.actionLayout, actionCommand, false);
            // Several views share a command: hintText uses unitText's command, and infoText and
            // trailingPanel use stateText's.
            ViewBindingAdapters.setOnClickCommand(this.hintText, unitCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.infoText, stateCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.captionText, captionCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.extraPanel, extraCommand, false);
            ViewBindingAdapters.setOnClickCommand(this.trailingPanel, stateCommand, false);
        }
        if ((dirtyFlags & 0xe2L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.detailLayout.setVisibility(detailLayoutVisibility);
            this.footerLayout.setVisibility(titleVisibility);
        }
        // Many views share one size value. For example, unitText, stateText, hintText and infoText
        // all take mediumTextSize, and footerText and trailingText both take footerTextSize.
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setTextSize(this.subtitleText, normalTextSize);
            TextViewBindingAdapter.setTextSize(this.valueText, valueTextSize);
            TextViewBindingAdapter.setTextSize(this.unitText, mediumTextSize);
            TextViewBindingAdapter.setTextSize(this.stateText, mediumTextSize);
            TextViewBindingAdapter.setTextSize(this.primaryText, largeTextSize);
            TextViewBindingAdapter.setTextSize(this.rightLabel, smallTextSize);
            TextViewBindingAdapter.setTextSize(this.centerLabel, normalTextSize);
            TextViewBindingAdapter.setTextSize(this.minLabel, largeTextSize);
            TextViewBindingAdapter.setTextSize(this.maxLabel, normalTextSize);
            TextViewBindingAdapter.setTextSize(this.hintText, mediumTextSize);
            TextViewBindingAdapter.setTextSize(this.infoText, mediumTextSize);
            TextViewBindingAdapter.setTextSize(this.captionText, captionTextSize);
            this.leadingIcon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setTextSize(this.footerText, footerTextSize);
            this.trailingIcon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setTextSize(this.trailingText, footerTextSize);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.controlLayout.setVisibility(controlLayoutVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.rightLabel.setVisibility(rightLabelVisibility);
        }
        // The included bindings run last and on every pass, even when none of this binding's own
        // bits were set.
        ViewDataBinding.executeBindingsOn(topBarBinding);
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
