/*
 * Binds an MgsItemViewModel to one message row made of a left icon, a label, a right check icon
 * and the row background. executeBindings registers three observed fields (backgroundColor,
 * textColor, messageData) in slots 0 to 2. Their change callbacks, like setViewModel, OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views that depend on them, reaching the Application through the parent view
 * model held by the item to load the icon.
 */
package app.databinding2;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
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
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.evmedor.seltalio.ui.control.viewmodel.F1ControlViewModel;
import com.evmedor.seltalio.ui.control.viewmodel.MgsItemViewModel;

import app.model.ControlConfig;

public class MgsItemBindingImpl extends MsgItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout root;

    /**
     * The bits are 0x1 backgroundColor, 0x2 textColor, 0x4 messageData, 0x8 view model and 0x10
     * full invalidation; 0x20/0x40 appear only in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MgsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, every view is found by its binding tag; the array has 4 slots,
        // with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MgsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots match onFieldChange cases 0 to 2; slots 1, 3 and 2 become iconLeft,
        // iconRight and label in the base class.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.root = (com.evmedor.seltalio.view.percentlayout.PercentRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so the first pass sets
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slots: 0 background colour, 1 text colour, 2
        // message.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundColor((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeTextColor((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeMessage((ObservableField<ControlConfig>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MgsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is also in every mask, so replacing the view model refreshes every view; 3 is
            // the id setVariable accepts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeMessage(ObservableField<ControlConfig> message, int fieldId) {
        // Only whole-field changes (fieldId 0) mark the bit; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackgroundColor(ObservableField<Integer> backgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColor(ObservableField<Integer> textColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass queues another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MgsItemViewModel model = viewModel;
        String messageText;
        int checkVisibility;
        GuardedAction clickCommand;
        int textColor;
        Integer backgroundColor;
        Drawable messageIcon;

        if ((dirtyFlags & 0x1fL) != 0L) {
            long messageFlags = dirtyFlags & 0x1cL;
            if (messageFlags != 0L) {
                AndroidViewModel parentViewModel;
                ObservableField<ControlConfig> messageField;
                if (model != null) {
                    // The parent view model is cast to F1ControlViewModel and used only to reach
                    // the Application for loading the icon.
                    parentViewModel = (F1ControlViewModel) model.viewModel;
                    messageField = model.messageData;
                } else {
                    parentViewModel = null;
                    messageField = null;
                }
                updateRegistration(2, messageField);
                Application application = parentViewModel != null ? parentViewModel.getApplication() : null;
                ControlConfig message;
                if (messageField != null) {
                    message = messageField.get();
                } else {
                    message = null;
                }
                ControlConfig.CheckType checkType;
                int iconRes;
                if (message != null) {
                    checkType = message.getCheckType();
                    messageText = message.getLabel();
                    // The getDuration value is used as a drawable resource id, and 0 means no
                    // icon.
                    iconRes = message.getDuration();
                } else {
                    iconRes = 0;
                    checkType = null;
                    messageText = null;
                }
                // A null message leaves checkType null, which is not MSG_CHECK_TYPE_NOT, so
                // checkable is true and iconRight is shown; only MSG_CHECK_TYPE_NOT hides it.
                boolean checkable = checkType != ControlConfig.CheckType.MSG_CHECK_TYPE_NOT;
                // The drawable is loaded only when there is both an Application and a non-zero id;
                // otherwise iconLeft gets null.
                messageIcon = application != null && iconRes != 0 ? ContextCompat.getDrawable(application, iconRes) : null;
                if (messageFlags != 0L) {
                    dirtyFlags |= checkable ? 0x40L : 0x20L;
                }
                checkVisibility = checkable ? View.VISIBLE : View.GONE;
            } else {
                messageIcon = null;
                checkVisibility = 0;
                messageText = null;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField<Integer> backgroundColorField;
                if (model != null) {
                    backgroundColorField = model.backgroundColor;
                } else {
                    backgroundColorField = null;
                }
                // Slot 0. The colour stays boxed here. A null field or null value unboxes to 0
                // before the background setter.
                updateRegistration(0, backgroundColorField);
                if (backgroundColorField != null) {
                    backgroundColor = backgroundColorField.get();
                } else {
                    backgroundColor = null;
                }
            } else {
                backgroundColor = null;
            }
            // resendCommand is read only when the view model changed or on full invalidation;
            // without a model the root gets a null command.
            clickCommand = (dirtyFlags & 0x18L) != 0L && model != null ? model.resendCommand : null;
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableField<Integer> textColorField;
                if (model != null) {
                    textColorField = model.textColor;
                } else {
                    textColorField = null;
                }
                updateRegistration(1, textColorField);
                // safeUnbox maps a missing field or value to 0, which as a colour int is fully
                // transparent.
                textColor = safeUnbox(textColorField != null ? textColorField.get() : null);
            } else {
                textColor = 0;
            }
        } else {
            textColor = 0;
            checkVisibility = 0;
            messageIcon = null;
            clickCommand = null;
            messageText = null;
            backgroundColor = null;
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0L) {
            // Icon, check visibility and label are refreshed together whenever the message or the
            // view model changes, or on full invalidation.
            ImageViewBindingAdapter.setImageDrawable(this.iconLeft, messageIcon);
            this.iconRight.setVisibility(checkVisibility);
            TextViewBindingAdapter.setText(this.label, messageText);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(safeUnbox(backgroundColor)));
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewBindingAdapters.setOnClickCommand(this.root, clickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.label.setTextColor(textColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (3 == variableId) {
            setViewModel((MgsItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
