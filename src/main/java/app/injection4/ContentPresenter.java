/*
 * Sends a login request and reports its outcome to a Callback2 view on the main thread, with the
 * network call subscribed on the io scheduler. The constructor injects the EventBus field before
 * storing the view. detach drops the view, so responses that arrive later are ignored. Each
 * reported outcome first closes the view, and a failure then reports level 100.
 */
package app.injection4;

import app.config3.AppConfig;
import app.listener.Callback2;

import com.evmedor.seltalio.App;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import net.welrolor.ApiResponse;
import app.response.RetrofitClient;
import app.response.SimpleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContentPresenter {

    @Inject
    EventBus dataManager;
    Callback2 view;

    public ContentPresenter(Callback2 view) {
        DaggerPresenterComponent.builder().setModule(App.getAppComponent()).build().inject(this);
        this.view = view;
    }

    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    public void fetchData(String account, String code, int unionIs) {
        // unionIs == 1: the account is an ICCID, otherwise a mobile number
        String iccid = unionIs == 1 ? account : "";
        String mobile = unionIs == 1 ? "" : account;
        RetrofitClient.withBaseUrl(AppConfig.USER_BASE_URL).getUserApi()
                .login(mobile, iccid, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The view may have been detached while the request ran.
                        if (view == null) {
                            return;
                        }
                        view.onClose();
                        // Status 0 is success: the bound flag is set and the whole response is
                        // passed on. Any other status is reported as a level.
                        if (response.getStatus() == 0) {
                            AppConfig.isBound = true;
                            view.onEvent(response);
                        } else {
                            view.onLevel(response.getStatus());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onClose();
                            view.onLevel(100);
                        }
                    }
                });
    }
}
