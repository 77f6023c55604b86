/*
 * Shows the fishing spots saved in the encrypted local database as a list, where each row can be
 * edited, deleted or sent to the vehicle as a target. onCreate binds the views, injects the spot
 * manager and the drone manager, and wires up the adapter; onResume reloads the list with the
 * newest spots first. The spots list is shared with the adapter, so each change to it is followed
 * by notifyDataSetChanged. The title bar switches a manage mode that the adapter uses to show the
 * edit and delete icons, and a boolean EventBus event redraws the list.
 */
package com.evmedor.seltalio.fishingspot;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import app.model.RecordBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.FishFinderControlActivity;
import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.CustomPopupDialog;
import com.evmedor.seltalio.view.DialogType;
import com.evmedor.seltalio.view.TitleBarView;

import database.GreenDaoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

public class FishingSpotActivity extends AppCompatActivity implements TitleBarView.TitleBarListener {

    @Inject
    public FishingSpotManager uploader;
    @Inject
    public DroneManager stateManager;
    public FishingSpotAdapter adapter;
    /**
     * This is the same list object the adapter holds, so it is cleared and refilled in place
     * rather than replaced.
     */
    public List<FishingSpotBean> spots = new ArrayList<>();
    public boolean manageMode;
    @BindView(R.id.titlebar_fish_spot)
    TitleBarView titlebar_fish_spot;
    @BindView(R.id.recycler_view_fish_spot)
    RecyclerView recycler_view_fish_spot;

    /**
     * The edit dialog and the field views below are built on the first edit and reused after that.
     */
    public CustomPopupDialog dialog;
    public TextView lonView;
    public TextView latView;
    public TextView tempView;
    public TextView depthView;
    public EditText titleEdit;
    public EditText remarkEdit;

    public final void initViews() {
        // Injection happens first because the adapter built below needs stateManager.
        FishingSpotActivityComponentImpl.builder().setDependency(App.getAppComponent()).build().inject(this);
        titlebar_fish_spot.setLeftIcon(R.drawable.white_menu_exit).setRightText(getString(R.string.manage)).setTitleText(R.string.list_fishing_points, 0);
        titlebar_fish_spot.setOnTitleBarClickListener(this);
        adapter = new FishingSpotAdapter(R.layout.item_fishingspot_list, spots, stateManager);
        LinearLayoutManager linMager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view_fish_spot.setLayoutManager(linMager);
        recycler_view_fish_spot.setAdapter(adapter);
        // BaseQuickAdapter's setEmptyView with a layout id inflates against the bound
        // RecyclerView, so the adapter is bound before that call.
        adapter.bindToRecyclerView(recycler_view_fish_spot);
        adapter.setEmptyView(R.layout.item_fishspot_empty_layout);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_edit_fish_spot:
                        FishingSpotBean spot = spots.get(position);
                        showEditDialog(spot);
                        break;
                    case R.id.iv_spot_del:
                        spot = spots.get(position);
                        // The spot is deleted from the database first and then from the shared
                        // list, so the screen matches storage.
                        GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().delete(spot);
                        spots.remove(spot);
                        FishingSpotActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_go_here:
                        // Go-here is refused with a toast when a vehicle is present but not armed.
                        // With no vehicle the check is skipped.
                        DroneDevice vehicle = stateManager.getVehicle();
                        if (vehicle != null && !vehicle.isArmed()) {
                            ToastUtils.getInstance().showCustomRes(R.string.please_unlock_first);
                            return;
                        }

                        // While F1ControlActivity.isAutoPayOff or
                        // FishFinderControlActivity.isRelResult is set, a RecordBean carrying a
                        // message is posted on the EventBus and the spot is not sent.
                        if (F1ControlActivity.isAutoPayOff) {
                            RecordBean recordBean = new RecordBean();
                            recordBean.setType(10002);
                            recordBean.setName(getResources().getString(R.string.more_features_during_wiring));
                            EventBus.getDefault().post(recordBean);
                            return;
                        }

                        if (FishFinderControlActivity.isRelResult) {
                            RecordBean recordBean = new RecordBean();
                            recordBean.setType(10002);
                            recordBean.setName(getResources().getString(R.string.more_features_camera_stability));
                            EventBus.getDefault().post(recordBean);
                            return;
                        }
                        FishingSpotBean spot1 = spots.get(position);
                        // Sends the spot and closes the screen without waiting for the upload
                        // result.
                        uploader.uploadSpot(spot1);
                        finish();
                        break;
                }
            }
        });
        adapter.refresh(FishFinderControlActivity.isRelResult);
    }

    /**
     * The action and close listeners are set again on every call, so the confirm action captures
     * the spot being edited now and not the one from the first call.
     */
    public final void showEditDialog(FishingSpotBean spot) {
        if (dialog == null) {
            dialog = new CustomPopupDialog(FishingSpotActivity.this, DialogType.FISHHOOK);
            dialog.setNameText(R.string.update_fish_spot);
            dialog.setPointImage(R.drawable.diaodian_anniu_tuchuan);
            @SuppressLint("InflateParams")
            View view = getLayoutInflater().inflate(R.layout.layout_add_fishing_spot_dialog, null);
            lonView = view.findViewById(R.id.tv_add_spot_lon);
            latView = view.findViewById(R.id.tv_add_spot_lat);
            tempView = view.findViewById(R.id.tv_add_spot_temp);
            depthView = view.findViewById(R.id.tv_add_spot_depth);
            titleEdit = view.findViewById(R.id.et_add_spot_title);
            remarkEdit = view.findViewById(R.id.et_add_spot_remark);
            dialog.addFrameView(view);
        }
        dialog.setActionListener((dialogInterface, i) -> onUpdateConfirmed(spot, dialogInterface, i));
        dialog.setCloseListener(this::onEditCancelled);
        titleEdit.setText(spot.getTitle());
        remarkEdit.setText(spot.getRemark());
        latView.setText(String.valueOf(spot.getLat()));
        lonView.setText(String.valueOf(spot.getLon()));
        depthView.setText(String.valueOf(spot.getDepth()));
        tempView.setText(String.valueOf(spot.getTemperature()));
        dialog.show();
    }

    private void onEditCancelled(DialogInterface dialogInterfacem, int i) {
        dialog.cancel();
    }

    /**
     * Only the sure button saves. An empty title or remark keeps the old value, so a field cannot
     * be blanked here. The spot object is changed in place, and the shared list holds that same
     * object, so notifyDataSetChanged shows the edit.
     */
    private void onUpdateConfirmed(FishingSpotBean spot, DialogInterface dialogInterface, int i) {
        if (i == CustomPopupDialog.sureButtonId) {
            String title = titleEdit.getText().toString();
            if (!TextUtils.isEmpty(title)) {
                spot.setTitle(title);
            }
            String remark = remarkEdit.getText().toString();
            if (!TextUtils.isEmpty(remark)) {
                spot.setRemark(remark);
            }
            GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().update(spot);
            adapter.notifyDataSetChanged();
            ToastUtils.getInstance().showCustomRes(R.string.fish_spot_update_success);
            dialog.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishing_spot);
        ButterKnife.bind(this);
        initViews();
        // Registers after initViews, so the adapter exists by the time an event can arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction, so the bus no longer delivers events to a finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(boolean changeFishFinder) {
        if (adapter != null) {
            adapter.refresh(changeFishFinder);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadSpots();
    }

    /**
     * Reads every stored spot again on each resume. A null result clears the manage text and keeps
     * the current list.
     */
    public final void reloadSpots() {
        List<FishingSpotBean> spotBeanList = GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().loadAll();
        if (spotBeanList == null) {
            titlebar_fish_spot.setRightText("");
            return;
        }
        // Newest spots first
        Collections.reverse(spotBeanList);
        spots.clear();
        spots.addAll(spotBeanList);
        adapter.notifyDataSetChanged();
        // Manage is offered only when there is at least one spot.
        if (spots.size() > 0) {
            titlebar_fish_spot.setRightText(getString(R.string.manage));
        } else {
            titlebar_fish_spot.setRightText("");
        }
    }

    @Override
    public void onTitleBarClick(int i) {
        switch (i) {
            case 1:
                finish();
                break;
            case 3:
                manageMode = !manageMode;
                if (manageMode) {
                    titlebar_fish_spot.setRightText(getString(R.string.cancel));
                } else {
                    titlebar_fish_spot.setRightText(getString(R.string.manage));
                }
                adapter.setManageMode(manageMode);
                adapter.notifyDataSetChanged();
                break;
        }
    }

}
