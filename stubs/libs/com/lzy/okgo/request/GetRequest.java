package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for OkGo's GetRequest (not served): a GET of one URL, run on OkGo's client.
 */
public class GetRequest<T> implements Serializable {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }
}
