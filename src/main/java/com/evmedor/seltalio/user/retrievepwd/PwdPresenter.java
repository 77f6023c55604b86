package com.evmedor.seltalio.user.retrievepwd;

import java.util.Locale;

import app.config3.AppConfig;
import app.listener2.PlayerCallback;
import app.response.ResponseBean2;
import app.response.RetrofitClient;
import app.response.SimpleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests of the password recovery screens. type 2 is an e-mail account, 1 a phone account.
 * Results reach the screen's PlayerCallback on the main thread; after release() they are dropped.
 */
public class PwdPresenter {

    public PlayerCallback view;

    public PwdPresenter(PlayerCallback view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }

    /**
     * Send-code status goes to onSpeedChanged (0 sent, 2 bad e-mail, 3 bad phone; 10 when the
     * request fails); once sent, onStart5 starts the count-down.
     */
    public void sendVerCode(String account, int type) {
        RetrofitClient.withBaseUrl(AppConfig.USER_BASE_URL).getUserApi()
                .getVerificationCode(String.valueOf(type), Locale.getDefault().getLanguage(),
                        type == 1 ? account : null, type == 2 ? account : null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ResponseBean2<Void>>() {
                    @Override
                    public void onSuccess(ResponseBean2<Void> result) {
                        if (view == null) return;
                        view.onCancel();
                        view.onSpeedChanged(result.getStatus());
                        if (result.getStatus() == 0) view.onStart5();
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view == null) return;
                        view.onCancel();
                        view.onSpeedChanged(10);
                    }
                });
    }

    /**
     * A right code calls onComplete; a wrong one onError with its status, a failed request
     * onError(9).
     */
    public void checkVerCode(String account, String verCode, int type) {
        RetrofitClient.withBaseUrl(AppConfig.USER_BASE_URL).getUserApi()
                .checkVerificationCode(type == 2 ? account : null, type == 1 ? account : null, verCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ResponseBean2<Void>>() {
                    @Override
                    public void onSuccess(ResponseBean2<Void> result) {
                        if (view == null) return;
                        view.onCancel();
                        if (result.getStatus() == 0) {
                            view.onComplete();
                        } else {
                            view.onError(result.getStatus());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view == null) return;
                        view.onCancel();
                        view.onError(9);
                    }
                });
    }

    /**
     * Reset status goes to onProgress (0 reset, 3 password rule, other failures); two different
     * passwords report 4 without a request, a failed request reports -1.
     */
    public void resetPassword(String account, String verCode, String pwd, String pwdRetry, int type) {
        if (!pwd.equals(pwdRetry)) {
            view.onCancel();
            view.onProgress(4);
            return;
        }
        RetrofitClient.withBaseUrl(AppConfig.USER_BASE_URL).getUserApi()
                .resetPassword(verCode, type == 1 ? account : null, type == 2 ? account : null, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ResponseBean2<Void>>() {
                    @Override
                    public void onSuccess(ResponseBean2<Void> result) {
                        if (view == null) return;
                        view.onCancel();
                        view.onProgress(result.getStatus());
                    }

                    @Override
                    public void onFailure(String error) {
                        if (view == null) return;
                        view.onCancel();
                        view.onProgress(-1);
                    }
                });
    }
}
