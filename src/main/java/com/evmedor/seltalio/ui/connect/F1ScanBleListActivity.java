/*
 * Shows the Bluetooth handles found by a scan so the user can pick one and connect to it through
 * BleConnectManager. The list arrives as the ble_device_list intent extra in onCreate. Sticky
 * TaggedValue events from the injected EventBus then replace that list, close the screen or mark
 * the connection as made. A click records selectedIndex and selectedBean; the select button
 * connects that bean, or just finishes once bleConnected is set, while the ignore button tags
 * every listed device name through App and closes. The static instance, the ButterKnife bindings
 * and the EventBus registration are set up in onCreate and released in onDestroy, where pending
 * handler messages are also dropped.
 */
package com.evmedor.seltalio.ui.connect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.handjoy.ScanBleItemBean;
import com.evmedor.seltalio.handjoy.ScanBleListF1Adapter;
import com.evmedor.seltalio.handjoy.BleConnectManager;
import com.evmedor.seltalio.view.CommonTipDialog;
import com.evmedor.seltalio.view.LineItemDecoration;

import app.base.BaseActivity;
import app.model.TaggedValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class F1ScanBleListActivity extends BaseActivity {

    /**
     * Points to the live activity from onCreate until onDestroy, and is null otherwise.
     */
    public static F1ScanBleListActivity instance;


    public Unbinder unbinder;
    public LineItemDecoration dividerDecoration;
    public int notAnimatedCount = 3;

    @BindView(R.id.scan_ble_list_recycler_view)
    RecyclerView scan_ble_list_recycler_view;

    public ScanBleListF1Adapter bleListAdapter;
    /**
     * The list handed to the adapter; updateBleList changes its contents in place and never
     * replaces the reference.
     */
    public List<ScanBleItemBean> bleItems = new ArrayList<>();
    /**
     * Bean chosen by the last click; refreshing the list does not clear it.
     */
    public ScanBleItemBean selectedBean;
    public CommonTipDialog loadingDialog;
    /**
     * Set only by the connected event; after that the select button just closes the screen.
     */
    public boolean bleConnected;

    @BindView(R.id.scan_ble_list_select_tv)
    TextView button;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }

            }
        }
    };

    @BindView(R.id.scan_ble_loading_progress_bar)
    ProgressBar progressBar;
    public BleConnectManager handjoyManager;

    /**
     * Calling overridePendingTransition after super.finish plays the scale animations when the
     * screen closes on the ignore, select and close-event paths.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);

    }

    public final void initRecyclerView() {
        scan_ble_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        dividerDecoration = new LineItemDecoration(getResources().getColor(R.color.devide_line), getResources().getDimensionPixelSize(R.dimen._05dp));
        scan_ble_list_recycler_view.addItemDecoration(dividerDecoration);
        bleListAdapter = new ScanBleListF1Adapter(bleItems);
        bleListAdapter.openLoadAnimation(1);
        bleListAdapter.setNotDoAnimationCount(notAnimatedCount);
        scan_ble_list_recycler_view.setAdapter(bleListAdapter);
        // A click clears the flag on every item, marks the clicked one and redraws the whole list,
        // so at most one item is selected at a time.
        bleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ScanBleItemBean bleItem : bleItems) {
                    bleItem.setSelected(false);
                }
                selectedBean = bleItems.get(position);
                selectedBean.setSelected(true);
                bleListAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the contents are swapped and
     * the adapter is notified if it exists yet, since a sticky event can arrive before
     * initRecyclerView runs.
     */
    public final void updateBleList(List<ScanBleItemBean> bleList) {
        if (bleList == null) {
            return;
        }

        Logger.i("更新蓝牙搜索列表:" + bleList.size());
        bleItems.clear();
        bleItems.addAll(bleList);

        if (bleListAdapter != null) {
            bleListAdapter.notifyDataSetChanged();
        }
    }


    public int selectedIndex = -1;

    /**
     * Adds the device name of each non-null listed handle as a pending tag in App, then closes
     * without attempting any connection.
     */
    @OnClick(R.id.scan_ble_list_ignore_btn)
    public void onClickScan_ble_list_ignore_btn(View view) {
        if (bleItems != null) {
            for (ScanBleItemBean bleItem : bleItems) {
                if (bleItem != null) {
                    App.getInstance().addPendingTag(bleItem.getDevice().getName());
                }
            }
        }

        finish();
    }

    /**
     * Needs a prior click. Once bleConnected is set, a press only finishes. Otherwise it connects
     * selectedBean and shows the progress bar, but only while selectedIndex still lies inside the
     * list: with selectedIndex 2 and a refreshed list of 2 items, 2 > 2 fails and nothing happens.
     */
    @OnClick(R.id.scan_ble_list_select_tv)
    public void onClickScan_ble_list_select_btn(View view) {
        if (selectedIndex == -1) {
            Toast.makeText(this, R.string.select_bt_handle_first_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        if (bleConnected) {
            finish();
        } else if (bleItems.size() > selectedIndex) {
            //判断是否已经连接。 连接成功 直接finish activity
            // 未连接，则开始连接。
            handjoyManager.connectScanned(selectedBean);
            progressBar.setVisibility(View.VISIBLE);
        }

    }
    @Inject
    public EventBus eventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        handjoyManager = BleConnectManager.getInstance();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scan_ble_list_f1);

        unbinder = ButterKnife.bind(this);
        // Dagger must inject eventBus before register is called on it.
        DaggerScanBleListComponent.builder()
                .setDependency(App.getAppComponent())
                .build()
                .inject(this);
        // Registering delivers any sticky TaggedValue already posted straight away, before
        // initRecyclerView and the intent list below. The intent list applied next then replaces a
        // list set that way.
        eventBus.register(this);
        initRecyclerView();
        Intent intent = getIntent();
        ArrayList<ScanBleItemBean> bleList = intent.getParcelableArrayListExtra("ble_device_list");
        updateBleList(bleList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        unbinder.unbind();
        eventBus.unregister(this);

        // Drops any pending message so that none reaches the activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sticky subscription on the main thread. Both scan update labels replace the list with the
     * payload, and the close label finishes the screen. The connected label hides the progress
     * bar, shows the success text and sets bleConnected.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.real_time_update":
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update":
                // The payload is cast without a check and is expected to be a list of
                // ScanBleItemBean.
                updateBleList((List<ScanBleItemBean>) event.getPayload());
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.close":
                finish();
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected":
                progressBar.setVisibility(View.INVISIBLE);
                button.setText(R.string.blue_connect_success);
                bleConnected = true;
                Logger.i("已连接第二步");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
