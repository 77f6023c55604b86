/*
 * Unwraps ResponseBean2 replies for subscribers: status 0 passes data to onSuccess, while any
 * other status or a stream error goes to onFailure with an Exception and a message string.
 */
package app.response;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<ResponseBean2<T>> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String error);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseBean2<T> responseBean) {
        // Example: status 4002 gives an Exception carrying the localized file_not_exist text,
        // while the second argument stays the device's msg; data can be null even on status 0, as
        // with Void replies.
        if (responseBean.getStatus() == 0) {
            onSuccess(responseBean.getData());
        } else if (responseBean.getStatus() == 1001) {
            onFailure(new Exception(App.getAppContext().getString(R.string.operation_failed)), responseBean.getMsg());
        } else if (responseBean.getStatus() == 4001) {
            onFailure(new Exception(App.getAppContext().getString(R.string.wrong_arg)), responseBean.getMsg());
        } else if (responseBean.getStatus() == 4002) {
            onFailure(new Exception(App.getAppContext().getString(R.string.file_not_exist)), responseBean.getMsg());
        } else if (responseBean.getStatus() == 5001) {
            onFailure(new Exception(App.getAppContext().getString(R.string.sd_card_not_mounted)), responseBean.getMsg());
        } else {
            onFailure(new Exception(responseBean.getMsg()), responseBean.getMsg());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Transport and parse errors take their text from ErrorMessages, e.g. a
        // SocketTimeoutException yields network_timeout.
        onFailure(e, ErrorMessages.getErrorMessage(e));
    }

    @Override
    public void onComplete() {

    }
}
