/*
 * Final wired-connection step: a tap on the to-handle button sends {"wifimode":0} to a device
 * whose base URL is chosen by two AppConfig flags. setApMode builds the JSON body, sends it on the
 * io scheduler and handles the result on the main thread. On success it clears both flags, posts a
 * sticky TaggedValue carrying a fixed tag string, and finishes the activity. On failure it only
 * shows the error text when there is some. The close icon finishes without sending anything.
 */
package com.evmedor.seltalio.home.f1_handle;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ToastUtils;

import app.base.BaseActivity;
import app.config3.AppConfig;
import app.logging.AppLogger;
import app.model.TaggedValue;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.evmedor.seltalio.utils.StatusBarUtils;

/**
 * 等待有线连接
 */
public class WiredConnectingActivity extends BaseActivity {

    @BindView(R.id.iv_titlebar_rightview)
    ImageView ivTitlebarRightview;
    @BindView(R.id.tv_dev_type)
    TextView tvDevType;
    @BindView(R.id.rl_titbar)
    RelativeLayout rlTitbar;
    @BindView(R.id.app_rl_title_bar)
    RelativeLayout appRlTitleBar;
    @BindView(R.id.app_handle_wired_conn_tohandle_iv)
    ImageView appHandleWiredConnTohandleIv;
    @BindView(R.id.app_handle_conn_wire_tohandle_btn)
    TextView appHandleConnWireTohandleBtn;
    @BindView(R.id.app_wired_third_step_cl)
    ConstraintLayout appWiredThirdStepCl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wired_connecting);
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light), 0);
    }

    @OnClick(R.id.app_handle_conn_wire_tohandle_btn)
    public void onViewClicked() {
        // isRovSelected takes priority when both flags are true; when neither is set, the tap
        // sends nothing and the screen stays open.
        if(AppConfig.isRovSelected){
            setApMode(AppConfig.rovApMode);
        }else if(AppConfig.isHandleEnabled){
            setApMode(AppConfig.handleApMode);
        }

    }

    @OnClick(R.id.iv_titlebar_rightview)
    public void onViewCloseClicked() {
        finish();
    }


    //向指定地址的设备发送wifimode=0
    public final void setApMode(String apmode) {
        // apmode serves only as the Retrofit base URL; the request body carries wifimode 0
        // whichever device is addressed.
        Log.d("station调试", "setApMode");
        AppLogger.write("station_test","setApMode===="+apmode);
        MediaType mediaType = MediaType
                .parse("application/json; charset=utf-8");
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put(String, int) throws only for a null name, so with this literal key
            // the catch does not run in practice.
            object.put("wifimode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // String.valueOf calls JSONObject.toString, giving the compact text {"wifimode":0}.
        RequestBody body = RequestBody.create(mediaType, String.valueOf(object));
        Logger.d("station_test "+apmode);
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) lets
        // the callbacks show toasts and call finish safely.
        RetrofitClient.withBaseUrl(apmode)
                .getRovApi()
                .setWifiStation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {

                    @Override
                    public void onFailure(Throwable e, String msgError) {
                        // An empty message means the failure passes silently, the flags stay set,
                        // and the user can tap again to retry.
                        if (!TextUtils.isEmpty(msgError)) {
                            ToastUtils.getInstance().showCustom(msgError);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // Resetting both flags means another tap would send nothing until other
                        // code sets a flag again.
                        AppConfig.isRovSelected=false;
                        AppConfig.isHandleEnabled=false;
                        // Posted as sticky, so a subscriber that registers after this call still
                        // receives the last event of this type.
                        EventBus.getDefault().postSticky(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.station.mode.update"));
                        finish();

                    }

                });
    }

}
