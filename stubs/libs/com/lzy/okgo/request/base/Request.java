package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/**
 * Stand-in for OkGo's request base (com.lzy.okgo, not served by a registry here): an HTTP request
 * on OkGo's client, tagged so that OkGo.cancelTag can cancel it.
 */
public abstract class Request<T, R extends Request> implements java.io.Serializable {
    protected final String url;
    protected transient Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder builder();

    /** Sends the request; the callback hears of it on the main thread. */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(builder().url(url).tag(tag).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new Response<T>(null, e));
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body;
                try {
                    // Every response goes to convertResponse here, whatever its status code. OkGo
                    // itself sends 404 and 5xx answers to onError without converting them.
                    body = callback.convertResponse(response);
                } catch (final Throwable t) {
                    onFailure(call, t instanceof IOException ? (IOException) t : new IOException(t));
                    return;
                } finally {
                    response.close();
                }
                final T result = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(new Response<T>(result, null));
                    }
                });
            }
        });
    }
}
