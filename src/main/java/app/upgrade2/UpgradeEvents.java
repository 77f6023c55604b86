/*
 * Declares string keys for upgrade events, each formed by appending a distinct suffix to BASE so
 * every key is unique while all share one prefix.
 */
package app.upgrade2;

/**
 * 升级事件信息
 */

public interface UpgradeEvents {

    /**
     * Interface fields are implicitly public static final, so these act as shared constants for
     * any code that references the interface.
     */
    String BASE = "com.evmedor.seltalio.upgrade.util.UpgradeEvent";

    String APP_UPGRADE = BASE + ".app.upgrade";
    String AP_UPGRADE = BASE + ".ap.upgrade";
    String ROV_UPGRADE = BASE + ".rov.upgrade";
    String F1_HANDLE_UPGRADE = BASE + ".f1.handle.upgrade";
    String UPGRADE_SUCCESS = BASE + ".upgrade.success";
    String MANDATORY_AP_UPGRADE = BASE + ".upgrade.mandatory.ap";
    String MANDATORY_ROV_UPGRADE = BASE + ".upgrade.mandatory.rov";
    String MANDATORY_F1_RC_UPGRADE = BASE + ".upgrade.mandatory.f1.rc";
    String MANDATORY_UPGRADE_DISMISS = BASE + ".upgrade.mandatory.dismiss";
    String START_UPGRADE = BASE + ".start.upgrade";

    String AP_SYSTEM_UPGRADE = BASE + ".ap.system.upgrade";
    String AP_BASE_STATION_UPGRADE = BASE + ".ap_base_station.upgrade";
    String REMOTE_CONTROLLER_UPGRADE = BASE + ".remote.controller.upgrade";

    String HANDLE_DOWNLOAD_SUCCESS = BASE + ".handle.download.success";
    String GET_CURRENT_VERSION_SUCCESS = BASE + ".get.current.version.success";
    String HAVE_CELLULAR_NETWORK = BASE + ".have.cellular.network";


}
