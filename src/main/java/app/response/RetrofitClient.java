/*
 * Builds Retrofit services for the camera, ROV, user and version APIs against one shared base URL.
 * Callers set the URL with withBaseUrl, which returns the single instance, then ask it for a
 * service; each getter builds a fresh OkHttpClient and Retrofit on every call. The three builders
 * differ only in timeouts and in which NetworkMonitor network supplies the socket factory, so
 * requests can be bound to a specific Android network. Every client parses JSON with Gson and
 * adapts calls to RxJava 2.
 */
package app.response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import android.support.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.OnlineVersionApi;
import app.network.OnlineVersionTestApi;
import app.network2.NetworkMonitor;
import com.evmedor.seltalio.user.UserApi;
import device.CameraDevice2;

public class RetrofitClient {
    /**
     * Static and shared by every getter; each getter reads it at the moment of the call, so the
     * value from the latest withBaseUrl applies to all callers.
     */
    public static String baseUrl = "http://192.168.1.88/";

    public Map<String, Retrofit> retrofitCache = new HashMap<>();

    /**
     * Setting the URL and calling a getter are two separate steps, so a withBaseUrl call from
     * another thread in between changes the URL the getter uses.
     */
    public static RetrofitClient withBaseUrl(String baseUrl_) {
        baseUrl = baseUrl_;
        return InstanceHolder.getInstance();
    }

    /**
     * Builds a new client and Retrofit per call, with 6-second read and connect timeouts.
     */
    public CameraApi getApiService() {
        return createRetrofit(baseUrl).create(CameraApi.class);
    }

    /**
     * Same as getApiService but with 5-second read and connect timeouts, so an unreachable device
     * fails sooner.
     */
    public CameraApi getApiServiceFast() {
        return buildRetrofitWithTimeout5(baseUrl).create(CameraApi.class);
    }

    public RovApi getRovApiFast() {
        return buildRetrofitWithTimeout5(baseUrl).create(RovApi.class);
    }

    public OnlineVersionTestApi getSettingsApi() {
        return createRetrofit(baseUrl).create(OnlineVersionTestApi.class);
    }

    public RovApi getRovApi() {
        return createRetrofit(baseUrl).create(RovApi.class);
    }

    public final Retrofit createRetrofit(String baseUrl) {
        return buildRetrofit(baseUrl);
    }

    public final Retrofit buildRetrofit(String baseUrl) {
        // Current public-network device from NetworkMonitor; when it holds an Android Network,
        // sockets are opened on that network instead of the default route.
        CameraDevice2 cameraDevice = NetworkMonitor.INSTANCE.getPublicNetworkData().getValue();
        Retrofit retrofit;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // With no device or no Network, OkHttp's default socket factory stays in place.
        if (cameraDevice != null && cameraDevice.getNetwork() != null) {
            builder.socketFactory(cameraDevice.getNetwork().getSocketFactory());
        }
        //configuring Client
        OkHttpClient client = builder
                .readTimeout(6L, TimeUnit.SECONDS)
                .connectTimeout(6L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        // Each request asks the server to close the connection after replying, so
                        // connections are not kept for reuse.
                        Request request = chain.request().newBuilder().addHeader("Connection", " close").build();
                        return chain.proceed(request);
                    }
                })
                .retryOnConnectionFailure(true)
                .build();
        // Interface paths resolve against this baseUrl; Retrofit.Builder throws
        // IllegalArgumentException if its path does not end in '/'.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //for RxJava
                .client(client)
                .build();
        return retrofit;
    }

    /**
     * Uses the 30-second builder, the one that binds to the machine network rather than the public
     * one.
     */
    public UserApi getUserApi() {
        return buildRetrofitWithTimeout30(baseUrl).create(UserApi.class);
    }


    public Retrofit buildRetrofitWithTimeout5(String baseUrl) {
        CameraDevice2 cameraDevice = NetworkMonitor.INSTANCE.getPublicNetworkData().getValue();
        Retrofit retrofit;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        if (cameraDevice != null && cameraDevice.getNetwork() != null) {
            builder.socketFactory(cameraDevice.getNetwork().getSocketFactory());
        }
        //configuring Client
        OkHttpClient client = builder
                .readTimeout(5L, TimeUnit.SECONDS)
                .connectTimeout(5L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        Request request = chain.request().newBuilder().addHeader("Connection", " close").build();
                        return chain.proceed(request);
                    }
                })
                .retryOnConnectionFailure(true)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //for RxJava
                .client(client)
                .build();
        return retrofit;
    }

    public Retrofit buildRetrofitWithTimeout30(String baseUrl) {
        // Unlike the other two builders, reads the machine network, so user API calls go over that
        // network when one is set.
        CameraDevice2 cameraDevice = NetworkMonitor.INSTANCE.getMachineNetworkData().getValue();
        Retrofit retrofit;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        if (cameraDevice != null && cameraDevice.getNetwork() != null) {
            builder.socketFactory(cameraDevice.getNetwork().getSocketFactory());
        }
        //configuring Client
        OkHttpClient client = builder
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        Request request = chain.request().newBuilder().addHeader("Connection", " close").build();
                        return chain.proceed(request);
                    }
                })
                .retryOnConnectionFailure(true)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //for RxJava
                .client(client)
                .build();
        return retrofit;
    }

    public OnlineVersionApi getAccountApi() {
        return createRetrofit(baseUrl).create(OnlineVersionApi.class);
    }

    /**
     * The instance is created once, when the JVM initializes this holder class on first access.
     */
    public static class InstanceHolder {
        public static final RetrofitClient sInstance = new RetrofitClient();

        public static RetrofitClient getInstance() {
            return sInstance;
        }
    }

}
