package network;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.annotation.RestrictTo;

/**
 * 用于根据设置确定网络状态。
 */
public final class NetworkStatus {

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface LibraryGroupRestriction {
    }

    /**
     * These values match the platform's background-restriction status codes, because on API 24 and
     * up the platform value is returned unchanged.
     */
    public static final int STATUS_DISABLED = 1;
    public static final int STATUS_WHITELISTED = 2;
    //API 24 之前的系统始终返回此状态。
    public static final int STATUS_ENABLED = 3;

    /**
     * 从连接性更改广播获取当前网络信息。
     *
     * @param connectivityManager ConnectivityManager 实例。
     * @param intent              当前广播内容。
     * @return 广播中网络类型对应的 {@link NetworkInfo}，广播中没有网络信息时返回 null。
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    @Nullable
    public static NetworkInfo getNetworkInfoFromIntent(@NonNull ConnectivityManager connectivityManager,
                                                       @NonNull Intent intent) {
        // The broadcast's NetworkInfo is used only for its type. Current info for that type is
        // then fetched from the manager.
        NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

        if (networkInfo != null)
            return connectivityManager.getNetworkInfo(networkInfo.getType());
        return null;
    }

    /**
     * 获取当前背景数据使用限制配置。
     * 在 Android SDK 24 之前的所有版本上返回 {@link #STATUS_ENABLED}。
     * @param connectivityManager 连接管理器实例。
     * @return 网络状态，可以
     *         {@link NetworkStatus#STATUS_DISABLED},
     *         {@link NetworkStatus#STATUS_WHITELISTED} or
     *         {@link NetworkStatus#STATUS_ENABLED}.
     */
    public static int getRestrictBackgroundStatus(@NonNull ConnectivityManager connectivityManager) {
        // The platform call exists only from API 24 (N). Older versions always report ENABLED,
        // meaning no restriction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return connectivityManager.getRestrictBackgroundStatus();
        return STATUS_ENABLED;
    }

    /**
     * 判断当前活动网络是否为计量网络。
     * @param connectivityManager ConnectivityManager 实例。
     * @return {@code true} 如果当前活动网络是计量网络，否则为 {@code false}。
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isMeteredNetwork(@NonNull ConnectivityManager connectivityManager) {
        // Reports on the active network only. This method needs the network state permission.
        return connectivityManager.isActiveNetworkMetered();
    }
}
