/*
 * A full-screen dialog that lists scanned BLE devices, lets the user pick one and starts the
 * connection. The builder creates the dialog and subscribes its observer to
 * BleConnectManager.stateLiveData. Scan updates refill the items list that the adapter renders,
 * and connection results update the progress bar and the select button. Tapping a row marks it
 * selected. The select button then connects, or closes the dialog once connected. The ignore
 * button adds every listed device name to the App's pending tags and closes the dialog. The
 * observer is removed on dismiss and when the window's decor view detaches.
 */
package app.ble.dialog;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.handjoy.BleConnectManager;
import com.evmedor.seltalio.handjoy.ScanBleItemBean;
import com.evmedor.seltalio.handjoy.ScanBleListF1Adapter;
import com.evmedor.seltalio.view.LineItemDecoration;

import app.model.TaggedValue;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;

import android.support.annotation.Nullable;

public class ScanBleListDialog extends Dialog {
    /**
     * Each create() call replaces this. It keeps the last dialog built, even after that dialog is
     * dismissed.
     */
    public static ScanBleListDialog instance;

    public ScanBleListDialog(Context context) {
        super(context);
    }

    public ScanBleListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static ScanBleListDialog getInstance() {
        return instance;
    }

    /**
     * Stores the dialog and returns the same object, so create() can chain calls on it.
     */
    public static ScanBleListDialog setInstance(ScanBleListDialog instance) {
        ScanBleListDialog.instance = instance;
        return ScanBleListDialog.instance;
    }

    public static class ScanBleListBuilder implements View.OnClickListener {

        /**
         * The adapter is given this same list object, so setItems changes it in place rather than
         * replacing it. Rows added with addItems before create() show on first display.
         */
        public List<ScanBleItemBean> items = new ArrayList<>();
        public ProgressBar loadingBar;
        public RecyclerView recyclerView;
        public LineItemDecoration divider;
        public ScanBleListF1Adapter adapter;
        /**
         * Handed to setNotDoAnimationCount, so the first three rows appear without the load
         * animation.
         */
        public int animationSkipCount = 3;
        public TextView selectButton;
        public TextView ignoreButton;

        public ScanBleItemBean selectedItem;
        /**
         * -1 means no row has been picked yet. The select button checks this value before it
         * connects.
         */
        public int selectedPosition = -1;
        public BleConnectManager bleManager;

        public Context context = null;
        /**
         * Reset to false on every create(). Once true, the select button only closes the dialog.
         */
        public boolean connected;

        /**
         * Dispatches on the label of each TaggedValue. Both scan labels replace the list. The
         * close label dismisses the current dialog. The connected label hides the progress bar,
         * shows the success text and sets connected. The failed label shows the error text and
         * clears connected, so the next select tap tries again. Any other label is ignored.
         */
        public Observer<TaggedValue<List<ScanBleItemBean>>> observer = new Observer<TaggedValue<List<ScanBleItemBean>>>() {
            @Override
            public void onChanged(@Nullable TaggedValue<List<ScanBleItemBean>> listTaggedValue) {
                switch (listTaggedValue.getLabel()) {
                    case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update":
                        setItems(listTaggedValue.getPayload());
                        break;
                    case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.real_time_update":
                        setItems(listTaggedValue.getPayload());
                        break;
                    case "com.evmedor.seltalio.data.bluetooth.bluetooth.close":
                        ScanBleListDialog.getInstance().dismiss();
                        break;
                    case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected"://已连接
                        loadingBar.setVisibility(View.INVISIBLE);
                        selectButton.setText(R.string.blue_connect_success);
                        connected = true;
                        Logger.e("已连接第二步");
                        break;
                    case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed": //连接失败
                        loadingBar.setVisibility(View.INVISIBLE);
                        selectButton.setText(R.string.blue_connect_error);
                        connected = false;
                        break;
                }
            }
        };

        public ScanBleListBuilder(Context context) {
            this.context = context;
        }

        /**
         * Appends to the current rows. Returns the builder so calls can chain.
         */
        public ScanBleListBuilder addItems(ArrayList<ScanBleItemBean> items) {
            this.items.addAll(items);
            return this;
        }


        /**
         * setupList needs recyclerView, so it runs after the view lookups. observeForever has no
         * lifecycle owner, so the observer would stay registered if nothing removed it. The
         * dismiss listener and the detach listener both remove it. If stateLiveData already holds
         * a value, observeForever delivers it right away, before any view exists. This is why
         * setItems tolerates a null adapter.
         */
        public ScanBleListDialog create() {
            ScanBleListDialog.setInstance(new ScanBleListDialog(context, R.style.LocationDialogTheme));
            ScanBleListDialog.getInstance().setContentView(R.layout.dialog_scan_ble_list_f1);
            bleManager = BleConnectManager.getInstance();
            bleManager.stateLiveData.observeForever(observer);
            connected = false;

            Window window = ScanBleListDialog.getInstance().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.AnimationStyleZoom);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The window is also removed when the host screen goes away without a dismiss.
            window.getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    bleManager.stateLiveData.removeObserver(observer);
                }
            });

            loadingBar = ScanBleListDialog.getInstance().findViewById(R.id.scan_ble_loading_progress_bar);
            recyclerView = ScanBleListDialog.getInstance().findViewById(R.id.scan_ble_list_recycler_view);
            selectButton = ScanBleListDialog.getInstance().findViewById(R.id.scan_ble_list_select_tv);
            ignoreButton = ScanBleListDialog.getInstance().findViewById(R.id.scan_ble_list_ignore_btn);

            selectButton.setOnClickListener(this);
            ignoreButton.setOnClickListener(this);

            setupList();//初始化list

            ScanBleListDialog.getInstance().setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Removing the observer a second time, after the detach listener already did,
                    // is harmless in LiveData.
                    bleManager.stateLiveData.removeObserver(observer);
                }
            });

            return ScanBleListDialog.instance;
        }


        /**
         * Requires context and recyclerView to be set. The adapter wraps items directly rather
         * than a copy of it.
         */
        public final void setupList() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            divider = new LineItemDecoration(context.getResources().getColor(R.color.devide_line),
                    context.getResources().getDimensionPixelSize(R.dimen._05dp));

            recyclerView.addItemDecoration(divider);
            adapter = new ScanBleListF1Adapter(items);
            adapter.openLoadAnimation(1);
            adapter.setNotDoAnimationCount(animationSkipCount);
            recyclerView.setAdapter(adapter);

            // Every selection flag is cleared before one is set, so at most one row shows as
            // selected. notifyDataSetChanged redraws all rows, so the mark on the old row
            // disappears.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    //选中某个item
                    for (ScanBleItemBean itemBean : items) {
                        itemBean.setSelected(false);
                    }
                    selectedItem = items.get(position);
                    selectedItem.setSelected(true);
                    adapter.notifyDataSetChanged();
                    selectedPosition = position;
                }
            });

        }

        /**
         * Returns false when no dialog has been created yet.
         */
        public boolean isShowing() {
            if (getInstance() != null) {
                return getInstance().isShowing();
            } else return false;
        }

        public ScanBleListDialog getDialog() {
            return ScanBleListDialog.getInstance();
        }

        /**
         * With no row picked, the select button shows a hint. Once connected, it only closes the
         * dialog. Otherwise it connects to the picked device, but only if that position is still
         * inside the list. For example, if position 4 was picked and an update then shrank the
         * list to 3 rows, 3 > 4 is false and nothing happens. The ignore button tags the name of
         * every non-null row and then dismisses the dialog, which also drops the observer.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.scan_ble_list_select_tv:
                    if (selectedPosition == -1) {
                        Toast.makeText(context, R.string.select_bt_handle_first_tip, Toast.LENGTH_SHORT).show();
                    } else {
                        if (connected) {
                            ScanBleListDialog.getInstance().dismiss();
                        } else {
                            if (items.size() > selectedPosition) {
                                bleManager.connectScanned(selectedItem);
                                loadingBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case R.id.scan_ble_list_ignore_btn:
                    if (items != null) {
                        for (ScanBleItemBean itemBean : items) {
                            if (itemBean != null) {
                                App.getInstance().addPendingTag(itemBean.getDevice().getName());
                            }
                        }
                    }
                    ScanBleListDialog.getInstance().dismiss();
                    break;
            }
        }


        /**
         * A null list is ignored and the current rows stay. selectedPosition and selectedItem are
         * not reset here. A later select tap relies on the range check in onClick.
         */
        public final void setItems(List<ScanBleItemBean> list) {
            if (list == null)
                return;
            items.clear();
            items.addAll(list);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }

    }
}
