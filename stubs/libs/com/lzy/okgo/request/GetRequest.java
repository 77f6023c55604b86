package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for OkGo's GetRequest (not served): a GET of one URL, run on OkGo's client, at once
 * or with a callback.
 */
public class GetRequest<T> extends com.lzy.okgo.request.base.Request<T, GetRequest<T>> implements Serializable {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder builder() {
        return new Request.Builder().get();
    }

    public String getUrl() {
        return url;
    }

    public Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }
}
