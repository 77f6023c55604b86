/*
 * Forwards one fetched firmware bean, tagged with its fetcher's type string, to
 * UpgradeChecker.onFirmwareVersionLoaded when run; FirmwareVersionFetcher posts it to the main
 * looper after the cache update.
 */
package app.inject2;

import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;

public class PostFirmwareUpdate implements Runnable {

    public final FirmwareVersionFetcher fetcher;

    public final NewFirmwareOnlineVersionBean bean;

    public PostFirmwareUpdate(FirmwareVersionFetcher outer, NewFirmwareOnlineVersionBean firmwareDataBase) {
        this.fetcher = outer;
        this.bean = firmwareDataBase;
    }

    @Override
    public void run() {
        fetcher.upgradeChecker.onFirmwareVersionLoaded(fetcher.type, bean);
    }
}
