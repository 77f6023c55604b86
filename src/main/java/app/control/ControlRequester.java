/*
 * Requests controlled-device permission from the server and keeps asking until it is granted, then
 * releases it on demand. obtainControl posts a control=obtain body. On a failure or a negative
 * answer it schedules message 1 on the handler one second later, and handleMessage calls
 * obtainControl again. The loop ends only when a response has isControlrole true. That success
 * sets AppConfig.isDisplayBlocked and posts a RecordBean on the EventBus. releaseControl sends a
 * single control=release request and reports the outcome through ControlReleaseCallback.
 */
package app.control;

import android.os.Handler;
import android.os.Message;

import app.config3.AppConfig;
import app.model.RecordBean;
import app.request.RequestBodies;
import app.response.ResultObserver;
import app.response.RetrofitClient;

import com.evmedor.seltalio.camera.data.bean.ControlBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

/**
 * 获取被控权限,每秒获取一次，直到被控权限返回
 */
public class ControlRequester {
    /**
     * Built with the no-argument constructor, so delayed messages run on the looper of the thread
     * that created this object, not on the io thread that receives the response.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                obtainControl();
            }
        }
    };

    @Inject
    public ControlRequester() {

    }

    /**
     * Each call starts its own retry chain, so calling it again while a retry is pending leaves
     * two chains polling at once.
     */
    public void obtainControl(){
        Map<String,String> map = new HashMap<>();
        map.put("control", "obtain");
        RequestBody requestBody = RequestBodies.fromMap(map);
        // Both subscribe and observe run on io, so onSuccess and onFailure run off the main
        // thread; only the handler brings the retry back to its own looper.
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getApiService()
                .sendControl(requestBody)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<ControlBean>() {
                    @Override
                    public void onSuccess(ControlBean controlBean) {
                        if (controlBean != null && controlBean.isControlrole()){
                            //获取被控权限成功
                            AppConfig.isDisplayBlocked = true;
                            EventBus.getDefault().post(new RecordBean(22));

                        }else {
                            // A null body or isControlrole false counts as not yet granted, and
                            // the request is retried in 1000 ms.
                            handler.sendEmptyMessageDelayed(1,1000);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        handler.sendEmptyMessageDelayed(1,1000);
                    }
                });
    }


    /**
     * Results are observed on the main thread, so the callback may touch views; unlike
     * obtainControl, there is no retry here.
     */
    public void releaseControl(ControlReleaseCallback callback){
        Map<String,String> requestMap = new HashMap<>();
        requestMap.put("control","release");
        RequestBody body = RequestBodies.fromMap(requestMap);
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getApiService()
                .sendControl(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<ControlBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed request reports timeout true; a null callback is allowed and
                        // simply skipped.
                        if (callback != null){
                            callback.onReleased(true);
                        }
                    }

                    @Override
                    public void onSuccess(ControlBean o) {
                        if(callback != null){
                            callback.onReleased(false);
                        }
                    }
                });
    }

    /**
     * timeout is true when the release request failed and false when the server answered.
     */
    public interface ControlReleaseCallback {
        void onReleased(boolean timeout);
    }

}
