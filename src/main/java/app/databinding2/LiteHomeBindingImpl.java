/*
 * Binds a home screen layout to a LiteHomeViewModel and two included bindings. The constructor
 * resolves 26 slots from the inflated tree, stores the views by slot index and starts a full pass.
 * Later changes arrive through setViewModel or through observers on the model's isConnected and
 * nightMode fields. Each change sets bits in dirtyFlags under a lock on this object and requests a
 * rebind. executeBindings then reads and clears those bits and pushes three kinds of values to the
 * views: click commands, visibility driven by isConnected, and text sizes and icon visibility
 * driven by nightMode. It also hands models to the included bindings and runs their pending work
 * last.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.lite.viewmodel.LiteHomeViewModel;
import com.evmedor.seltalio.ui.viewmodel.F1HomeDrawerViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;
import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;

public class LiteHomeBindingImpl extends LiteHomeBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 26 binding slots. The root, slot 0, includes the drawer layout into slot 23
        // and the toolbar layout into slot 24.
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[] {"viewmodel_f1_home_drawer", "layout_toolbar"},
                new int[] {23, 24}, new int[] {R.layout.viewmodel_f1_home_drawer,
                        R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The view with id lv1 is located by id instead of by tag and is placed in slot 25, which
        // the constructor hands to the superclass.
        sViewsWithIds.put(R.id.lv1, 25);
    }
    // views
    @NonNull
    public final PercentRelativeLayout drawerRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final PercentLinearLayout layoutInfo;
    @NonNull
    public final PercentRelativeLayout layoutBattery;
    @NonNull
    public final TextView tvBattery;
    @NonNull
    public final TextView tvSignal;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final PercentRelativeLayout layoutHeight;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final PercentLinearLayout layoutSpeed;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvMode;
    @NonNull
    public final TextView tvGps;
    @NonNull
    public final TextView tvSatellite;
    @NonNull
    public final LinearLayout layoutAlarm;
    @NonNull
    public final ImageView ivAlarm;
    @NonNull
    public final TextView tvAlarm;
    @NonNull
    public final LinearLayout layoutRecord;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final TextView tvRecord;
    // pending-change bits: 0x1 drawer, 0x2 flagA, 0x4 toolbar, 0x8 nightMode, 0x10 view model
    public long dirtyFlags = -1L;

    /**
     * Returns true when this binding's mask is nonzero or when either included binding still has
     * work. The mask is read under the same lock the change handlers use, while the children are
     * asked outside that lock.
     */
    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
      }
      if (includedToolbar.hasPendingBindings()) {
        return true;
      }
      if (includedPanel.hasPendingBindings()) {
        return true;
      }

      return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
        // Assigns instead of ORing. Bit 0x20 is contained in every mask that executeBindings tests
        // (0x3a, 0x30, 0x32 and 0x38), so this bit alone forces a full pass, and any older bits
        // are dropped.
        dirtyFlags = 32;
      }
      includedToolbar.invalidateAll();
      includedPanel.invalidateAll();
      // requestRebind schedules executeBindings instead of running it immediately.
      requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids 0 to 3 match the count of 4 passed to the superclass and the ids used with
      // updateRegistration (1 for isConnected, 3 for nightMode). An unknown id returns false.
      switch (localFieldId) {
          case 0 :
          return onChangeDrawerViewModel((F1HomeDrawerBinding) object, fieldId);
          case 1 :
          return onChangeModelFlagA((ObservableField<Boolean>) object, fieldId);
          case 2 :
          return onChangeToolbarViewModel((IncludeTitleBinding) object, fieldId);
          case 3 :
          return onChangeModelFlagB((ObservableField<Boolean>) object, fieldId);
      }
      return false;
    }
    public final boolean onChangeDrawerViewModel(F1HomeDrawerBinding drawerViewModel, int fieldId) {
      // The bit is set, and true returned, only for a fieldId of 0. Any other id leaves dirtyFlags
      // unchanged and returns false; the three handlers below follow the same rule.
      if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }
    public final boolean onChangeModelFlagA(ObservableField<Boolean> modelFlagA, int fieldId) {
      // Sets 0x2, which masks 0x3a and 0x32 include, so a change to isConnected recomputes the
      // visibility of tvTitle, layoutInfo and layoutSpeed.
      if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
    }
    public final boolean onChangeToolbarViewModel(IncludeTitleBinding toolbarViewModel, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
    }
    public final boolean onChangeModelFlagB(ObservableField<Boolean> modelFlagB, int fieldId) {
      // Sets 0x8, which masks 0x3a and 0x38 include, so a nightMode change recomputes the text
      // sizes and the visibility of the alarm and record icons.
      if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
      }
      return false;
    }

    @Override
    public void executeBindings() {
      long dirtyFlags;
      // Copies and clears the mask in one locked step. A change that arrives while the views are
      // being updated therefore sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
      }
      LiteHomeViewModel viewModel = this.viewModel;
      ToolbarViewModel toolbarViewModel;
      GuardedAction recordCommand;
      GuardedAction heightCommand;
      int textSize12;
      int textSize13;
      int textSize14;
      int connectButtonSize;
      int textSize11;
      GuardedAction alarmCommand;
      GuardedAction satelliteCommand;
      GuardedAction batteryCommand;
      int textSize15;
      F1HomeDrawerViewModel drawerViewModel;
      GuardedAction levelCommand;
      int visibleWhenFlagA;
      int hiddenWhenFlagA;
      int textSize18;
      int hiddenWhenNightMode;

      // 0x3a joins the full-pass, view-model, nightMode and isConnected bits. When none of them is
      // set, the else branch only gives the locals defaults, and no view-writing block below runs,
      // because each of those blocks' masks lies within 0x3a.
      if ((dirtyFlags & 0x3aL) != 0) {
            // Commands and child models are read only when the view model changed or a full pass
            // is due. A null view model yields nulls, which the 0x30 block still passes on.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                levelCommand = viewModel.controlCommand;
                alarmCommand = viewModel.closeCommand;
                batteryCommand = viewModel.galleryCommand;
                toolbarViewModel = viewModel.self;
                recordCommand = viewModel.connectCommand;
                heightCommand = viewModel.courseCommand;
                drawerViewModel = viewModel.drawerViewModel;
                satelliteCommand = viewModel.previewCommand;
            } else {
                levelCommand = null;
                alarmCommand = null;
                drawerViewModel = null;
                satelliteCommand = null;
                recordCommand = null;
                heightCommand = null;
                batteryCommand = null;
                toolbarViewModel = null;
            }
            long flagADirty = dirtyFlags & 0x32L;
            if (flagADirty != 0) {
                ObservableField<Boolean> flagA;
                if (viewModel != null) {
                    flagA = viewModel.isConnected;
                } else {
                    flagA = null;
                }
                // Moves the observer with local id 1 onto the current isConnected field, or
                // detaches it when that field is null, so onFieldChange case 1 tracks the field
                // now in use.
                updateRegistration(1, flagA);
                // safeUnbox turns a missing view model, a missing field or a null value into
                // false.
                boolean flagAValue = ViewDataBinding.safeUnbox(flagA != null ? flagA.get() : null);
                if (flagADirty != 0) {
                    dirtyFlags |= flagAValue ? 512L : 256L;
                }
                // Example: when isConnected is true, hiddenWhenFlagA becomes GONE and
                // visibleWhenFlagA becomes VISIBLE, so tvTitle and layoutSpeed show and layoutInfo
                // hides. When it is false, all three reverse.
                hiddenWhenFlagA = flagAValue ? View.GONE : View.VISIBLE;
                boolean flagAOff = !flagAValue;
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= flagAOff ? 128L : 64L;
                }
                visibleWhenFlagA = flagAOff ? View.GONE : View.VISIBLE;
            } else {
                // These defaults never reach a view, because the block that applies them needs the
                // same 0x32 bits that were clear here.
                visibleWhenFlagA = 0;
                hiddenWhenFlagA = 0;
            }
            long nightModeDirty = dirtyFlags & 0x38L;
            if (nightModeDirty != 0) {
                ObservableField<Boolean> nightMode;
                if (viewModel != null) {
                    nightMode = viewModel.nightMode;
                } else {
                    nightMode = null;
                }
                // Local id 3 now observes the current nightMode field, matching onFieldChange case
                // 3.
                updateRegistration(3, nightMode);
                boolean nightModeValue = ViewDataBinding.safeUnbox(nightMode != null ? nightMode.get() : null);
                if (nightModeDirty != 0) {
                    dirtyFlags |= nightModeValue ? 2048L : 1024L;
                }
                if (viewModel != null) {
                    // The view model resolves each size from the nightMode value and a dimension
                    // resource. With no view model, every size stays 0.
                    textSize11 = viewModel.getDimensionPxPadded(nightModeValue, R.dimen.dimen_11sp);
                    textSize12 = viewModel.getDimensionPxPadded(nightModeValue, R.dimen.dimen_12sp);
                    textSize14 = viewModel.getDimensionPxPadded(nightModeValue, R.dimen.dimen_14sp);
                    connectButtonSize = viewModel.getDimensionPxPadded(nightModeValue, R.dimen.connect_button);
                    textSize18 = viewModel.getDimensionPxPadded(nightModeValue, R.dimen.dimen_18sp);
                    textSize15 = viewModel.getDimensionPxPadded(nightModeValue, R.dimen.dimen_15sp);
                    textSize13 = viewModel.getDimensionPxPadded(nightModeValue, R.dimen.dimen_13sp);
                } else {
                    textSize13 = 0;
                    textSize14 = 0;
                    connectButtonSize = 0;
                    textSize11 = 0;
                    textSize12 = 0;
                    textSize18 = 0;
                    textSize15 = 0;
                }
                // When night mode is on, ivAlarm and ivRecord are hidden. When it is off or has no
                // value, they are shown.
                hiddenWhenNightMode = nightModeValue ? View.GONE : View.VISIBLE;
            } else {
                textSize13 = 0;
                textSize18 = 0;
                textSize12 = 0;
                connectButtonSize = 0;
                textSize14 = 0;
                textSize11 = 0;
                hiddenWhenNightMode = 0;
                textSize15 = 0;
            }
      } else {
            textSize13 = 0;
            hiddenWhenFlagA = 0;
            alarmCommand = null;
            visibleWhenFlagA = 0;
            textSize18 = 0;
            levelCommand = null;
            batteryCommand = null;
            recordCommand = null;
            heightCommand = null;
            satelliteCommand = null;
            textSize12 = 0;
            drawerViewModel = null;
            toolbarViewModel = null;
            connectButtonSize = 0;
            textSize14 = 0;
            textSize11 = 0;
            hiddenWhenNightMode = 0;
            textSize15 = 0;
      }
      if ((dirtyFlags & 0x30L) != 0) {
            // Hands the drawer and toolbar models to the two included bindings. Their own pending
            // bindings apply those models at the end of this pass.
            includedToolbar.setViewModel(drawerViewModel);
            includedPanel.setModel(toolbarViewModel);
            // Some commands serve several views. levelCommand, taken from controlCommand, goes to
            // tvLevel and tvMode. recordCommand, taken from connectCommand, goes to tvStatus,
            // tvGps and layoutRecord.
            ViewBindingAdapters.setOnClickCommand(tvLevel, levelCommand, false);
            ViewBindingAdapters.setOnClickCommand(tvStatus, recordCommand, false);
            ViewBindingAdapters.setOnClickCommand(layoutBattery, batteryCommand, false);
            ViewBindingAdapters.setOnClickCommand(layoutHeight, heightCommand, false);
            ViewBindingAdapters.setOnClickCommand(tvMode, levelCommand, false);
            ViewBindingAdapters.setOnClickCommand(tvGps, recordCommand, false);
            ViewBindingAdapters.setOnClickCommand(tvSatellite, satelliteCommand, false);
            ViewBindingAdapters.setOnClickCommand(layoutAlarm, alarmCommand, false);
            ViewBindingAdapters.setOnClickCommand(layoutRecord, recordCommand, false);
      }
      if ((dirtyFlags & 0x32L) != 0) {
            tvTitle.setVisibility(visibleWhenFlagA);
            layoutInfo.setVisibility(hiddenWhenFlagA);
            layoutSpeed.setVisibility(visibleWhenFlagA);
      }
      if ((dirtyFlags & 0x38L) != 0) {
            // TextViewBindingAdapter.setTextSize applies these values as pixel sizes. If nightMode
            // is dirty while the view model is null, every view listed here gets size 0.
            TextViewBindingAdapter.setTextSize(tvName, textSize12);
            TextViewBindingAdapter.setTextSize(tvLevel, textSize13);
            TextViewBindingAdapter.setTextSize(tvStatus, textSize13);
            TextViewBindingAdapter.setTextSize(tvBattery, textSize18);
            TextViewBindingAdapter.setTextSize(tvSignal, textSize11);
            TextViewBindingAdapter.setTextSize(unitText, textSize14);
            TextViewBindingAdapter.setTextSize(tvHeight, textSize18);
            TextViewBindingAdapter.setTextSize(tvSpeed, textSize14);
            TextViewBindingAdapter.setTextSize(tvMode, textSize13);
            TextViewBindingAdapter.setTextSize(tvGps, textSize13);
            TextViewBindingAdapter.setTextSize(tvSatellite, connectButtonSize);
            ivAlarm.setVisibility(hiddenWhenNightMode);
            TextViewBindingAdapter.setTextSize(tvAlarm, textSize15);
            ivRecord.setVisibility(hiddenWhenNightMode);
            TextViewBindingAdapter.setTextSize(tvRecord, textSize15);
      }
      // Runs the included layouts' pending bindings after they have received their new models, so
      // they update in the same pass as this binding.
      ViewDataBinding.executeBindingsOn(includedToolbar);
      ViewDataBinding.executeBindingsOn(includedPanel);
    }

    public LiteHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 26-entry array using the include table
        // and the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public LiteHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observer ids that onFieldChange handles. Slots 23 and 24
        // hold the included bindings, and slot 25 holds the lv1 view.
        super(bindingComponent, root, 4
            , (F1HomeDrawerBinding) bindings[23], (IncludeTitleBinding) bindings[24]
            , (PercentLinearLayout) bindings[25]
            );
        // Registers both included bindings as children of this binding.
        this.setContainedBinding(includedToolbar);
        this.setContainedBinding(includedPanel);
        this.drawerRoot = (PercentRelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping, leaving the tag free.
        // Every mapped view below gets the same treatment.
        this.drawerRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvName = (TextView) bindings[10];
        this.tvName.setTag(null);
        this.tvLevel = (TextView) bindings[11];
        this.tvLevel.setTag(null);
        this.tvStatus = (TextView) bindings[12];
        this.tvStatus.setTag(null);
        this.layoutInfo = (PercentLinearLayout) bindings[13];
        this.layoutInfo.setTag(null);
        this.layoutBattery = (PercentRelativeLayout) bindings[14];
        this.layoutBattery.setTag(null);
        this.tvBattery = (TextView) bindings[15];
        this.tvBattery.setTag(null);
        this.tvSignal = (TextView) bindings[16];
        this.tvSignal.setTag(null);
        this.unitText = (TextView) bindings[17];
        this.unitText.setTag(null);
        this.layoutHeight = (PercentRelativeLayout) bindings[18];
        this.layoutHeight.setTag(null);
        this.tvHeight = (TextView) bindings[19];
        this.tvHeight.setTag(null);
        this.layoutSpeed = (PercentLinearLayout) bindings[2];
        this.layoutSpeed.setTag(null);
        this.tvSpeed = (TextView) bindings[20];
        this.tvSpeed.setTag(null);
        this.tvMode = (TextView) bindings[21];
        this.tvMode.setTag(null);
        this.tvGps = (TextView) bindings[22];
        this.tvGps.setTag(null);
        this.tvSatellite = (TextView) bindings[3];
        this.tvSatellite.setTag(null);
        this.layoutAlarm = (LinearLayout) bindings[4];
        this.layoutAlarm.setTag(null);
        this.ivAlarm = (ImageView) bindings[5];
        this.ivAlarm.setTag(null);
        this.tvAlarm = (TextView) bindings[6];
        this.tvAlarm.setTag(null);
        this.layoutRecord = (LinearLayout) bindings[7];
        this.layoutRecord.setTag(null);
        this.ivRecord = (ImageView) bindings[8];
        this.ivRecord.setTag(null);
        this.tvRecord = (TextView) bindings[9];
        this.tvRecord.setTag(null);
        // Links the root view to this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x20, so the first pass writes every value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((LiteHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable LiteHomeViewModel viewModel) {
        // The field is written before the flag is raised, so the pass the flag triggers reads the
        // new model. Bit 0x10 alone reaches every view-writing block through masks 0x30, 0x32 and
        // 0x38.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that variable 3 changed, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
