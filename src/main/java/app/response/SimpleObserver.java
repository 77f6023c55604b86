package app.response;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that passes each value to onSuccess and the message of an error to onFailure.
 */
public abstract class SimpleObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(String error);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Every emission goes to onSuccess. Completion triggers no callback.
        onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // getMessage may be null, so onFailure can receive null.
        onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
