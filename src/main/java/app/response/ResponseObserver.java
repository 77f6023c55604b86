/*
 * Turns a stream of ResponseBean2 envelopes into two subclass callbacks: handleResult for payloads
 * that count as successful and handleError for failures. onNext sorts each envelope by its status
 * code. onError reports errors from the stream itself, with text from ErrorMessages. Subscription
 * and completion events do nothing.
 */
package app.response;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.support.annotation.NonNull;

public abstract class ResponseObserver<T> implements Observer<ResponseBean2<T>> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseBean2<T> response) {
        // Status 0 is success, and its data is handed on unchanged.
        if (response.getStatus() == 0) {
            T result = response.getData();
            handleResult(result);
        } else if (response.getStatus() == 1001) {
            // Known failure codes get a localized exception text, while the server's own msg is
            // still passed as the message.
            handleError(new Exception(App.getAppContext().getString(R.string.operation_failed)), response.getMsg());
        } else if (response.getStatus() == 4001) {
            handleError(new Exception(App.getAppContext().getString(R.string.wrong_arg)), response.getMsg());
        } else if (response.getStatus() == 4002) {
            handleError(new Exception(App.getAppContext().getString(R.string.file_not_exist)), response.getMsg());
        } else if (response.getStatus() == 5001) {
            handleError(new Exception(App.getAppContext().getString(R.string.sd_card_not_mounted)), response.getMsg());
        } else if (response.getStatus() == 7001) {
            // Codes 7001, 7002, 7003 and 7006 are treated like success and deliver their data,
            // even though they are not 0.
            handleResult(response.getData());
        } else if (response.getStatus() == 7002) {
            handleResult(response.getData());
        } else if (response.getStatus() == 7003) {
            handleResult(response.getData());
        } else if (response.getStatus() == 7006) {
            handleResult(response.getData());
        } else {
            // For any unlisted code, the exception text and the message both come from the
            // server's msg.
            handleError(new Exception(response.getMsg()), response.getMsg());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // A transport or parsing failure never reaches onNext, so it is reported here with a
        // message derived from the throwable.
        handleError(e, ErrorMessages.getErrorMessage(e));
    }

    @Override
    public void onComplete() {

    }

    public abstract void handleResult(T result);
    public abstract void handleError(Throwable throwable, String message);
}
