/*
 * Drives the equipment screen: it shows connection and firmware state, upgrade prompts, a
 * drop-down menu and a dialog opened by rapid title-bar taps. Listener callbacks update bound
 * views or show one of three lazily built ForceUpgradeDialog instances; confirming one sets a
 * static AppConfig flag and opens UpgradeListActivity, and onReboot dismisses the dialog and
 * clears all three flags. The presenter is created in afterActivityCreated with this fragment as
 * its view, then used by onResume, clicks and dialogs until onDestroy destroys it. Views are bound
 * in onCreateView and unbound in onDestroyView; EventBus registration spans initView to onDestroy.
 */
package com.evmedor.seltalio.home.equipment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.CameraControlActivity;
import com.evmedor.seltalio.camera.data.bean.MandatoryDialogBean;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.home.f1_handle.F1HandleHomeActivity;
import com.evmedor.seltalio.home.f1_handle.WiredConnectingActivity;
import com.evmedor.seltalio.home.mine.feedback.FeedbackDetailActivity;
import com.evmedor.seltalio.home.mine.noviceteaching.NoviceTeachingActivity;
import com.evmedor.seltalio.home.mine.setting.SettingActivity;
import com.evmedor.seltalio.upgrade.UpgradeListActivity;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.utils.ScreenUtils2;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.ChooseInputDialog;
import com.evmedor.seltalio.view.ConfirmCancelDialog;
import com.evmedor.seltalio.view.ForceUpgradeDialog;
import com.evmedor.seltalio.view.TitleBarView;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.presenter.DeviceStatusView;
import app.firmware.FirmwareUpgradeListener;
import app.inject2.FirmwareUpgradePresenter;
import app.presenter.DeviceStatusPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.ThreadMode;
import org.opencv.android.BaseLoaderCallback;

import android.support.annotation.Nullable;

public class EquipmentFragment extends BaseFragment implements FirmwareUpgradeListener, TitleBarView.TitleBarListener {

    /**
     * Time of the previous empty title-bar tap; it starts at 0, so the first tap always sees a
     * huge gap and resets the count.
     */
    private long lastClickTime;
    /**
     * Largest gap in milliseconds between two taps that still counts toward the quick-tap sequence
     * in countTitleBarClick.
     */
    public static final long DOUBLE_CLICK_INTERVAL_MS = 1500L;
    /**
     * Holds the DeviceStatusPresenter made in afterActivityCreated; it is null before that, so
     * onResume, onDestroy, the menu clicks and the dialog confirm all depend on that call having
     * run.
     */
    private DeviceStatusView presenter;

    @BindView(R.id.ll_rootview)
    LinearLayout llRoot;
    @BindView(R.id.rl_titbar)
    RelativeLayout rl_titbar;
    @BindView(R.id.iv_equ_frmt_bg)
    ImageView iv_equ_frmt_bg;
    @BindView(R.id.iv_equ_frmt_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.tv_equ_frmt_left_flag)
    TextView tvLeftFlag;
    @BindView(R.id.iv_equ_frmt_left_line)
    ImageView ivLeftLine;
    @BindView(R.id.app_home_lefttop_handle)
    ImageView appHomeLefttopHandle;
    @BindView(R.id.iv_go_back)
    ImageView mIvGoBack;
    @BindView(R.id.tv_frmt_right)
    TextView tvRightFlag;
    @BindView(R.id.tv_equ_version_hint)
    TextView tvEquVersionHint;
    /**
     * Hint label inside the drop-down menu; it stays null until showHamburgMenu first builds the
     * popup, which is why onDisconnect checks it for null.
     */
    private TextView versionHintView;
    @BindView(R.id.tv_dev_type)
    TextView tv_dev_type;
    private PopupWindow extraPopup;
    /**
     * Built on the first showHamburgMenu call and reused on every later open.
     */
    private PopupWindow hamburgMenuPopup;
    public static String devTypeExtra = "dev_type";

    /**
     * One dialog per path: the AP dialog from onFinish, the ROV dialog from onUpgradeSuccess, the
     * default one from onNewVersionFound; onReboot picks which to dismiss from
     * FirmwareUpgradePresenter.currentDeviceType.
     */
    private ForceUpgradeDialog apUpgradeDialog;
    private ForceUpgradeDialog rovUpgradeDialog;
    private ForceUpgradeDialog defaultUpgradeDialog;

    private Unbinder unbinder;

    /**
     * initView casts getActivity() to HomeActivity, so hosting this fragment elsewhere throws
     * ClassCastException; the menu code uses it to switch status-bar modes.
     */
    private HomeActivity homeActivity;

    /**
     * Status 0 is the loader's success code: it logs and passes 0 to setBgImage; any other status
     * goes to the base class handling.
     */
    private final BaseLoaderCallback loaderCallback = new BaseLoaderCallback(getActivity()) {
        @Override
        public void onManagerConnected(int status) {
            if (status != 0) {
                super.onManagerConnected(status);
            } else {
                Log.i("OpenCV------>", "OpenCV loaded successfully ");
                setBgImage(0);
            }
        }
    };

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice, so this must stay paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        homeActivity = (HomeActivity) getActivity();
    }

    @Override
    public void afterActivityCreated() {
        // Creates the presenter every later presenter call needs, then makes refreshRecordingState
        // its first request.
        presenter = new DeviceStatusPresenter(this);
        this.presenter.refreshRecordingState();
    }

    @Override
    public void initData() {
        // These views send clicks to this fragment; tv_frmt_right and iv_go_back are handled by id
        // in onViewClicked2.
        tvRightFlag.setOnClickListener(this);
        mIvGoBack.setOnClickListener(this);
        iv_equ_frmt_bg.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_fragment;
    }


    @Override
    public void onStart4() {

        // Does nothing unless the stored Wi-Fi address starts with the fixed prefix checked here;
        // then the handle icon shows the enabled image when either the handle is enabled or the
        // ROV is selected.
        if (!AppConfig.wifiIpAddress.contains("192.168.1."))
            return;
        if (AppConfig.isHandleEnabled || AppConfig.isRovSelected) {
            appHomeLefttopHandle.setImageResource(R.drawable.shoubing_y);
        } else {
            appHomeLefttopHandle.setImageResource(R.drawable.shoubing_n);
        }

    }

    /**
     * Scratch list for the three upgrade-dialog callbacks: each clears it, adds one bean, copies
     * it into a dialog and clears it again. An early return while a dialog is showing leaves the
     * bean in place, and the next call's clear removes it.
     */
    private final List<MandatoryDialogBean> mandatoryDialogBeans = new ArrayList<>();
    /**
     * Each shown dialog is appended, so the same instance can appear here several times.
     */
    private List<ForceUpgradeDialog> dialogs = new ArrayList<>();

    /**
     * Builds a single bean from the last connect model (100 versus any other) and shows the AP
     * upgrade dialog. Confirming sets isFlipped, which onReboot clears.
     */
    @Override
    public void onFinish() {
            mandatoryDialogBeans.clear();
            if (AppSettings.getLastConnectModel() == 100) {
                MandatoryDialogBean mandatoryDialogBean = new MandatoryDialogBean(AppConfig.currentVersion, AppConfig.rovSsid);
                mandatoryDialogBeans.add(mandatoryDialogBean);

            } else {
                MandatoryDialogBean mandatoryDialogBean = new MandatoryDialogBean(AppConfig.gpsSourceName, AppConfig.latestVersion);
                mandatoryDialogBeans.add(mandatoryDialogBean);
            }
            // The dialog and its confirm listener are built once; later calls only reset its text
            // before showing.
            if (apUpgradeDialog == null) {
                apUpgradeDialog = new ForceUpgradeDialog(getActivity());
                apUpgradeDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppConfig.isFlipped = true;
                        Intent intentUpgrade = new Intent(getActivity(), UpgradeListActivity.class);
                        startActivity(intentUpgrade);
                    }
                });
            }
            // A dialog already on screen keeps its current text and is not appended to dialogs
            // again.
            if (apUpgradeDialog.isShowing()) {
                return;
            }
            if (mandatoryDialogBeans.size() > 0) {
                // With the single bean just added, size 1 gives 1 - 1 = 0, so index 0 supplies the
                // description and version.
                if (mandatoryDialogBeans.size() - 1 <= 0) {
                    apUpgradeDialog.setDescription(mandatoryDialogBeans.get(0).getDesc());
                    apUpgradeDialog.setVersion(mandatoryDialogBeans.get(0).getVersionCode());
                } else {
                    apUpgradeDialog.setDescription(mandatoryDialogBeans.get(1).getDesc());
                    apUpgradeDialog.setVersion(mandatoryDialogBeans.get(1).getVersionCode());
                }
            }
            dialogs.add(apUpgradeDialog);
            apUpgradeDialog.show();
            mandatoryDialogBeans.clear();
    }

    @Override
    public void onError() {
        // Restores the default device name and background picture; onViewCreated also calls this
        // to set the initial look.
        tv_dev_type.setText(R.string.device_name_dory);
        setBgImage(R.drawable.equ_frmt_bg_pic);
    }


    @Override
    public void onDownloadFinish() {
        // Switches the left icon, its line and label, and the right button to the not-connected
        // images and shadow color.
        ivLeftIcon.setImageResource(R.drawable.equ_frmt_left_not_conn);
        ivLeftLine.setBackgroundColor(getResources().getColor(R.color.color_shadow));
        tvLeftFlag.setText(R.string.equipment_not_connected);
        tvLeftFlag.setTextColor(getResources().getColor(R.color.color_shadow));
        tvRightFlag.setBackgroundResource(R.drawable.equ_frmt_right_not_conn);
    }


    @Override
    public void onNewVersionFound(NewFirmwareOnlineVersionBean versionBean) {

        // Returns when the fragment is detached, since the locale check and the dialog both need
        // an activity.
        if (getActivity() == null) return;
        mandatoryDialogBeans.clear();

        String latestVersion = versionBean.getVersion();
        String latestVersionDesc;
        // The description follows the UI locale: the Chinese text for a Chinese locale, the
        // English text for any other.
        if (AppUtils.isChineseLocale(getActivity())) {//中文模式
            latestVersionDesc = versionBean.getDesc();
        } else {
            latestVersionDesc = versionBean.getDescEn();
        }
        MandatoryDialogBean mandatoryDialogBean_dlink = new MandatoryDialogBean(latestVersionDesc, latestVersion);
        mandatoryDialogBeans.add(mandatoryDialogBean_dlink);

        if (defaultUpgradeDialog == null) {
            defaultUpgradeDialog = new ForceUpgradeDialog(getActivity());
            defaultUpgradeDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // onReboot clears this flag again.
                    AppConfig.isJoystickInverted = true;
                    Intent intentUpgrade = new Intent(getActivity(), UpgradeListActivity.class);
                    startActivity(intentUpgrade);
                }
            });
        }
        if (defaultUpgradeDialog.isShowing()) {
            return;
        }
        // As in onFinish, the one bean gives size 1, so index 0 is used.
        if (mandatoryDialogBeans.size() > 0) {
            if (mandatoryDialogBeans.size() - 1 <= 0) {
                defaultUpgradeDialog.setDescription(mandatoryDialogBeans.get(0).getDesc());
                defaultUpgradeDialog.setVersion(mandatoryDialogBeans.get(0).getVersionCode());
            } else {
                defaultUpgradeDialog.setDescription(mandatoryDialogBeans.get(1).getDesc());
                defaultUpgradeDialog.setVersion(mandatoryDialogBeans.get(1).getVersionCode());
            }
        }
        dialogs.add(defaultUpgradeDialog);
        defaultUpgradeDialog.show();
        mandatoryDialogBeans.clear();
    }

    @Override
    public void onNoNewVersion() {

        // With no new firmware the flow goes straight to CameraControlActivity.
        Intent intent = new Intent(getActivity(), CameraControlActivity.class);
        startActivity(intent);
    }


    @Override
    public void onUpgradeStart() {

        // Built once and kept in passwordDialog; touches outside it do not close it.
        if (passwordDialog == null) {
            passwordDialog = new ChooseInputDialog(getActivity());
            passwordDialog.setTitleText("请输入通关密码");
            passwordDialog.setConfirmText("进入");
            passwordDialog.setCancelText("不清楚");
            passwordDialog.setCanceledOnTouchOutside(false);
            passwordDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Compares the typed text with a fixed string: a match sets
                    // AppConfig.isWifiConnected and shows one snackbar, anything else shows a
                    // different one.
                    if ("打死我也不说".equals(passwordDialog.getInputText())) {
                        AppConfig.isWifiConnected = true;
                        AppUtils.showSnackbar("请进");
                    } else {
                        AppUtils.showSnackbar("很遗憾,密码不对");
                    }
                }
            });
        }
        passwordDialog.show();
    }

    private ChooseInputDialog passwordDialog;

    @Override
    public void onDownloadStart() {
        tvRightFlag.setText(R.string.start_sneaking);
    }

    @Override
    public void onProgressChanged(int percent) {
        ToastUtils.getInstance().showCustomRes(percent);
    }

    @Override
    public void onUpgradeFailed() {
        // Counterpart of onDownloadFinish: connected icon, main color on line and label, connected
        // right-button background.
        ivLeftIcon.setImageResource(R.drawable.equ_frmt_left_conn);
        ivLeftLine.setBackgroundColor(getResources().getColor(R.color.main_color));
        tvLeftFlag.setText(R.string.equipment_connected);
        tvLeftFlag.setTextColor(getResources().getColor(R.color.main_color));
        tvRightFlag.setBackgroundResource(R.drawable.equ_frmt_right_conn);
    }

    @Override
    public void onDisconnect() {
        // Since && binds tighter than ||, this reads as three pairs: model 100 with
        // apUpgradeAvailable, or model 101 or 102 with rovUpgradeAvailable. For example, model 102
        // with only apUpgradeAvailable set hides both hints.
        if (AppSettings.getLastConnectModel() == 100 && AppConfig.apUpgradeAvailable ||
                AppSettings.getLastConnectModel() == 101 && AppConfig.rovUpgradeAvailable ||
                AppSettings.getLastConnectModel() == 102 && AppConfig.rovUpgradeAvailable) {//弹出升级提示.
            tvEquVersionHint.setVisibility(View.VISIBLE);
            // Both hint views are kept in the same visibility state whenever the menu hint exists.
            if (versionHintView != null) {
                versionHintView.setVisibility(View.VISIBLE);
            }
        } else {
            tvEquVersionHint.setVisibility(View.INVISIBLE);
            if (versionHintView != null) {
                versionHintView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onReboot() {
        Logger.d("强制升级调试 mandatoryDialogDismiss 方法");
        // Device types are compared ignoring case; only the dialog matching DEV_AP, DEV_ROV, or
        // otherwise the default dialog, is checked and dismissed.
        if ("DEV_AP".equalsIgnoreCase(FirmwareUpgradePresenter.currentDeviceType)) {
            if (apUpgradeDialog != null && apUpgradeDialog.isShowing()) {
                apUpgradeDialog.dismiss();
            }

        } else if ("DEV_ROV".equalsIgnoreCase(FirmwareUpgradePresenter.currentDeviceType)) {
            if (rovUpgradeDialog != null && rovUpgradeDialog.isShowing()) {
                rovUpgradeDialog.dismiss();
            }
        } else if (defaultUpgradeDialog != null && defaultUpgradeDialog.isShowing()) {
            defaultUpgradeDialog.dismiss();
        }

        // All three confirm flags are cleared whatever the device type, including flags set by a
        // dialog not dismissed above.
        AppConfig.isCalibrationLocked = false;
        AppConfig.isFlipped = false;
        AppConfig.isJoystickInverted = false;
    }

    @Override
    public void onUpgradeSuccess() {
        mandatoryDialogBeans.clear();
        // Model 100 fills the bean from apBaseUrl and deviceSerial, any other model from
        // lastPhotoName and rovMode; the ROV dialog shows it in both cases.
        if (AppSettings.getLastConnectModel() == 100) {
            MandatoryDialogBean mandatoryDialogBean = new MandatoryDialogBean(AppConfig.apBaseUrl, AppConfig.deviceSerial);
            mandatoryDialogBeans.add(mandatoryDialogBean);

        } else {
            MandatoryDialogBean mandatoryDialogBean = new MandatoryDialogBean(AppConfig.lastPhotoName, AppConfig.rovMode);
            mandatoryDialogBeans.add(mandatoryDialogBean);
        }
        if (rovUpgradeDialog == null) {
            rovUpgradeDialog = new ForceUpgradeDialog(getActivity());
            rovUpgradeDialog.setOnConfirmListener(new ForceUpgradeDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Sets the flag that onReboot clears, then opens the upgrade list.
                    AppConfig.isCalibrationLocked = true;
                    Intent intentUpgrade = new Intent(getActivity(), UpgradeListActivity.class);
                    startActivity(intentUpgrade);
                }
            });
        }
        if (rovUpgradeDialog.isShowing()) {
            return;
        }
        if (mandatoryDialogBeans.size() > 0) {
            if (mandatoryDialogBeans.size() - 1 <= 0) {
                rovUpgradeDialog.setDescription(mandatoryDialogBeans.get(0).getDesc());//强制升级描述
                rovUpgradeDialog.setVersion(mandatoryDialogBeans.get(0).getVersionCode());//强制升级版本
            } else {
                rovUpgradeDialog.setDescription(mandatoryDialogBeans.get(1).getDesc());//强制升级描述
                rovUpgradeDialog.setVersion(mandatoryDialogBeans.get(1).getVersionCode());//强制升级版本
            }
        }
        dialogs.add(rovUpgradeDialog);
        rovUpgradeDialog.show();
        mandatoryDialogBeans.clear();
    }


    /**
     * The OpenCV callback passes 0 here and onError passes the default picture.
     */
    private void setBgImage(int resId) {
        iv_equ_frmt_bg.setImageResource(resId);
    }

    @OnClick(R.id.app_home_lefttop_handle)
    public void onClickview_handle_connection() {
        // With neither the handle enabled nor the ROV selected, the handle home screen opens;
        // otherwise the wired-connection screen opens unless the check below stops it.
        if (!AppConfig.isHandleEnabled && !AppConfig.isRovSelected) {

            Intent intent = new Intent(getActivity(), F1HandleHomeActivity.class);
            startActivity(intent);
        } else {

            String ipAddress = AppUtils.getNetworkIpAddress(App.getAppContext());
            // Only an enabled handle with a known phone address outside the fixed prefix shows the
            // toast and stops; a null address skips this check and proceeds.
            if (AppConfig.isHandleEnabled && ipAddress != null && !ipAddress.contains("192.168.1.")) {//手柄开启
                ToastUtils.getInstance().showCustomRes(R.string.close_station_and_open_handle_function);
                return;
            }
            Intent intent = new Intent(getActivity(), WiredConnectingActivity.class);

            startActivity(intent);
        }
    }

    @Override
    public void onTitleBarClick(int tag) {
        // Only tag 1 opens settings; every other tag is ignored.
        if (tag == 1) {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps this bind's Unbinder so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter must have been created by afterActivityCreated, or this throws
        // NullPointerException.
        presenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches their click listeners; view updates after this
        // and before the next bind would hit null fields.
        unbinder.unbind();
    }

    @Override
    public void onReset() {
        tvRightFlag.setText(R.string.watch_mode);
    }

    /**
     * presenter is created in afterActivityCreated, which must have run before this point.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("equfragment   onresume    查询station状态");
        // Sets status-bar mode 1 before asking the presenter for the station state; the drop-down
        // menu uses mode 0 while open.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            homeActivity.setStatusBarColor(1);
        }
        this.presenter.updateStationState();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastEventMainThread(String event) {
        if (event.equals("com.evmedor.seltalio.date.cameraManager.f1.fishOtherConnect")) {
            ToastUtils.getInstance().showCustomRes(R.string.connected_other_phone);
        }
    }

    @OnClick(R.id.view_titlebar_empty)
    public void onClickview_titlebar_empty() {
        countTitleBarClick();
    }

    /**
     * Quick taps after a reset open the dialog: a long gap sets clickCount to 0, then four taps
     * each within 1500 ms raise it to 1, 2, 3, 4 and the fourth shows the dialog. Further quick
     * taps push the count past 4 without reopening it until a gap of 1500 ms or more resets it.
     */
    public void countTitleBarClick() {
        final long currentTime = System.currentTimeMillis();
        final long timeInterval = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (timeInterval < DOUBLE_CLICK_INTERVAL_MS) {
            clickCount++;
            if (4 == clickCount) {
                show5GDialog();
            }
        } else {
            clickCount = 0;
        }
    }

    private int clickCount = 0;

    String tempText = "";

    public void showHamburgMenu() {
        // The popup is built once; versionHintView copies tvEquVersionHint's visibility only at
        // build time, and later changes arrive through onDisconnect.
        if (hamburgMenuPopup == null) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hamburg_menu, null, false);

            ImageView iv_close = popupView.findViewById(R.id.iv_close);
            LinearLayout ll_minecraft = popupView.findViewById(R.id.ll_minecraft);
            ImageView iv_minecraft = popupView.findViewById(R.id.iv_minecraft);
            TextView tv_minecraft = popupView.findViewById(R.id.tv_minecraft);

            LinearLayout ll_feedback = popupView.findViewById(R.id.ll_feedback);
            ImageView iv_feedback = popupView.findViewById(R.id.iv_feedback);
            TextView tv_feedback = popupView.findViewById(R.id.tv_feedback);

            LinearLayout ll_update_version = popupView.findViewById(R.id.ll_update_version);
            ImageView iv_update_version = popupView.findViewById(R.id.iv_update_version);
            TextView tv_update_version = popupView.findViewById(R.id.tv_update_version);
            versionHintView = popupView.findViewById(R.id.tv_version_hint);
            versionHintView.setVisibility(tvEquVersionHint.getVisibility());


            iv_close.setOnClickListener(this);

            // Row, icon and text of each entry share this fragment as listener, so a tap anywhere
            // on a row reaches the same case in onViewClicked2.
            ll_minecraft.setOnClickListener(this);
            iv_minecraft.setOnClickListener(this);
            tv_minecraft.setOnClickListener(this);

            ll_feedback.setOnClickListener(this);
            iv_feedback.setOnClickListener(this);
            tv_feedback.setOnClickListener(this);

            ll_update_version.setOnClickListener(this);
            iv_update_version.setOnClickListener(this);
            tv_update_version.setOnClickListener(this);

            // Full screen width and 170 dp tall; the dismiss override restores status-bar mode 1
            // however the popup closes, including outside touches.
            hamburgMenuPopup = new PopupWindow(popupView, ScreenUtils2.getScreenWidth(getContext()), DensityUtil.dp2px(getContext(), 170.0F)) {

                @Override
                public void dismiss() {
                    super.dismiss();
                    if (homeActivity != null) {
                        homeActivity.setStatusBarColor(1);
                    }
                }
            };
            hamburgMenuPopup.setTouchable(true);
            hamburgMenuPopup.setOutsideTouchable(true);
            hamburgMenuPopup.setAnimationStyle(R.style.anim_pop_topbar);
        }
        // A y offset of minus the title bar's height puts the popup's top at the title bar's top,
        // so it covers the bar instead of hanging below it.
        hamburgMenuPopup.showAsDropDown(rl_titbar, 0, 0 - rl_titbar.getHeight());
        homeActivity.setStatusBarColor(0);
    }

    @OnClick(R.id.iv_titlebar_rightview)
    public void onClickiv_titlebar_rightview() {
        showHamburgMenu();
    }

    @Override
    public void onViewClicked2(View view) {
        // Routes clicks by id from the views given this fragment as listener in initData and
        // showHamburgMenu.
        switch (view.getId()) {
            case R.id.iv_go_back:
                getActivity().finish();
                break;
            case R.id.iv_minecraft:
            case R.id.ll_minecraft:
            case R.id.tv_minecraft:
                // Each menu entry starts its screen and then closes the menu.
                startActivity(new Intent(homeActivity, NoviceTeachingActivity.class));
                hamburgMenuPopup.dismiss();
                break;
            case R.id.iv_feedback:
            case R.id.ll_feedback:
            case R.id.tv_feedback:
                startActivity(new Intent(homeActivity, FeedbackDetailActivity.class));
                hamburgMenuPopup.dismiss();
                break;
            case R.id.iv_update_version:
            case R.id.ll_update_version:
            case R.id.tv_update_version:
                // Asks the presenter through canStartUpgrade, then opens the upgrade list and
                // closes the menu.
                presenter.canStartUpgrade();
                startActivity(new Intent(getActivity(), UpgradeListActivity.class));
                hamburgMenuPopup.dismiss();
                break;
            case R.id.iv_close:
                if (hamburgMenuPopup != null && hamburgMenuPopup.isShowing()) {
                    hamburgMenuPopup.dismiss();
                    // The dismiss override already restores mode 1; this sets it again.
                    homeActivity.setStatusBarColor(1);
                }
                break;
            case R.id.tv_frmt_right:
                presenter.onMainButtonClick();
                break;
            default:
                break;
        }
    }


    private void show5GDialog() {
        final ConfirmCancelDialog dialog = new ConfirmCancelDialog(getActivity());
        // The title and message depend on whether calibrationCount equals joystickSensitivity,
        // while the value sent to set5gEnabled compares calibrationCount with gpsFixCount.
        if (AppConfig.calibrationCount == AppConfig.joystickSensitivity) {
            dialog.setTitleText(R.string.close_5g);
            dialog.setMessageText(R.string.close_5g);
        } else {
            dialog.setTitleText(R.string.open_5g);
            dialog.setMessageText(R.string.set_5g_success_tip);
        }
        // The back key cannot close this dialog.
        dialog.setCancelable(false);

        dialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.set5gEnabled(AppConfig.calibrationCount == AppConfig.gpsFixCount);
            }
        });
        dialog.show();
    }

    public static EquipmentFragment newInstance() {
        return new EquipmentFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the default device name and background from onError as soon as the view exists.
        this.onError();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
