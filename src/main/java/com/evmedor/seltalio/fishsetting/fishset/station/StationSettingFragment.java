/*
 * Lets the user enter a hotspot name and password, saves them in AppSettings, and switches the
 * screen between a prepare panel and a connected panel. A connect click validates both inputs,
 * saves them, sends the request, and locks the connect button, which then shows the connecting
 * text. A successful response only records hotspotName. The connected panel appears only when an
 * EventBus TaggedValue with the connected label arrives while the button still shows that text.
 * Disconnecting sends wifimode 0 and returns to the prepare panel. The static
 * AppConfig.isHandleEnabled flag is shared with the rest of the app, and initView must run before
 * any event arrives, because it registers the subscriber.
 */
package com.evmedor.seltalio.fishsetting.fishset.station;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.annotation.Nullable;

import app.config3.AppConfig;
import app.config3.AppSettings;
import app.model.TaggedValue;
import app.response.ResponseBean2;
import app.response.RetrofitClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.DeviceUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import seltalio.firmware.StationManager;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

/**
 * Sends a hotspot name and password with wifimode 1 to setWifiMode at AppConfig.getBaseUrl(), and sends
 * wifimode 0 to leave that mode.
 */
public class StationSettingFragment extends BaseFragment {

    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.et_input_name)
    EditText et_input_name;
    @BindView(R.id.et_input_pwd)
    EditText et_input_pwd;
    @BindView(R.id.tv_station_mode_connect)
    TextView tv_station_mode_connect;
    @BindView(R.id.cl_prepare_config)
    ConstraintLayout cl_prepare_config;
    @BindView(R.id.cl_connected_config)
    ConstraintLayout cl_connected_config;
    @BindView(R.id.tv_connected_hotspot_name)
    TextView tv_connected_hotspot_name;
    @BindView(R.id.tv_station_mode_disconnect)
    TextView tv_station_mode_disconnect;
    @BindView(R.id.tv_disconnect_hint)
    TextView tv_disconnect_hint;
    @BindView(R.id.tv_err_hint)
    TextView tv_err_hint;

    /**
     * Two binders exist because ButterKnife.bind runs in both onCreateView and initView.
     * onDestroyView releases both.
     */
    public Unbinder contentUnbinder;
    public Unbinder viewUnbinder;
    public String hotspotName;
    /**
     * The connect button's original text, captured in initView and restored by
     * resetConnectButton() after the button was switched to the connecting text.
     */
    private CharSequence connectLabel;
    @Inject
    public StationManager cameraManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_setting_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate, so cameraManager is set before initView reads it.
        StationSettingComponentImpl.builder()
                .setAppComponent(App.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initView(View view) {
        contentUnbinder = ButterKnife.bind(this, view);
        // Must be captured before any click changes the button text, or resetConnectButton() would
        // restore the connecting text.
        connectLabel = tv_station_mode_connect.getText();
        EventBus.getDefault().register(this);
        et_input_name.setText(AppSettings.getStationName());
        et_input_pwd.setText(AppSettings.getStationPwd());
        String connectedWifiIpAdress = AppUtils.getWifiIp(App.getAppContext());
        if (cameraManager.isCenterLinkConnected() && AppConfig.isHandleEnabled&&(connectedWifiIpAdress == null || !connectedWifiIpAdress.contains("192.168.1."))) {
            hotspotName = AppSettings.getStationName();
            //热点已连接了
            showConnectedState(true);
        }
    }

    //html链接转Clickable
    public final void makeUrlSpansClickable(TextView tv_teaching) {
        // A movement method is required for spans in a TextView to react to taps.
        tv_teaching.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tv_teaching.getText();
        // Only text that already carries spans can hold URLSpans. Plain text and text with no
        // URLSpan leave the view unchanged apart from the movement method.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv_teaching.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan url : urls) {
                String s = url.getURL();
                // indexOf(...) == 0 means the URL begins with the conn_station_mode_teaching2
                // string. Only those links get a CameraListener span laid over the same range;
                // other links keep their URLSpan.
                if (s.indexOf(getActivity().getResources().getString(R.string.conn_station_mode_teaching2)) == 0) {
                    style.setSpan(new CameraListener(getActivity(), s), sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//循环换成特定的点击
                    Logger.d(" URLSpan " + s);
                }
            }
            tv_teaching.setText(style);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initView, so no event is delivered to a
        // fragment whose bound views are gone.
        EventBus.getDefault().unregister(this);
        contentUnbinder.unbind();
        viewUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick(R.id.tv_go_open_hotspot)
    public void ontv_go_open_hotspotClicked() {
        // The intent starts with the airplane-mode settings action. When tether settings are not
        // hidden, it is pointed at the system TetherSettingsActivity instead. On devices that use
        // airplane settings, the action is set back to the airplane-mode action. Any failure to
        // start the activity is caught and only printed.
        final Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        if (!DeviceUtils.isTetherSettingsHidden()) {
            final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$TetherSettingsActivity");
            intent.setComponent(cn);
        }
        if (DeviceUtils.usesAirplaneSettings()) {
            intent.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_station_mode_connect)
    public void ontv_station_mode_connectClicked() {
        String hotName = et_input_name.getText().toString();
        // An empty name or password shows a toast and sends nothing. Neither value is trimmed, so
        // a string of spaces passes.
        if (TextUtils.isEmpty(hotName)) {
            ToastUtils.getInstance().showCustomRes(R.string.please_input_hotspot_name);
            return;
        }
        String hotPwd = et_input_pwd.getText().toString();
        if (TextUtils.isEmpty(hotPwd)) {
            ToastUtils.getInstance().showCustomRes(R.string.please_input_hotspot_pwd);
            return;
        }
        // The inputs are saved before the request is sent, so they are refilled on the next
        // initView even if the request fails.
        AppSettings.setStationName(hotName);
        AppSettings.setStationPwd(hotPwd);
        connectHotspot(hotName, hotPwd);
        // Besides locking the button, the connecting text acts as the state that connected(...)
        // checks before it switches panels.
        tv_station_mode_connect.setEnabled(false);
        tv_station_mode_connect.setText(R.string.connecting);
    }

    @OnClick(R.id.tv_station_mode_disconnect)
    public void ontv_station_mode_disconnectClicked() {
        disconnectHotspot();
    }

    public final void disconnectHotspot() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject params = new JSONObject();
        try {
            // wifimode 0 is the only field sent for disconnect, while connect sends 1 along with
            // ssid and passwd. A JSONException is only printed, and the body is still sent.
            params.put("wifimode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, String.valueOf(params));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getRovApi()
                .setWifiStation(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean2<Void>>() {
                    // The Disposable is not kept, so the request is not cancelled when the view is
                    // destroyed. That is why the callbacks check the bound views for null.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean2<Void> voidResponseBean) {
                        if (voidResponseBean == null) {
                            return;
                        }
                        // A status of 0 counts as success. The name and the shared handle flag are
                        // cleared even when the view is already gone.
                        if (voidResponseBean.getStatus() == 0) {
                            hotspotName = "";
                            AppConfig.isHandleEnabled = false;
                            // After unbind the view fields are null, so the UI update is skipped
                            // while the state reset above still applies.
                            if (tv_err_hint == null) {
                                return;
                            }
                            tv_err_hint.setText("");
                            showConnectedState(false);
                        } else {
                            // Any non-zero status leaves the connected panel and the state as they
                            // are.
                            ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            // A network or parsing error only shows its message. The panels stay
                            // unchanged.
                            ToastUtils.getInstance().showCustom(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public final void connectHotspot(String hotspotName, String hotspotPwd) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject params = new JSONObject();
        try {
            params.put("wifimode", 1);
            // Only the name is logged. The password is not.
            Log.d("station调试", "hotspotName:" + hotspotName);

            params.put("ssid", hotspotName);
            params.put("passwd", hotspotPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, String.valueOf(params));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl()).getRovApi()
                .setWifiStation(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean2<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean2<Void> voidResponseBean) {
                        // Success only records the name through the outer field, since the
                        // parameter shadows it. The panel switch waits for the connected event,
                        // and the button stays locked until then.
                        if (voidResponseBean == null) {
                            return;
                        }
                        if (voidResponseBean.getStatus() == 0) {
                            StationSettingFragment.this.hotspotName = hotspotName;
                            if (tv_err_hint != null) {
                                tv_err_hint.setText("");
                            }
                        } else if (tv_err_hint != null) {
                            tv_err_hint.setText(voidResponseBean.getMsg());
                            resetConnectButton();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            ToastUtils.getInstance().showCustom(e.getMessage());
                        }
                        // Errors always show the message, but the button is reset only while the
                        // view is still bound.
                        if (tv_station_mode_connect != null) {
                            resetConnectButton();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs bound views and the connectLabel from initView. Callers check for null or run only
     * while the view is bound.
     */
    private void resetConnectButton() {
        tv_station_mode_connect.setEnabled(true);
        tv_station_mode_connect.setText(connectLabel);
    }

    public final void showConnectedState(boolean isConnected) {
        if (!isConnected) {
            cl_prepare_config.setVisibility(View.VISIBLE);
            cl_connected_config.setVisibility(View.GONE);
            tv_station_mode_disconnect.setVisibility(View.GONE);
            tv_disconnect_hint.setVisibility(View.GONE);
        } else {
            // The error hint is cleared only when switching to the connected panel. The connected
            // panel shows whatever hotspotName holds at that moment, which can be the saved name
            // from initView or the name set after a successful connect.
            tv_err_hint.setText("");
            cl_prepare_config.setVisibility(View.GONE);
            cl_connected_config.setVisibility(View.VISIBLE);
            tv_station_mode_disconnect.setVisibility(View.VISIBLE);
            tv_disconnect_hint.setVisibility(View.VISIBLE);
            tv_connected_hotspot_name.setText(hotspotName);
        }
    }

    /**
     * Delivered on the main thread, so view fields can be touched directly. Labels other than the
     * connected one are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void connected(TaggedValue taggedValue) {
        String tag = taggedValue.getLabel();
        switch (tag) {
            case "com.evmedor.seltalio.date.cameraManager.f1.connected":
                if (tv_station_mode_connect == null) {
                    return;
                }
                // The panel switch happens only if this fragment started the connect and is still
                // waiting. For example, a connected event while the button shows its original
                // label changes nothing. The same event while it shows the connecting text
                // switches panels, sets the shared flag, and unlocks the button.
                if(getString(R.string.connecting).equals(tv_station_mode_connect.getText().toString())){
                    showConnectedState(true);
                    AppConfig.isHandleEnabled = true;
                    resetConnectButton();
                }
                break;
            default:
                break;
        }

    }
}
