/*
 * Binds a message row: a left icon, a right icon, a label and a root layout whose background,
 * click handler and text colour come from an MgsItemViewModel. Three observables (backgroundColor,
 * textColor, messageData) and the setViewModel and invalidateAll entry points each set their own
 * bit in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits and,
 * mask by mask, re-reads only the affected values. A colour change therefore repaints just that
 * colour, while new message data refreshes the icons and the label.
 */
package app.databinding2;

import android.app.Application;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import app.model.ControlConfig;
import app.model.ControlConfig.CheckType;
import android.support.v4.content.ContextCompat;
import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.MgsItemViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout;

public class MgsItemBinding extends MsgItemBinding  {

    /**
     * There are no includes and no id-only views, so every bound view is found by its tag, in four
     * slots: root 0, left icon 1, label 2, right icon 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 backgroundColor, 0x2 textColor, 0x4 messageData, 0x8 view model replaced, 0x10
     * full invalidation. The value -1 means everything is pending until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final PercentRelativeLayout root;
    public MgsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MgsItemBinding(DataBindingComponent bindingComponent, View root,
                Object[] bindings) {
        // Three local observable slots: 0 backgroundColor, 1 textColor and 2 messageData.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.root = (PercentRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        // Uses the constructor's View parameter, which shadows the root field here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no includes, so only this binding's own bits decide.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits inside every mask executeBindings tests (0x1f, 0x1c, 0x19, 0x1a and 0x18),
            // so a full invalidation refreshes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFirst((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelSecond((ObservableField<Integer>) object, fieldId);
            case 2 :
                // Slot 2 is viewModel.messageData, an ObservableField<ControlConfig>.
                return onChangeModelStatus((ObservableField<ControlConfig>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelFirst(ObservableField<Integer> ModelFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSecond(ObservableField<Integer> ModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStatus(ObservableField<ControlConfig> ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change arriving during this pass sets new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = 0;
        MgsItemViewModel viewModel = this.viewModel;
        Integer ModelFirstGet = null;
        String label = null;
        int iconRightVisibility = 0;
        Drawable iconLeftSrcFile = null;
        GuardedAction resendCommand = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Message data, a new view model or a full invalidation (0x1c) recomputes the left
            // icon, the label and the right icon's visibility.
            if ((dirtyFlags & 0x1cL) != 0) {
                F1ControlViewModel controlViewModel = null;
                Application application = null;
                ControlConfig ModelStatusGet = null;
                CheckType ModelStatusGetCheckType = null;
                Drawable DrawableUtilsGetDrawableViewModel = null;
                ObservableField<ControlConfig> ModelStatus = null;
                int ModelStatusGetDuration = 0;
                boolean ModelStatusGetCheckTypeNotMsgCheckTypeNot = false;
                String ModelStatusGetLabel = null;
                // The cast throws ClassCastException if viewModel.viewModel is not an
                // F1ControlViewModel; its Application is used only to load the left icon.
                if (viewModel != null) {
                    // read viewModel.viewModel
                    controlViewModel = (F1ControlViewModel) viewModel.viewModel;
                    // read viewModel.messageData
                    ModelStatus = viewModel.messageData;
                }
                // Moves the slot 2 observer to the current messageData, or drops it when there is
                // none.
                updateRegistration(2, ModelStatus);


                if (controlViewModel != null) {
                    // read viewModel.viewModel.getApplication()
                    application = controlViewModel.getApplication();
                }
                if (ModelStatus != null) {
                    // read viewModel.messageData.get()
                    ModelStatusGet = ModelStatus.get();
                }
                // With no ControlConfig the check type stays null, the label stays null and the
                // duration stays 0.
                if (ModelStatusGet != null) {
                    // read viewModel.messageData.get().getCheckType()
                    ModelStatusGetCheckType = ModelStatusGet.getCheckType();
                    // read viewModel.messageData.get().getLabel()
                    ModelStatusGetLabel = ModelStatusGet.getLabel();
                    // read viewModel.messageData.get().getDuration()
                    ModelStatusGetDuration = ModelStatusGet.getDuration();
                }


                // read viewModel.messageData.get().getCheckType() != CheckType.MSG_CHECK_TYPE_NOT
                ModelStatusGetCheckTypeNotMsgCheckTypeNot = (ModelStatusGetCheckType) != (CheckType.MSG_CHECK_TYPE_NOT);
                // read ContextCompat.getDrawable(viewModel.viewModel.getApplication(), viewModel.messageData.get().getDuration())
                DrawableUtilsGetDrawableViewModel = (application != null && ModelStatusGetDuration != 0) ? ContextCompat.getDrawable(application, ModelStatusGetDuration) : null;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(ModelStatusGetCheckTypeNotMsgCheckTypeNot) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.messageData.get().getCheckType() != CheckType.MSG_CHECK_TYPE_NOT ? View.VISIBLE: View.GONE
                iconRightVisibility = ((ModelStatusGetCheckTypeNotMsgCheckTypeNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // For the lines above: check type MSG_CHECK_TYPE_NOT gives GONE, and any other
                // type, including null when there is no message, gives VISIBLE. The left icon is
                // loaded by passing getDuration() to ContextCompat.getDrawable as a resource id,
                // but only when it is non-zero and an Application exists; otherwise null clears
                // the image.
                label = ModelStatusGetLabel;
                iconLeftSrcFile = DrawableUtilsGetDrawableViewModel;
            }
            // The background is refreshed for 0x1, 0x8 or 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Integer> ModelFirst = null;
                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    ModelFirst = viewModel.backgroundColor;
                }
                // The slot 0 observer follows the current backgroundColor field, or is dropped
                // when there is none.
                updateRegistration(0, ModelFirst);


                if (ModelFirst != null) {
                    // read viewModel.backgroundColor.get()
                    ModelFirstGet = ModelFirst.get();
                }
            }
            // The text colour is refreshed for 0x2, 0x8 or 0x10; a null field or value unboxes to
            // 0.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Integer> ModelSecond = null;
                if (viewModel != null) {
                    // read viewModel.textColor
                    ModelSecond = viewModel.textColor;
                }
                updateRegistration(1, ModelSecond);


                Integer ModelSecondGet = null;
                if (ModelSecond != null) {
                    // read viewModel.textColor.get()
                    ModelSecondGet = ModelSecond.get();
                }


                // read safeUnbox(viewModel.textColor.get())
                textColor = ViewDataBinding.safeUnbox(ModelSecondGet);
            }
            // resendCommand is a plain field read with no observer, so a later reassignment is
            // picked up only when setViewModel or invalidateAll sets 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resendCommand
                    resendCommand = viewModel.resendCommand;
                }
            }
        }
        // Applies the icon, the right icon's visibility and the label text together, matching the
        // 0x1c computation above.
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconLeft, iconLeftSrcFile);
            this.iconRight.setVisibility(iconRightVisibility);
            TextViewBindingAdapter.setText(this.label, label);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null colour unboxes to 0, which convertColorToDrawable turns into a fully
            // transparent ColorDrawable.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(ModelFirstGet)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only for 0x8 or 0x10, so observable updates never rewire the click handler.
            ViewBindingAdapters.setOnClickCommand(this.root, resendCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: a textColor change sets only 0x2, so this is the only view update made in
            // that pass.
            this.label.setTextColor(textColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false; a value for id 3 that is not an MgsItemViewModel throws
        // ClassCastException.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((MgsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MgsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every inner mask, so a new view model refreshes every view and
            // re-registers all three observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
