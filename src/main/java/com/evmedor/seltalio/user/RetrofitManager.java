/*
 * Hands out UserApi implementations built on Retrofit objects cached by base URL. getUserApi reads
 * the static baseUrl, getRetrofit returns the cached Retrofit or builds one through
 * createRetrofit, and Retrofit then generates the interface from it. The single instance in
 * SingletonHolder owns the cache, so all callers share it.
 */
package com.evmedor.seltalio.user;

import android.net.Network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.config3.AppConfig;

public class RetrofitManager {
    /**
     * Read on each getUserApi call. Assigning a new URL builds and caches another Retrofit, and
     * older entries stay in the map.
     */
    public static String baseUrl = AppConfig.BASE_URL;
    public Map<String, Retrofit> retrofitCache = new HashMap<>();


    public static class SingletonHolder {
        public static final RetrofitManager INSTANCE = new RetrofitManager();

        public static RetrofitManager getInstance() {
            return INSTANCE;
        }
    }


    public static RetrofitManager getInstance(Network network) {
        return SingletonHolder.getInstance();
    }

    public RetrofitManager() {
    }

    /**
     * Timeouts are 15 s to connect and 8 s per read, failed connections are retried, names resolve
     * through the system DNS, and the logging interceptor at level NONE logs nothing. Bodies are
     * parsed with Gson, and calls return RxJava 2 types.
     */
    public final Retrofit createRetrofit(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .readTimeout(8, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new Dns() {
                    @Override
                    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                        return Dns.SYSTEM.lookup(hostname);
                    }
                })
                .socketFactory(SocketFactory.getDefault())
                .addInterceptor(logging)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public final Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit;
        // Each distinct URL is built once and then reused.
        if (retrofitCache.containsKey(baseUrl)) {
            retrofit = retrofitCache.get(baseUrl);
        } else {
            retrofit = createRetrofit(baseUrl);
            retrofitCache.put(baseUrl, retrofit);
        }
        return retrofit;
    }
 
    public UserApi getUserApi() {
        return getRetrofit(baseUrl).create(UserApi.class);
    }



}
