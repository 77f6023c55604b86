package app.network;

import com.evmedor.seltalio.upgrade.bean.FirmwareOnlineVersionBean;
import com.evmedor.seltalio.upgrade.bean.OnlineAPPVersion;

import io.reactivex.Observable;

import retrofit2.http.GET;

import app.response.ResponseBean2;

/**
 * 生产环境
 */

public interface OnlineVersionApi {

    /**
     * 获取最新的APP版本信息
     */
    @GET("v2/app/get-dory-version")
    Observable<ResponseBean2<OnlineAPPVersion>> getDoryVersion();

    /**
     * 获取最新的固件版本信息
     */
    @GET("app/get-firmware-version")
    Observable<ResponseBean2<FirmwareOnlineVersionBean>> getFirmwareVersion();
}
