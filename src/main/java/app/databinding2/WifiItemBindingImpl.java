/*
 * Binds one Wi-Fi list row to a WifiItemViewModel. The row gets its message text and a click
 * command from that model, and a text size that depends on the night-mode flag of the model's
 * parent connection view model. A field change, a new view model or invalidateAll sets bits in
 * mDirtyFlags. executeBindings snapshots and clears them, re-reads the affected inputs,
 * re-registers listeners and writes only to views whose inputs changed.
 */
package app.databinding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.view.ViewBindingAdapters;
import app.guard.GuardedAction;
import app.model2.StatusMessage;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.ui.viewmodel.WifiItemViewModel;
import com.evmedor.seltalio.ui.viewmodel.WriedConnectViewModel;

public class WifiItemBindingImpl extends  WifiItemBinding {

    /**包含的布局文件**/
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**将xml ID存储到SparseIntArray中**/
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Puts the icon view, which has an id but no binding, into slot 3; the constructor passes
        // that slot to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_wifi_1, 3);
    }

    /**
     * Bits are 0x1 nightMode changed, 0x2 wifiInfo changed, 0x4 new view model and 0x8
     * invalidateAll; -1 marks everything dirty until invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RelativeLayout wifiRoot;
    @NonNull
    public final TextView titleText;

    public WifiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WifiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observable local fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.wifiRoot = (RelativeLayout) bindings[1];
        this.wifiRoot.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (0xd, 0xc and 0xe), so it alone forces
            // a full refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the parent's nightMode and id 1 is wifiInfo, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
                case 0 :
                    return onChangeModelFlag((ObservableField<Boolean>) object, fieldId);
                case 1 :
                    return onChangeModelInfo((ObservableField<StatusMessage>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change from ObservableField.set, marks wifiInfo dirty and
     * requests a rebind.
     */
    public final boolean onChangeModelInfo(ObservableField<StatusMessage> ModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles nightMode: 0x1 recomputes the title text size.
     */
    public final boolean onChangeModelFlag(ObservableField<Boolean> ModelFlag, int fieldId) {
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
        if (3 == variableId) {
            setViewModel((WifiItemViewModel) variable);
        }
        else {
            variableSet = false;
        }return variableSet;
    }


    @Override
    public void setViewModel(@Nullable WifiItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives during the writes
        // below is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelInfoMessage = null;
        int titleTextColorInt = 0;
        WifiItemViewModel viewModel = this.mViewModel;
        GuardedAction drawableTempTvCrateSettingClickRetry = null;
        VMBaseViewModel aLiteCameraViewModelBase = null;
        boolean aLiteControlViewModelIsDarkModeMDarkModelBoolean = false;
        ObservableField<Boolean> aLiteControlViewModelIsDarkModeMDarkModel = null;
        ObservableField<StatusMessage> aLiteControlViewModelModelInfo = null;
        StatusMessage aLiteControlViewModelModelInfoEGetMessage = null;
    
        if ((0xfL & dirtyFlags) != 0) {


                // 0xd combines the nightMode, model and invalidate bits. The parent view model
                // must be a WriedConnectViewModel for this cast to succeed.
                if ((dirtyFlags & 0xdL) != 0) {
                        
                        
                        if (viewModel != null) {
                            aLiteCameraViewModelBase = (WriedConnectViewModel) viewModel.viewModel;
                        }
                        

                        if (aLiteCameraViewModelBase != null) {
                            aLiteControlViewModelIsDarkModeMDarkModel = aLiteCameraViewModelBase.nightMode;
                        }
                        // Registers even a null field, which drops any listener left from a
                        // previous model.
                        updateRegistration(0, aLiteControlViewModelIsDarkModeMDarkModel);
                        

                        aLiteControlViewModelIsDarkModeMDarkModelBoolean = ViewDataBinding.safeUnbox(aLiteControlViewModelIsDarkModeMDarkModel != null ? aLiteControlViewModelIsDarkModeMDarkModel.get() : null);
                    }

                // Reads the click command only on a new model or a full invalidate (0xc), with no
                // listener on it.
                if ((dirtyFlags & 0xcL) != 0) {

                        
                        
                        if (viewModel != null) {
                            drawableTempTvCrateSettingClickRetry = viewModel.connectCommand;
                        }
                    }

                if ((dirtyFlags & 0xeL) != 0) {

                        
                        
                        if (viewModel != null) {
                            aLiteControlViewModelModelInfo = viewModel.wifiInfo;
                        }
                        updateRegistration(1, aLiteControlViewModelModelInfo);
                        

                        if (aLiteControlViewModelModelInfo != null) {
                            aLiteControlViewModelModelInfoEGetMessage = aLiteControlViewModelModelInfo.get();
                        }


                        // A null field, null value or null message all leave the text null.
                        if (aLiteControlViewModelModelInfoEGetMessage != null) {
                            modelInfoMessage = aLiteControlViewModelModelInfoEGetMessage.getMessage();
                        }
                    }
            }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // The view model computes the text size from the night-mode flag and a
                    // dimension resource; with no model it stays 0.
                    titleTextColorInt = viewModel.getDimensionPx(aLiteControlViewModelIsDarkModeMDarkModelBoolean, R.dimen.dimen_14sp);
                }
            }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setOnClickCommand(this.wifiRoot, drawableTempTvCrateSettingClickRetry, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelInfoMessage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Written under 0xd, so a night-mode change resizes the text without touching its
            // content.
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextColorInt);
        }
    }
}
