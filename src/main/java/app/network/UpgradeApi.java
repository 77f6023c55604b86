/*
 * Retrofit endpoints for a device's firmware upgrade service: multipart firmware upload, version
 * query, reboot, and device and upgrade status. Each method returns a Call, so the caller chooses
 * between a blocking execute and an async enqueue.
 */
package app.network;

import com.evmedor.seltalio.camera.data.bean.RovStatusBean;
import com.evmedor.seltalio.upgrade.bean.FirmwareVersion;
import com.evmedor.seltalio.upgrade.bean.RebootBean;
import com.evmedor.seltalio.upgrade.bean.UpgradeStatus;
import com.evmedor.updata.updata.bean.RebootParameter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UpgradeApi {
    /**
     * The upload sends a named "description" part alongside the file part.
     */
    @POST("v1/upgrade")
    @Multipart
    Call<ResponseBody> uploadFirmware(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file);

    @GET("v1/versions")
    Call<FirmwareVersion> getFirmwareVersions();

    /**
     * Both reboot methods hit "v1/reboot". This one sends a RebootParameter body through the
     * configured converter, while reboot() sends none.
     */
    @POST("v1/reboot")
    Call<RebootBean> rebootWithParameter(@Body RebootParameter parameter);

    @POST("v1/reboot")
    Call<ResponseBody> reboot();

    @GET("v1/status")
    Call<RovStatusBean> getRovStatus();

    @GET("v1/upgrade/status")
    Call<UpgradeStatus> getStatus();
}
