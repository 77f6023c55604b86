/*
 * Full-screen screen that lists scanned BLE devices and lets the user pick one to connect to, or
 * ignore them all. The list arrives in an Intent extra and through update events on the injected
 * EventBus. A select click posts a connect request, then shows a progress layout until a connected
 * or connect-failed event comes back. The EventBus must be injected before register, and views
 * must be bound before either.
 */
package com.evmedor.seltalio.handjoy;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.LineItemDecoration;
import com.evmedor.seltalio.view.CommonTipDialog;

import app.base.BaseActivity;
import app.model.TaggedValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;

public class ScanBleListActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so it points to the latest activity that has been
     * created and not yet destroyed.
     */
    public static ScanBleListActivity instance;

    @BindView(R.id.connect_root)
    LinearLayout connect_root;

    @BindView(R.id.two_btn)
    LinearLayout two_btn;

    @BindView(R.id.scan_ble_list_recycler_view)
    RecyclerView scan_ble_list_recycler_view;

    @BindView(R.id.scan_ble_list_select_tv)
    TextView button;

    @Inject
    public EventBus eventBus;

    /**
     * Set true by BLE_CONNECTED and false by BLE_CONNECT_FAILED. When it is true, the select
     * button only closes the screen.
     */
    private boolean connected;

    private Unbinder unbinder;

    private ScanBleListDoryAdapter adapter;

    private LineItemDecoration itemDecoration;

    // 前几个条目不做加载动画
    private int notAnimatedCount = 3;

    // ble 设备列表
    private List<ScanBleItemBean> bleItems = new ArrayList<>();

    // 被选中的 position
    private int selectedPosition = 0;

    private CommonTipDialog dialog;

    /**
     * A Handler built without a Looper uses the thread that creates the activity. Message 0 hides
     * the progress layout. The null check covers messages that arrive after unbind has cleared the
     * views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (connect_root!=null) {
                    connect_root.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the scale animation replaces the default close transition.
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.scan_ble_list_ignore_btn)
    public void onClickScan_ble_list_ignore_btn(View view) {
        if (bleItems!=null) {
            // Every listed device name is handed to App as a pending tag before the screen closes.
            for (ScanBleItemBean bean:bleItems) {
                if (bean!=null) {
                    App.getInstance().addPendingTag(bean.getDevice().getName());
                }
            }
        }
        finish();
    }

    @OnClick(R.id.scan_ble_list_select_tv)
    public void onClickScan_ble_list_select_btn(View view) {
        if (selectedPosition == -1) {
            Toast.makeText(this, R.string.select_bt_handle_first_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        if (connected) {
            finish();
        } else {
            // Guards against a list that shrank. updateDeviceList keeps the old selectedPosition
            // when the new list is empty, so with 0 items and position 0, size 0 > 0 fails and no
            // request is posted.
            if (bleItems.size() > selectedPosition) {
                ScanBleItemBean _item = bleItems.get(selectedPosition);
                // 通知开始连接选中的设备
                eventBus.post(new TaggedValue<>(BluetoothEventNames.BT_BLE_START_CONNECT_SELECT, _item.getDevice().getName()));
                connect_root.setVisibility(View.VISIBLE);
                two_btn.setVisibility(View.GONE);
            }
        }
    }

    private void initRecyclerView() {
        scan_ble_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        itemDecoration = new LineItemDecoration(getResources().getColor(R.color.trans_white_15), this.getResources().getDimensionPixelSize(R.dimen._05dp));
        scan_ble_list_recycler_view.addItemDecoration(itemDecoration);

        // A sticky update may already have filled the list during register in onCreate, before
        // this runs. In that case, the first row is marked here.
        if (bleItems.size() > 0) {
            bleItems.get(0).setSelected(true);
        }

        // bleItems is cleared and refilled in place, never reassigned, so this list object stays
        // the one the activity updates.
        adapter = new ScanBleListDoryAdapter(bleItems);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(notAnimatedCount);
        scan_ble_list_recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, one is set, and the whole list is
                // redrawn. The chosen position is kept for the select button.
                for (ScanBleItemBean item : bleItems) {
                    item.setSelected(false);
                }
                ScanBleItemBean _item = bleItems.get(position);
                _item.setSelected(true);
                ScanBleListActivity.this.adapter.notifyDataSetChanged();

                selectedPosition = position;
            }
        });
    }

    private void updateDeviceList(List<ScanBleItemBean> newDevices) {
        if (newDevices == null) {
            return;
        }

        Logger.e("更新蓝牙搜索列表:" + newDevices.size());

        // The current contents are replaced, not merged. The selection resets to the first row, so
        // with 3 devices and row 2 chosen, an update moves the selection back to row 0.
        bleItems.clear();
        bleItems.addAll(newDevices);
        for (ScanBleItemBean item : bleItems) {
            item.setSelected(false);
        }

        if (bleItems.size() > 0) {
            bleItems.get(0).setSelected(true);
            selectedPosition = 0;
        }

        // The adapter is still null when a sticky event arrives during register, before
        // initRecyclerView has run.
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is picked once, from the orientation at creation time.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_scan_ble_list_landscape);
        } else {
            setContentView(R.layout.activity_scan_ble_list);
        }

        unbinder = ButterKnife.bind(this);

        // Injection fills eventBus, which is null until now, so it must happen before the register
        // call below.
        DaggerScanBleListComponent.builder().setAppComponent(App.getAppComponent()).build().inject(this);

        eventBus.register(this);

        initRecyclerView();

        // This local shadows the field and holds the Intent's list. If the extra is missing, it is
        // null and updateDeviceList returns at once.
        List<ScanBleItemBean> bleItems = getIntent().getParcelableArrayListExtra("ble_device_list");
        updateDeviceList(bleItems);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        instance = null;

        // Unbinding nulls the view fields, so later handlers must not touch them. Unregistering
        // next stops further events, and the last step drops pending handler messages.
        unbinder.unbind();

        eventBus.unregister(this);

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * EventBus keeps one sticky event per event type, so registering delivers only the most recent
     * sticky TaggedValue, whatever its label. MAIN runs it on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        String label = taggedValue.getLabel();

        // A string switch throws NullPointerException when the label is null.
        switch (label) {
            case BluetoothEventNames.BLE_SCAN_UPDATE:
            case BluetoothEventNames.BLE_SCAN_REAL_TIME_UPDATE:
                updateDeviceList((List<ScanBleItemBean>) taggedValue.getPayload());
                break;
            case BluetoothEventNames.BLUETOOTH_CLOSE: {
                finish();
                break;
            }
            case BluetoothEventNames.BLE_CONNECTED:
                // The progress layout is hidden and the button text changed, then the screen
                // closes at once.
                connect_root.setVisibility(View.GONE);
                Toast.makeText(this, R.string.connect_successful, Toast.LENGTH_SHORT).show();
                button.setText(R.string.blue_connect_success);
                connected = true;
                finish();
                Logger.e("已连接第二步");
                break;
            case BluetoothEventNames.BLE_CONNECT_FAILED:
                ToastUtils.getInstance().showCustom(getString(R.string.connect_failed));
                connected = false;
                // The two buttons come back so the user can retry, and BleConnectManager is told
                // to stop scanning.
                two_btn.setVisibility(View.VISIBLE);
                connect_root.setVisibility(View.GONE);
                BleConnectManager.getInstance().stopScan();
                break;
            default:
                break;
        }
    }

}
