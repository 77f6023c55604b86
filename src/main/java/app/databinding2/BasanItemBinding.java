/*
 * Binds one list-row view model to a row made of a percent-width root, an edit field and four text
 * views, and copies text typed into the edit field back into the model. Observable fields are
 * registered under local slots 0–6 while executeBindings runs. When one of them fires,
 * onFieldChange turns the slot into a bit in mDirtyFlags, and setViewModel and invalidateAll set
 * their own bits; each of these schedules a rebind. executeBindings takes a copy of the bits and
 * clears them under the instance lock, recomputes only the values whose bits are set, and writes
 * only the views those bits cover. Extra bits for the selected and editable branches are added to
 * the local copy during the pass, and the selected bits pick which background drawable gets
 * loaded.
 */
package app.databinding2;

import android.app.Application;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.guard.GuardedAction;
import app.binding.view.ViewBindingAdapters;
import app.databinding.EditTextBindingAdapter;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.ui.control.viewmodel.BasanItemViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.BasanListViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;
import android.support.v4.content.ContextCompat;
import app.telemetry.GpsRaw;

/**
 * The base class is told of seven observable slots, one for each updateRegistration index used in
 * executeBindings.
 */
public class BasanItemBinding extends ItemBasanListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final PercentLinearLayout mboundView0;
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    /**
     * Two-way half of the name binding: on each text change it reads the edit field and stores the
     * string in viewModel.nameText.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameText
            //         is viewModel.nameText.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.nameText
            ObservableField<String> viewModelNameText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BasanItemViewModel viewModel = BasanItemBinding.this.viewModel;
            // viewModel.nameText != null
            boolean viewModelNameTextJavaLangObjectNull = false;

            // If no view model or no nameText is present, the typed text is dropped and not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameText = viewModel.nameText;

                viewModelNameTextJavaLangObjectNull = (viewModelNameText) != (null);
                if (viewModelNameTextJavaLangObjectNull) {

                    // Setting nameText fires slot 2 (onChangeTitle). That marks 0x4 and rewrites
                    // both the edit field and the plain name label, so the two stay in step.
                    viewModelNameText.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the value with
     * 0x100.
     */
    public long mDirtyFlags = -1L;
    public BasanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped by index, with no include layouts and no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, BasanItemBinding.sIncludes, BasanItemBinding.sViewsWithIds));
    }
    public BasanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            );
        this.mboundView0 = ((PercentLinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((EditText) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view and attach the text watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only source bits 0x1–0x100 ever land in this field. The extra branch bits exist only
            // in executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x100 is part of every mask tested in executeBindings, so
            // it alone causes a full rewrite.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as 0 spotData, 1 shallow, 2 nameText, 3 gpsSource, 4 the outer model's
        // nightMode, 5 selected, 6 editable. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSpot((ObservableField<FishingSpotBean>) object, fieldId);
            case 1 :
                return onChangeChecked((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeWeather((ObservableField<GpsRaw>) object, fieldId);
            case 4 :
                return onChangeSelected((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSpot(ObservableField<FishingSpotBean> ObservableSpotData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the row dirty. Any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChecked(ObservableField<Boolean> ObservableShallow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> ObservableName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWeather(ObservableField<GpsRaw> ObservableGPS, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered with the outer view model's nightMode, so this 0x10 bit re-runs the
     * text-size section.
     */
    public final boolean onChangeSelected(ObservableField<Boolean> ObservableSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds selected, and its 0x20 bit re-runs the background choice.
     */
    public final boolean onChangeEnabled(ObservableField<Boolean> ObservableEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds editable, and its 0x40 bit re-runs the visibility swap between the edit field
     * and the label.
     */
    public final boolean onChangeVisible(ObservableField<Boolean> ObservableEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BasanItemViewModel ViewModel) {
        // Bit 0x80 is in every mask, so a new model causes all fields to be reread and every slot
        // to be re-registered to the new model's observables.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted. Any other id returns false without storing
        // anything.
        if (3 == variableId) {
            setViewModel((BasanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock before the work means a change that arrives during this pass
            // sets fresh bits and gets its own next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BasanItemViewModel viewModel = this.viewModel;
        float dataRatioViewModelShallow = 0.0F;
        BasanListViewModel viewModelViewModel;
        int viewModelDimensionPx14sp;
        int viewModelDimensionPx12sp;
        GuardedAction viewModelSelectCommand;
        String viewModelFormatDepth;
        String viewModelNameTextGetValue;
        boolean booleanViewModelSelected;
        int editTextVisibility;
        int textViewVisibility;
        String viewModelFormatDistance;
        String viewModelFormatTime;
        // 0x1ff covers all source bits. If none is set, the defaults at the else branch are used
        // and every mask-guarded write below is skipped.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x190 means nightMode, the view model or a full invalidation changed. These are the
            // inputs to the two dimension values.
            if ((dirtyFlags & 0x190L) != 0L) {
                // read viewModel.viewModel
                if (viewModel != null) {
                    viewModelViewModel = viewModel.viewModel;
                } else {
                    viewModelViewModel = null;
                }
                // read viewModel.viewModel.nightMode
                ObservableField<Boolean> viewModelViewModelNightMode;
                if (viewModelViewModel != null) {
                    viewModelViewModelNightMode = viewModelViewModel.nightMode;
                } else {
                    viewModelViewModelNightMode = null;
                }
                // Points slot 4 at the current nightMode field, so a later night-mode switch
                // triggers a rebind. A null field leaves the slot with nothing to listen to.
                updateRegistration(4, viewModelViewModelNightMode);
                // safeUnbox turns a missing field or a null value into false.
                boolean booleanNightMode = ViewDataBinding.safeUnbox(viewModelViewModelNightMode != null ? viewModelViewModelNightMode.get() : null);
                if (viewModel != null) {
                    // For example, with nightMode true both getDimensionPx calls receive true. The
                    // resulting ints become float text sizes further down.
                    viewModelDimensionPx14sp = viewModel.getDimensionPx(booleanNightMode, R.dimen.dimen_14sp);
                    viewModelDimensionPx12sp = viewModel.getDimensionPx(booleanNightMode, R.dimen.dimen_12sp);
                } else {
                    viewModelDimensionPx12sp = 0;
                    viewModelDimensionPx14sp = 0;
                }
            } else {
                viewModelViewModel = null;
                viewModelDimensionPx12sp = 0;
                viewModelDimensionPx14sp = 0;
            }
            // read viewModel.selectCommand
            viewModelSelectCommand = (dirtyFlags & 0x180L) != 0L && viewModel != null ? viewModel.selectCommand : null;
            // 0x189 is the spot, GPS source, model or full-invalidation bits. Distance and depth
            // depend on both spotData and gpsSource.
            if ((dirtyFlags & 0x189L) != 0L) {
                ObservableField<FishingSpotBean> viewModelSpotData;
                ObservableField<GpsRaw> viewModelGpsSource;
                if (viewModel != null) {
                    viewModelSpotData = viewModel.spotData;
                    viewModelGpsSource = viewModel.gpsSource;
                } else {
                    viewModelGpsSource = null;
                    viewModelSpotData = null;
                }
                updateRegistration(0, viewModelSpotData);
                updateRegistration(3, viewModelGpsSource);
                // read viewModel.spotData.get()
                FishingSpotBean viewModelSpotDataGetValue;
                if (viewModelSpotData != null) {
                    viewModelSpotDataGetValue = viewModelSpotData.get();
                } else {
                    viewModelSpotDataGetValue = null;
                }
                // read viewModel.gpsSource.get()
                GpsRaw viewModelGpsSourceGetValue;
                if (viewModelGpsSource != null) {
                    viewModelGpsSourceGetValue = viewModelGpsSource.get();
                } else {
                    viewModelGpsSourceGetValue = null;
                }
                // Time depends only on the spot. A change to the GPS source alone (0x8) leaves
                // this null, but view 5 is written only under 0x181, so the null never reaches it.
                if ((dirtyFlags & 0x181L) != 0L && viewModel != null) {
                    viewModelFormatTime = viewModel.formatTime(viewModelSpotDataGetValue);
                } else {
                    viewModelFormatTime = null;
                }
                if (viewModel != null) {
                    viewModelFormatDistance = viewModel.formatDistance(viewModelSpotDataGetValue, viewModelGpsSourceGetValue);
                    viewModelFormatDepth = viewModel.formatDepth(viewModelSpotDataGetValue, viewModelGpsSourceGetValue);
                } else {
                    viewModelFormatDepth = null;
                    viewModelFormatDistance = null;
                }
            } else {
                viewModelFormatDepth = null;
                viewModelFormatTime = null;
                viewModelFormatDistance = null;
            }
            long dirtyFlagsShallow = dirtyFlags & 0x182L;
            if (dirtyFlagsShallow != 0L) {
                // read viewModel.shallow
                ObservableField<Boolean> viewModelShallow;
                if (viewModel != null) {
                    viewModelShallow = viewModel.shallow;
                } else {
                    viewModelShallow = null;
                }
                updateRegistration(1, viewModelShallow);
                // A missing shallow field counts as false, which gives the 0.88 alpha.
                boolean booleanViewModelShallow = ViewDataBinding.safeUnbox(viewModelShallow != null ? viewModelShallow.get() : null);
                if (dirtyFlagsShallow != 0L) {
                    // Records which shallow branch was taken, in the local copy only.
                    dirtyFlags |= booleanViewModelShallow ? 65536L : 32768L;
                }
                if (booleanViewModelShallow) {
                    // Shallow spots are drawn fully opaque (1.0); all others are drawn at 0.88.
                    dataRatioViewModelShallow = 1.0F;
                } else {
                    dataRatioViewModelShallow = 0.88F;
                }
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                // read viewModel.nameText
                ObservableField<String> viewModelNameText;
                if (viewModel != null) {
                    viewModelNameText = viewModel.nameText;
                } else {
                    viewModelNameText = null;
                }
                updateRegistration(2, viewModelNameText);
                if (viewModelNameText != null) {
                    viewModelNameTextGetValue = viewModelNameText.get();
                } else {
                    viewModelNameTextGetValue = null;
                }
            } else {
                viewModelNameTextGetValue = null;
            }
            // 0x1a0 means selected, the model or a full invalidation changed. It gates both the
            // drawable lookup and the background write.
            long dirtyFlagsSelected = dirtyFlags & 0x1a0L;
            if (dirtyFlagsSelected != 0L) {
                // read viewModel.selected
                ObservableField<Boolean> viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.selected;
                } else {
                    viewModelSelected = null;
                }
                updateRegistration(5, viewModelSelected);
                booleanViewModelSelected = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
                if (dirtyFlagsSelected != 0L) {
                    if (booleanViewModelSelected) {
                        // 0x4000 asks for the blue circle drawable and 0x2000 for the gray one.
                        // Both bits are read at the drawable lookup below.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                booleanViewModelSelected = false;
            }
            long dirtyFlagsVisible = dirtyFlags & 0x1c0L;
            if (dirtyFlagsVisible != 0L) {
                // read viewModel.editable
                ObservableField<Boolean> viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.editable;
                } else {
                    viewModelVisible = null;
                }
                updateRegistration(6, viewModelVisible);
                boolean booleanViewModelVisible = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if (dirtyFlagsVisible != 0L) {
                    long flagsWithEditText;
                    long textViewFlag;
                    if (booleanViewModelVisible) {
                        flagsWithEditText = dirtyFlags | 0x400L;
                        textViewFlag = 4096L;
                    } else {
                        flagsWithEditText = dirtyFlags | 0x200L;
                        textViewFlag = 2048L;
                    }
                    // Records the editable branch in the local copy, for both the edit field and
                    // the label.
                    dirtyFlags = flagsWithEditText | textViewFlag;
                }
                // the edit field is shown while visible is set, the plain label otherwise
                editTextVisibility = View.GONE;
                // editable true gives edit field VISIBLE and label GONE. editable false gives the
                // reverse, so exactly one name view is shown.
                textViewVisibility = booleanViewModelVisible ? View.GONE : View.VISIBLE;
                if (booleanViewModelVisible) {
                    editTextVisibility = View.VISIBLE;
                }
            } else {
                // These values are never applied, because the visibility writes run only under
                // 0x1c0.
                editTextVisibility = 0;
                textViewVisibility = 0;
            }
        } else {
            dataRatioViewModelShallow = 0.0F;
            editTextVisibility = 0;
            viewModelViewModel = null;
            viewModelDimensionPx12sp = 0;
            viewModelNameTextGetValue = null;
            textViewVisibility = 0;
            booleanViewModelSelected = false;
            viewModelDimensionPx14sp = 0;
            viewModelFormatDepth = null;
            viewModelFormatDistance = null;
            viewModelSelectCommand = null;
            viewModelFormatTime = null;
        }
        Drawable selectedblue;
        Drawable selectedgray;
        if ((dirtyFlags & 0x6000L) != 0L) {
            // The outer model is read again here because the 0x190 section may have been skipped.
            // For example, if only selected changed (0x20), viewModelViewModel is still null at
            // this point.
            if (viewModel != null) {
                viewModelViewModel = viewModel.viewModel;
            }
            Application application;
            if (viewModelViewModel != null) {
                // The application context feeds ContextCompat. Without the outer view model the
                // root view's context is used instead.
                application = viewModelViewModel.getApplication();
            } else {
                application = null;
            }
            // Only the drawable for the current branch is loaded; the other stays null. The row
            // root's context is used when there is no application.
            selectedblue = (dirtyFlags & 0x4000L) != 0L ? ContextCompat.getDrawable(application != null ? application : this.mboundView0.getContext(), R.drawable.shape_blue_circle_1) : null;
            selectedgray = (dirtyFlags & 0x2000L) != 0L ? ContextCompat.getDrawable(application != null ? application : this.mboundView0.getContext(), R.drawable.shape_gray_circle_2) : null;
        } else {
            selectedgray = null;
            selectedblue = null;
        }
        long dirtyFlagsBackground = dirtyFlags & 0x1a0L;
        if (dirtyFlagsBackground != 0L) {
            // When the row is selected, the blue drawable replaces the gray one, so selectedgray
            // ends up holding whichever background is applied.
            if (booleanViewModelSelected) {
                selectedgray = selectedblue;
            }
        } else {
            selectedgray = null;
        }
        // setAlpha exists from API 11 on, so on older builds the opacity is left untouched.
        if ((dirtyFlags & 0x182L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView0.setAlpha(dataRatioViewModelShallow);
        }
        if (dirtyFlagsBackground != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, selectedgray);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            ViewBindingAdapters.setOnClickCommand(this.mboundView0, viewModelSelectCommand, false);
            // Both are bound to the current model only when the model is replaced or on a full
            // invalidation.
            EditTextBindingAdapter.setTextChangedListener(this.mboundView1, viewModel);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // The 14sp pixel size goes to the edit field and the name label; the 12sp size goes to
            // the three detail views.
            float textSize14sp = viewModelDimensionPx14sp;
            TextViewBindingAdapter.setTextSize(this.mboundView1, textSize14sp);
            TextViewBindingAdapter.setTextSize(this.mboundView2, textSize14sp);
            float textSize12sp = viewModelDimensionPx12sp;
            TextViewBindingAdapter.setTextSize(this.mboundView3, textSize12sp);
            TextViewBindingAdapter.setTextSize(this.mboundView4, textSize12sp);
            TextViewBindingAdapter.setTextSize(this.mboundView5, textSize12sp);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // The same name goes to both name views, so switching editable never shows stale text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameTextGetValue);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            this.mboundView1.setVisibility(editTextVisibility);
            this.mboundView2.setVisibility(textViewVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // The watcher is attached only on a full invalidation, not in setViewModel. That works
            // because the listener reads the current viewModel field on every change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x189L) != 0L) {
            // Depth is shown in view 3 and distance in view 4.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelFormatDepth);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelFormatDistance);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // The spot's time is shown in view 5.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelFormatTime);
        }
    }
}
