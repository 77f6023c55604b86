package app.network;

import com.evmedor.seltalio.upgrade.bean.FirmwareOnlineVersionBean;
import com.evmedor.seltalio.upgrade.bean.OnlineAPPVersion;

import io.reactivex.Observable;

import retrofit2.http.GET;

import app.response.ResponseBean2;

/**
 * 测试环境
 */

public interface OnlineVersionTestApi {
    /**
     * 获取最新的APP版本信息
     */
    @GET("v2/app/get-dory-version-test")
    Observable<ResponseBean2<OnlineAPPVersion>> getDoryVersionTest();

    /**
     * 获取最新的固件版本信息
     */
    @GET("app/get-firmware-version-test")
    Observable<ResponseBean2<FirmwareOnlineVersionBean>> getFirmwareVersionTest();
}
