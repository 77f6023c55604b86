/*
 * Named TypeToken subclass that lets Gson see ResponseBean2<NewFirmwareOnlineVersionBean> as a
 * full generic type during parsing.
 */
package app.inject2;

import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import app.response.ResponseBean2;
import com.google.gson.reflect.TypeToken;

public class FirmwareVersionType extends TypeToken<ResponseBean2<NewFirmwareOnlineVersionBean>> {
    public final FirmwareVersionFetcher fetcher;

    public FirmwareVersionType(FirmwareVersionFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
