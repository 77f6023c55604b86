/*
 * Live-stream settings screen, with RTMP URL and key fields, a start/stop button, a microphone
 * switch and paste buttons. The URL and key are saved to AppSettings on every edit. When the host
 * is a CameraControlActivity, liveType is 0; otherwise the fragment uses
 * FishFinderControlActivity's static instance with liveType 1. The start button checks the URL and
 * the network before handing the URL and key to the host. Stopping goes through the host: a
 * confirmation on the camera host, a direct stop on the fish-finder host.
 */
package com.evmedor.seltalio.live;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.CameraControlActivity;
import com.evmedor.seltalio.camera.FishFinderControlActivity;
import com.evmedor.seltalio.utils.ClipboardUtils;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.CommonTipDialog;
import com.evmedor.seltalio.view.SwitchButton;

import app.config3.AppSettings;

import java.util.regex.Pattern;

public class F1LiveConfigFragment extends BaseFragment {
    @BindView(R.id.iv_live_exit)
    ImageView ivLiveExit;
    @BindView(R.id.et_live_url)
    EditText etLiveUrl;
    @BindView(R.id.et_live_key)
    EditText etLiveKey;
    @BindView(R.id.btn_start_live)
    Button btnStartLive;
    @BindView(R.id.switchbutton)
    SwitchButton switchbutton;
    @BindView(R.id.tv_url_pasta)
    TextView tvUrlPasta;
    @BindView(R.id.tv_key_pasta)
    TextView tvKeyPasta;


    public Unbinder unbinder;
    public CameraControlActivity cameraActivity;
    public byte liveType = 0;//0: CameraControlActivity 1: FishFinderControlActivity
    public CommonTipDialog promptDialog;
    /**
     * Taken from FishFinderControlActivity's static instance, not from getActivity(), whenever the
     * host is not a CameraControlActivity.
     */
    public FishFinderControlActivity fishFinderActivity;

    @Override
    public int getLayoutId() {
        return R.layout.f1_live_fragment_layout;
    }

    @Override
    public void initView(View v) {
        // The Unbinder returned here is discarded; onDestroyView unbinds the one stored by
        // onCreateView.
        ButterKnife.bind(this, v);

        // The host type sets liveType, and only the camera host shows the exit icon.
        if (getActivity() instanceof CameraControlActivity) {
            cameraActivity = (CameraControlActivity) getActivity();
            liveType = 0;
            ivLiveExit.setVisibility(View.VISIBLE);
        } else {
            fishFinderActivity = FishFinderControlActivity.instance;
            liveType = 1;
            ivLiveExit.setVisibility(View.GONE);
        }
        LiveManager liveManager = LiveManager.INSTANCE;
        // The button's colour and label are read from LiveManager's streaming state when the view
        // is built.
        if (liveManager.isLiveStreaming()) {
            btnStartLive.setBackgroundResource(R.drawable.app_f1_live_btn_red);
            btnStartLive.setText(getResources().getString(R.string.stop_live));
        } else {
            btnStartLive.setBackgroundResource(R.drawable.app_f1_live_btn_nomal);
            btnStartLive.setText(getResources().getString(R.string.start_live));
        }

        // The fields are filled before the watchers below are attached, so loading the saved
        // values does not write them back.
        etLiveUrl.setText(AppSettings.getLiveUrl());
        etLiveKey.setText(AppSettings.getLiveKey());

        promptDialog = new CommonTipDialog(getContext(), true);
        // 输入框监听
        etLiveUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole text is saved on each keystroke, so AppSettings always matches the
                // field.
                AppSettings.setLiveUrl(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLiveKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppSettings.setLiveKey(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLiveUrl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the EditText's own handling.
                return false;
            }
        });
        etLiveKey.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
         // This Unbinder is the one released in onDestroyView.
         unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void showCellularDataDialog() {
        // Shown only if it is not already open, so repeated taps do not stack dialogs.
        if (promptDialog != null && !promptDialog.isShowing()) {
            promptDialog.setTitle(R.string.prompt);
            promptDialog.setMessageText(R.string.cellular_data_disable);
            promptDialog.show();
        }
    }


    @OnClick(R.id.iv_live_exit)
    public void onIvLiveExitClicked() {
        // The exit icon acts only for the camera host; on the fish-finder host it is hidden.
        if (liveType == 0 && cameraActivity != null) {
            cameraActivity.hideLiveConfigFragment();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public boolean isValidIpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        String[] parts = url.split("/");
        if (parts.length < 2) {
            return false;
        }
        String host = parts[2];
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String[] ipPort = host.split(":");
        String ip = ipPort[0];
        return ipPattern.matcher(ip).matches();
    }

    public final Pattern ipPattern =
            Pattern.compile(
                    "^((25[0-5]|2[0-4]\\d|[01]?\\d\\d?)\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d\\d?)$");

    @Override
    public void onResume() {
        super.onResume();
        LiveManager liveManager = LiveManager.INSTANCE;
        // The switch is re-synced with LiveManager's microphone state each time the fragment
        // resumes.
        if (liveManager.getMicEnabled()) {
            switchbutton.setOn();
        } else {
            switchbutton.setOff();
        }
    }

    @OnClick(R.id.btn_start_live)
    public void onStartClicked() {
        String url = etLiveUrl.getText().toString();
        String key = etLiveKey.getText().toString();
        if (LiveManager.INSTANCE.isLiveStreaming()) {
            // The camera host asks for confirmation before stopping, while the fish-finder host
            // stops at once.
            if (liveType == 0 && cameraActivity != null) {
                cameraActivity.showStopLiveConfirm();
                return;
            }
            if (liveType == 1 && fishFinderActivity != null) {
                fishFinderActivity.stopLive();
            }
        } else {
            // The checks run in order: empty URL, then scheme, then IP host, then network
            // permission. The first failure shows its message and returns.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.getInstance().showCustomRes(R.string.please_enter_rtmp_url);
                return;
            }
            if (!url.startsWith("rtmp://") && !url.startsWith("rtmps://")) {
                ToastUtils.getInstance().showCustomRes(R.string.please_enter_right_rtmp_url);
                return;
            } else if (isValidIpUrl(url)) {
                ToastUtils.getInstance().showCustom("not support");
                return;
            } else {
                if (!NetworkUtils.isNetworkAllowed()) {
                    showCellularDataDialog();
                    return;
                }
                // The host is notified first, and then handed the URL and key.
                if (liveType == 0 && cameraActivity != null) {
                    cameraActivity.onStateChanged(true);
                } else if (liveType == 1 && fishFinderActivity != null) {
                    fishFinderActivity.onCameraFlipChanged(true);
                }

                if (liveType == 0 && cameraActivity != null) {
                    cameraActivity.setSavePath(url, key);
                } else if (liveType == 1 && fishFinderActivity != null) {
                    fishFinderActivity.setRecordPath(url, key);
                    // The fish-finder host closes its activity after taking the path.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @OnClick(R.id.switchbutton)
    public void onSwitchbtnClicked() {
        LiveManager liveManager = LiveManager.INSTANCE;
        // The microphone setting cannot change while streaming.
        if (liveManager.isLiveStreaming()) {
            Toast.makeText(getContext(), getString(R.string.stop_live_before), Toast.LENGTH_SHORT).show();
            return;
        }
        if (liveManager.hasAudioPermission(getActivity())) {
            // The stored flag is flipped and passed to setMicEnabled, and the switch shows on when
            // the flag is true.
            boolean isLiveMute = AppSettings.isLiveMute();
            isLiveMute = !isLiveMute;
            AppSettings.setLiveMute(isLiveMute);
            liveManager.setMicEnabled(AppSettings.isLiveMute());
            if (AppSettings.isLiveMute()) {
                switchbutton.setOn();
            } else {
                switchbutton.setOff();
            }
        } else {
            // Without audio permission, the flag is forced false and the switch off before
            // permission is requested.
            AppSettings.setLiveMute(false);
            liveManager.setMicEnabled(AppSettings.isLiveMute());
            switchbutton.setOff();
            Toast.makeText(getActivity(), getString(R.string.no_permissions_audio), Toast.LENGTH_SHORT).show();
            liveManager.requestAudioPermission(getActivity());
        }
    }

    @OnClick(R.id.tv_url_pasta)
    public void onClickUrlPasta() {
        String content = ClipboardUtils.getClipboardText();
        // An empty clipboard leaves the field unchanged; a pasted value reaches AppSettings
        // through the text watcher.
        if (!TextUtils.isEmpty(content)) {
            etLiveUrl.setText(content);
        }
    }

    @OnClick(R.id.tv_key_pasta)
    public void onClickKeyPasta() {
        String content = ClipboardUtils.getClipboardText();
        if (!TextUtils.isEmpty(content)) {
            etLiveKey.setText(content);
        }
    }

}
