package com.evmedor.seltalio.user.regist;

import java.util.Locale;

import app.config3.AppConfig;
import app.response.ResponseBean2;
import app.response.RetrofitClient;
import app.response.SimpleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import player.controls.ControlListener;

/**
 * Verification code and sign-up requests of the registration screens. type 1 is an e-mail
 * account, 2 a phone account. Results reach the screen on the main thread; after release() they
 * are dropped.
 */
public class RegistPresenter {

    public ControlListener view;

    public RegistPresenter(ControlListener view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }

    /**
     * Send-code status goes to onLevelChanged (0 sent, 2 bad e-mail, 3 bad phone); a failed
     * request reports 10. Anything but "sent" also resets the code button.
     */
    public void sendVerCode(String account, String password, int type) {
        RetrofitClient.withBaseUrl(AppConfig.USER_BASE_URL).getUserApi()
                .getVerificationCode(String.valueOf(type), Locale.getDefault().getLanguage(),
                        type == 2 ? account : null, type == 1 ? account : null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ResponseBean2<Void>>() {
                    @Override
                    public void onSuccess(ResponseBean2<Void> result) {
                        if (view == null) return;
                        view.onLoadFinished();
                        if (result.getStatus() != 0) view.onRetry();
                        view.onLevelChanged(result.getStatus());
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view == null) return;
                        view.onLoadFinished();
                        view.onRetry();
                        view.onLevelChanged(10);
                    }
                });
    }

    /**
     * Sign-up status goes to onPosition (0 registered, 1 bad code, 3 bad account, 4 password
     * rule, 5 already registered, 6 not activated); a failed request reports 9 to onSelect.
     */
    public void regist(String account, String password, String verCode, int type) {
        RetrofitClient.withBaseUrl(AppConfig.USER_BASE_URL).getUserApi()
                .signUp(type == 1 ? account : null, type == 2 ? account : null, password, verCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ResponseBean2<Void>>() {
                    @Override
                    public void onSuccess(ResponseBean2<Void> result) {
                        if (view == null) return;
                        view.onLoadFinished();
                        view.onPosition(result.getStatus());
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view == null) return;
                        view.onLoadFinished();
                        view.onSelect(9);
                    }
                });
    }
}
