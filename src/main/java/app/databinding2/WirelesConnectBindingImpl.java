/*
 * Binds the wireless connection screen to a WirelesConnectViewModel: it maps the layout's views,
 * pushes view model values into them, and copies the typed Wi-Fi name and password back into the
 * view model. Each observable the screen reads sits in one of eight registration slots, and a
 * change in a slot sets one bit in mDirtyFlags; setViewModel and invalidateAll set higher bits.
 * executeBindings snapshots and clears those bits, reads only the values whose bits are set, and
 * derives extra bits for the connect button's branches. It then updates only the affected views
 * and finally runs the included toolbar binding.
 */
package app.databinding2;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.ToolbarViewModel;
import com.evmedor.seltalio.ui.viewmodel.WifiItemWirelesViewModel;
import com.evmedor.seltalio.ui.viewmodel.WirelesConnectViewModel;
import com.evmedor.seltalio.view.percentlayout.PercentLinearLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.guard.GuardedAction;
import app.binding.view.ViewBindingAdapters;

public class WirelesConnectBindingImpl extends ActivityConnectWirelesBinding  {

    /**
     * Records one included layout, layout_toolbar, stored at binding index 13 under the root at
     * index 0; mapBindings uses it to create the toolbar's own binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped from resource id to their index (14
     * to 20) in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Reverse binding for the Wi-Fi name EditText: on each text change the current text is written
     * into viewModel.ssid. If the view model or its ssid field is null, the edit is dropped and
     * the view model stays as it was.
     */
    public InverseBindingListener wifiNameListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewModel.wifiName.get()
                    //         is viewModel.wifiName.set
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(etWifiName);
                    // localize variables for thread safety
                    // viewModel
                    WirelesConnectViewModel viewModel = WirelesConnectBindingImpl.this.viewModel;
                    // viewModel.wifiName != null
                    boolean viewModelWifiNameJavaLangObjectNull = false;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.wifiName
                    ObservableField<String> viewModelWifiName = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // Writes to ssid, the same field executeBindings shows in tvWifiName and
                        // etWifiName, so typed text comes back through the normal rebind.
                        viewModelWifiName = viewModel.ssid;
                        viewModelWifiNameJavaLangObjectNull = (viewModelWifiName) != (null);
                        if (viewModelWifiNameJavaLangObjectNull) {


                            viewModelWifiName.set(callbackArg_0);
                        }
                    }
                }
            };
    /**
     * Reverse binding for the password EditText, writing its text into viewModel.password; as with
     * the name listener, a null view model or null field drops the edit.
     */
    public InverseBindingListener passwordListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewModel.password.get()
                    //         is viewModel.password.set
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
                    // localize variables for thread safety
                    // viewModel.password != null
                    boolean viewModelPasswordJavaLangObjectNull = false;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.password
                    ObservableField<String> viewModelPassword = null;
                    // viewModel
                    WirelesConnectViewModel viewModel = WirelesConnectBindingImpl.this.viewModel;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelPassword = viewModel.password;
                        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                        if (viewModelPasswordJavaLangObjectNull) {


                            // Setting the field notifies this binding through slot 0, which marks
                            // bit 0x1 and schedules a rebind that writes the same text back to
                            // etPassword.
                            viewModelPassword.set(callbackArg_0);
                        }
                    }
                }
            };
    // holder for dirty flags
    public long mDirtyFlags = -1;

    static {
        // 21 is the total count of bound views and includes, so the array mapBindings fills has
        // indexes 0 to 20.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{13},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_wifi, 14);
        sViewsWithIds.put(R.id.iv_wifi, 15);
        sViewsWithIds.put(R.id.lv_password, 16);
        sViewsWithIds.put(R.id.iv_password, 17);
        sViewsWithIds.put(R.id.lv_1, 18);
        sViewsWithIds.put(R.id.iv_wifi_1, 19);
        sViewsWithIds.put(R.id.lv_connect_btn, 20);
    }

    @NonNull
    public final PercentLinearLayout rootLayout;
    @NonNull
    public final TextView tvConnectTip;
    @NonNull
    public final TextView tvWifiName;
    @NonNull
    public final TextView tvConnectButton;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final RelativeLayout rlPasswordTip;
    /**
     * Two-way: shows viewModel.ssid and, through wifiNameListener, writes edits back into it.
     */
    @NonNull
    public final EditText etWifiName;
    @NonNull
    public final EditText etPassword;
    /**
     * Its visibility comes straight from viewModel.listVisibility.
     */
    @NonNull
    public final RelativeLayout rlWifiList;
    /**
     * Gets a one-column grid layout manager on a full refresh and its adapter from
     * viewModel.itemBinding and viewModel.wifiItems.
     */
    @NonNull
    public final RecyclerView rvWifiList;
    /**
     * Inflation path: mapBindings walks root and fills a 21-slot array using sIncludes and
     * sViewsWithIds, then the main constructor takes over.
     */
    public WirelesConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of observable slots, matching cases 0 to 7 in
     * onFieldChange. The array indexes must match the layout: 13 is the toolbar include, 14 to 20
     * come from sViewsWithIds, and the rest are the views with expressions.
     */
    public WirelesConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (IncludeTitleBinding) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (ImageView) bindings[19]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[14]
        );
        // Makes this binding the toolbar's container, so rebind requests from the toolbar go
        // through this binding.
        setContainedBinding(toolbar);
        // Clearing the tags the layout carried for binding frees them once the views are mapped;
        // setRootTag then ties root back to this binding.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConnectTip = (TextView) bindings[1];
        this.tvConnectTip.setTag(null);
        this.tvWifiName = (TextView) bindings[10];
        this.tvWifiName.setTag(null);
        this.tvConnectButton = (TextView) bindings[12];
        this.tvConnectButton.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvCancel.setTag(null);
        this.tvSkip = (TextView) bindings[3];
        this.tvSkip.setTag(null);
        this.rlPasswordTip = (RelativeLayout) bindings[4];
        this.rlPasswordTip.setTag(null);
        this.etWifiName = (EditText) bindings[5];
        this.etWifiName.setTag(null);
        this.etPassword = (EditText) bindings[7];
        this.etPassword.setTag(null);
        this.rlWifiList = (RelativeLayout) bindings[8];
        this.rlWifiList.setTag(null);
        this.rvWifiList = (RecyclerView) bindings[9];
        this.rvWifiList.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings reads every value and installs
        // the text watchers and layout manager.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any dirty bit set here, or pending bindings inside the included
        // toolbar.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with only 0x200, the full-refresh bit, which is included in every
            // view model mask executeBindings tests (0x301, 0x310, 0x387 and the rest), so every
            // value is read and every view updated.
            mDirtyFlags = 512L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot picks the handler, and the handler's bit marks what to re-read. Slots follow
        // the updateRegistration calls in executeBindings: slot 0 holds password and slot 1 holds
        // ssid, so a password change sets 0x1 and an ssid change sets 0x2, which are the bits the
        // password and ssid reads test.
        switch (localFieldId) {
            case 0:
                return onChangeWifiName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeConnecting((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeToolbar((IncludeTitleBinding) object, fieldId);
            case 4:
                return onChangeWifiLoading((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeListVisibility((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeWifiItem((ObservableList<WifiItemWirelesViewModel>) object, fieldId);
            case 7:
                return onChangeWifiEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Like each handler below, reacts only to BR._all; any other field id returns false and
     * schedules no rebind. Bit 0x8 is outside every mask in executeBindings, so a toolbar change
     * triggers no reads here, while the toolbar itself is still executed at the end of each pass.
     */
    public final boolean onChangeToolbar(IncludeTitleBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 covers nightMode, which feeds both text sizes.
     */
    public final boolean onChangeWifiLoading(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 covers versionChecked, which drives the enabled states, the password tip and the
     * connect button's text and enabled state.
     */
    public final boolean onChangeWifiEnabled(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWifiName(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-applies the visibility of the Wi-Fi list container.
     */
    public final boolean onChangeListVisibility(ObservableField<Integer> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePassword(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in both 0x384 and 0x387, so a connecting change recomputes the connect button's
     * text and its enabled state.
     */
    public final boolean onChangeConnecting(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 rebuilds the RecyclerView adapter from the current item list.
     */
    public final boolean onChangeWifiItem(ObservableList<WifiItemWirelesViewModel> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WirelesConnectViewModel ViewModel) {
        // Bit 0x100 is in every view model mask, so a new view model re-reads all its fields and
        // re-registers each slot against the new observables; passing null sets the slots to null
        // and the values to defaults.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // 3 is the binding id of the view model variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        WirelesConnectViewModel viewModel = this.viewModel;
        ItemBinding viewModelWifiItemBinding;
        boolean viewModelWifiEnabledGet;
        boolean notViewModelWifiEnabledGet;
        ToolbarViewModel viewModelToolbarViewModel;
        GuardedAction<RecyclerView> viewModelWifiListCommand;
        GuardedAction<ImageView> viewModelSecondImageCommand;
        GuardedAction<View> viewModelFirstImageClick;
        int viewModelWifiListVisibilityGet;
        GuardedAction<View> viewModelSecondImageClick;
        GuardedAction<View> viewModelConnectClick;
        boolean notWifiEnabledUnboxed;
        ObservableList viewModelWifiItems;
        int textSize;
        int tipTextSize;
        ObservableField<String> viewModelWifiName;
        int passwordTipVisibility;
        String viewModelWifiNameGet;
        ObservableField<String> viewModelPassword;
        String viewModelPasswordGet;
        // 0x3f7 is every view model bit except 0x8; when none is set, the else branch resets all
        // locals, and the derived-bit checks further down then all find their bits clear.
        if ((dirtyFlags & 0x3f7L) != 0L) {
            // Runs on a password change, a new view model or a full refresh. updateRegistration is
            // called even with null so the slot drops any previous observable.
            if ((dirtyFlags & 0x301L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(0, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                } else {
                    viewModelPasswordGet = null;
                }
            } else {
                viewModelPassword = null;
                viewModelPasswordGet = null;
            }
            // Commands and the toolbar view model are plain fields rather than observables, so
            // they are re-read only for a new view model or a full refresh.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                viewModelToolbarViewModel = viewModel.self;
                viewModelFirstImageClick = viewModel.expandCommand;
                viewModelConnectClick = viewModel.toggleConnectCommand;
                viewModelSecondImageClick = viewModel.collapseCommand;
                viewModelSecondImageCommand = viewModel.arrowViewCommand;
                viewModelWifiListCommand = viewModel.wifiListViewCommand;
            } else {
                viewModelWifiListCommand = null;
                viewModelConnectClick = null;
                viewModelFirstImageClick = null;
                viewModelToolbarViewModel = null;
                viewModelSecondImageClick = null;
                viewModelSecondImageCommand = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.wifiName
                    viewModelWifiName = viewModel.ssid;
                } else {
                    viewModelWifiName = null;
                }
                updateRegistration(1, viewModelWifiName);
                if (viewModelWifiName != null) {
                    // read viewModel.wifiName.get()
                    viewModelWifiNameGet = viewModelWifiName.get();
                } else {
                    viewModelWifiNameGet = null;
                }
            } else {
                viewModelWifiName = null;
                viewModelWifiNameGet = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField<Boolean> viewModelWifiLoading;
                if (viewModel != null) {
                    viewModelWifiLoading = viewModel.nightMode;
                } else {
                    viewModelWifiLoading = null;
                }
                updateRegistration(4, viewModelWifiLoading);
                // A null nightMode unboxes to false; both sizes come from getDimensionPxPadded and
                // are 0 when there is no view model.
                boolean viewModelWifiLoadingGet = ViewDataBinding.safeUnbox(viewModelWifiLoading != null ? viewModelWifiLoading.get() : null);
                if (viewModel != null) {
                    textSize = viewModel.getDimensionPxPadded(viewModelWifiLoadingGet, R.dimen.dimen_14sp);
                    tipTextSize = viewModel.getDimensionPxPadded(viewModelWifiLoadingGet, R.dimen.connect_tip);
                } else {
                    tipTextSize = 0;
                    textSize = 0;
                }
            } else {
                tipTextSize = 0;
                textSize = 0;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField<Integer> viewModelWifiListVisibility;
                if (viewModel != null) {
                    viewModelWifiListVisibility = viewModel.listVisibility;
                } else {
                    viewModelWifiListVisibility = null;
                }
                updateRegistration(5, viewModelWifiListVisibility);
                // safeUnbox turns a null Integer into 0, which as a visibility equals
                // View.VISIBLE.
                viewModelWifiListVisibilityGet = ViewDataBinding.safeUnbox(viewModelWifiListVisibility != null ? viewModelWifiListVisibility.get() : null);
            } else {
                viewModelWifiListVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                if (viewModel != null) {
                    viewModelWifiItemBinding = viewModel.itemBinding;
                    viewModelWifiItems = viewModel.wifiItems;
                } else {
                    viewModelWifiItems = null;
                    viewModelWifiItemBinding = null;
                }
                updateRegistration(6, viewModelWifiItems);
            } else {
                viewModelWifiItems = null;
                viewModelWifiItemBinding = null;
            }
            // Turns versionChecked into branch bits for later steps: 0x20000 when true (0x10000
            // when false) selects the connecting-based button text, and 0x1000 when true (0x2000
            // when false) lets the enabled check go on to read connecting, ssid and password.
            if ((dirtyFlags & 0x387L) != 0L) {
                ObservableField<Boolean> viewModelWifiEnabled;
                if (viewModel != null) {
                    viewModelWifiEnabled = viewModel.versionChecked;
                } else {
                    viewModelWifiEnabled = null;
                }
                updateRegistration(7, viewModelWifiEnabled);
                viewModelWifiEnabledGet = ViewDataBinding.safeUnbox(viewModelWifiEnabled != null ? viewModelWifiEnabled.get() : null);
                if ((dirtyFlags & 0x380L) != 0L) {
                    dirtyFlags |= viewModelWifiEnabledGet ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x384L) != 0L) {
                    if (viewModelWifiEnabledGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                notViewModelWifiEnabledGet = !viewModelWifiEnabledGet;
                if ((dirtyFlags & 0x387L) != 0L) {
                    if (notViewModelWifiEnabledGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                long wifiEnabledDirty = dirtyFlags & 0x380L;
                if (wifiEnabledDirty != 0L) {
                    notWifiEnabledUnboxed = ViewDataBinding.safeUnbox(notViewModelWifiEnabledGet);
                } else {
                    notWifiEnabledUnboxed = false;
                }
                if (wifiEnabledDirty != 0L) {
                    // versionChecked true gives rlPasswordTip View.VISIBLE; false gives View.GONE.
                    passwordTipVisibility = viewModelWifiEnabledGet ? View.VISIBLE : View.GONE;
                } else {
                    passwordTipVisibility = 0;
                }
            } else {
                viewModelWifiEnabledGet = false;
                notViewModelWifiEnabledGet = false;
                notWifiEnabledUnboxed = false;
                passwordTipVisibility = 0;
            }
        } else {
            viewModelWifiEnabledGet = false;
            tipTextSize = 0;
            passwordTipVisibility = 0;
            notViewModelWifiEnabledGet = false;
            viewModelSecondImageCommand = null;
            notWifiEnabledUnboxed = false;
            textSize = 0;
            viewModelWifiListCommand = null;
            viewModelConnectClick = null;
            viewModelFirstImageClick = null;
            viewModelToolbarViewModel = null;
            viewModelSecondImageClick = null;
            viewModelPassword = null;
            viewModelWifiName = null;
            viewModelWifiNameGet = null;
            viewModelPasswordGet = null;
            viewModelWifiItemBinding = null;
            viewModelWifiItems = null;
            viewModelWifiListVisibilityGet = 0;
        }
        boolean viewModelConnectingGet;
        int connectButtonText;
        // connecting is read only when a later step needs it, under 0x1000 or 0x20000; with
        // versionChecked false both bits are clear and the read is skipped.
        if ((dirtyFlags & 0x21000L) != 0L) {
            ObservableField<Boolean> viewModelConnecting;
            if (viewModel != null) {
                // read viewModel.connecting
                viewModelConnecting = viewModel.connecting;
            } else {
                viewModelConnecting = null;
            }
            updateRegistration(2, viewModelConnecting);
            viewModelConnectingGet = ViewDataBinding.safeUnbox(viewModelConnecting != null ? viewModelConnecting.get() : null);
            // 0x40000 means not connecting, so the ssid emptiness check must run; 0x80000 means
            // connecting, which already settles the result.
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (viewModelConnectingGet) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                dirtyFlags |= viewModelConnectingGet ? 0x800000L : 0x400000L;
            }
            // Example: versionChecked true and connecting true gives tv_connecting_content;
            // connecting false gives tv_connect_content.
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (viewModelConnectingGet) {
                    connectButtonText = R.string.tv_connecting_content;
                } else {
                    connectButtonText = R.string.tv_connect_content;
                }
            } else {
                connectButtonText = 0;
            }
        } else {
            viewModelConnectingGet = false;
            connectButtonText = 0;
        }
        // With the text dirty and versionChecked false, tv_connect_app_f1_content replaces the
        // value; when 0x384 is clear the 0 is never applied, since setText below is guarded by the
        // same mask.
        if ((dirtyFlags & 0x384L) != 0L) {
            if (!viewModelWifiEnabledGet) {
                connectButtonText = R.string.tv_connect_app_f1_content;
            }
        } else {
            connectButtonText = 0;
        }
        // connecting || TextUtils.isEmpty(viewModel.wifiName.get())
        boolean wifiNameEmpty;
        // Reached only when versionChecked is true and connecting is false; ssid is re-read and
        // its slot re-registered here because the earlier read may have been skipped under its own
        // mask.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                viewModelWifiName = viewModel.ssid;
            }
            updateRegistration(1, viewModelWifiName);
            if (viewModelWifiName != null) {
                viewModelWifiNameGet = viewModelWifiName.get();
            }
            wifiNameEmpty = TextUtils.isEmpty(viewModelWifiNameGet);
        } else {
            wifiNameEmpty = false;
        }
        long connectStateDirty = dirtyFlags & 0x1000L;
        // Builds the short circuit: connecting forces true, and only a false result sets 0x100000
        // so the password is checked next.
        if (connectStateDirty != 0L) {
            if (viewModelConnectingGet) {
                wifiNameEmpty = true;
            }
            if (connectStateDirty != 0L) {
                if (wifiNameEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            wifiNameEmpty = false;
        }
        // connecting || wifi name empty || TextUtils.isEmpty(viewModel.password.get())
        boolean inputIncomplete;
        // The password is fetched only while the chain is still false; a null or empty password
        // makes the input incomplete.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            updateRegistration(0, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGet = viewModelPassword.get();
            }
            inputIncomplete = TextUtils.isEmpty(viewModelPasswordGet);
        } else {
            inputIncomplete = false;
        }
        long inputStateDirty = dirtyFlags & 0x1000L;
        boolean connectButtonEnabled;
        // Example: versionChecked true, not connecting, ssid "home" and password "" give
        // inputIncomplete true and a disabled connect button; any non-empty password enables it.
        if (inputStateDirty != 0L) {
            if (wifiNameEmpty) {
                inputIncomplete = true;
            }
            if (inputStateDirty != 0L) {
                dirtyFlags |= inputIncomplete ? 0x800L : 0x400L;
            }
            connectButtonEnabled = !inputIncomplete;
        } else {
            connectButtonEnabled = false;
        }
        long connectButtonDirty = dirtyFlags & 0x387L;
        // When versionChecked is false the button is enabled regardless of the inputs, because the
        // chain above was never evaluated.
        if (connectButtonDirty != 0L) {
            if (notViewModelWifiEnabledGet) {
                connectButtonEnabled = true;
            }
        } else {
            connectButtonEnabled = false;
        }
        // Commands and the toolbar model, null when there is no view model, are pushed through
        // ViewBindingAdapters only for a new view model or a full refresh.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.toolbar.setModel(viewModelToolbarViewModel);
            ViewBindingAdapters.setOnClickCommand(this.firstImage, viewModelFirstImageClick, false);
            ViewBindingAdapters.setCurrentView(this.secondImage, viewModelSecondImageCommand);
            ViewBindingAdapters.setOnClickCommand(this.secondImage, viewModelSecondImageClick, false);
            ViewBindingAdapters.setOnClickCommand(this.tvConnectButton, viewModelConnectClick, false);
            ViewBindingAdapters.setCurrentView(this.rvWifiList, viewModelWifiListCommand);
        }
        // tvConnectTip and tvCancel are enabled when versionChecked is false, tvSkip when it is
        // true.
        if ((dirtyFlags & 0x380L) != 0L) {
            this.tvConnectTip.setEnabled(notWifiEnabledUnboxed);
            this.tvCancel.setEnabled(notWifiEnabledUnboxed);
            this.tvSkip.setEnabled(viewModelWifiEnabledGet);
            this.rlPasswordTip.setVisibility(passwordTipVisibility);
        }
        // tipSize goes to the tip, cancel and skip labels; size goes to the name label and both
        // inputs.
        if ((dirtyFlags & 0x310L) != 0L) {
            TextView tipView = this.tvConnectTip;
            float tipSize = tipTextSize;
            TextViewBindingAdapter.setTextSize(tipView, tipSize);
            TextView wifiNameView = this.tvWifiName;
            float size = textSize;
            TextViewBindingAdapter.setTextSize(wifiNameView, size);
            TextViewBindingAdapter.setTextSize(this.tvCancel, tipSize);
            TextViewBindingAdapter.setTextSize(this.tvSkip, tipSize);
            TextViewBindingAdapter.setTextSize(this.etWifiName, size);
            TextViewBindingAdapter.setTextSize(this.etPassword, size);
        }
        // Both views show ssid, so text typed into etWifiName also appears in tvWifiName after the
        // rebind.
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.tvWifiName, viewModelWifiNameGet);
            TextViewBindingAdapter.setText(this.etWifiName, viewModelWifiNameGet);
        }
        if (connectButtonDirty != 0L) {
            this.tvConnectButton.setEnabled(connectButtonEnabled);
        }
        if ((dirtyFlags & 0x384L) != 0L) {
            this.tvConnectButton.setText(connectButtonText);
        }
        // Only the full-refresh bit installs the text watchers and the one-column grid, so they
        // are set once per invalidateAll rather than on each change.
        if ((dirtyFlags & 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etWifiName, null, null, null, wifiNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, this.passwordListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.rvWifiList, LayoutManagers.grid(1));
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.rlWifiList.setVisibility(viewModelWifiListVisibilityGet);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // Rebinds the adapter with the current item binding and list; the three nulls leave
            // the remaining optional parameters unset.
            BindingRecyclerViewAdapters.setAdapter(this.rvWifiList, viewModelWifiItemBinding, viewModelWifiItems, null, null, null);
        }
        // The toolbar binding runs its own pending updates after this pass, including the model
        // set above.
        ViewDataBinding.executeBindingsOn(toolbar);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the view model's returns false and leaves this binding untouched.
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (3 == variableId) {
            setViewModel((WirelesConnectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
