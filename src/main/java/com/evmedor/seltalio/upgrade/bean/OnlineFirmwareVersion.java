/*
 * Holds a response envelope, made up of an int code, a message, a success flag and a data object,
 * whose data carries one record for each of five fixed entries. Each record class keeps the same
 * thirteen String fields with plain getters and setters and no validation, parsing or defaults, so
 * values such as size or versionCode stay text until a caller converts them. The record classes
 * share no supertype, so code that treats the five alike must name each type in turn. Getters hand
 * back the stored references rather than copies, so a record changed through one holder is changed
 * for all.
 */
package com.evmedor.seltalio.upgrade.bean;

public class OnlineFirmwareVersion {

  /**
   * Defaults to 0 when never set, as success defaults to false; of the four fields only data and
   * message start as null.
   */
  private int code;
  /**
   * Null until set, so a caller chaining getData().getApSystem() must check it first or get a
   * NullPointerException.
   */
  private DataBean data;
  private String message;
  /**
   * A primitive boolean, so an unset value reads as false and cannot be told apart from an
   * explicit false.
   */
  private boolean success;

  /**
   * Returns the int as stored; nothing here ties it to success, so the two may disagree.
   */
  public int getCode() {
    return code;
  }

  /**
   * Returns the stored DataBean itself, not a copy, so setters called on it change what every
   * holder of this response sees.
   */
  public DataBean getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Named getSuccess rather than isSuccess, so code that looks only for the is-prefixed form finds
   * no accessor for this flag.
   */
  public boolean getSuccess() {
    return success;
  }

  public void setCode(int code) {
    this.code = code;
  }

  /**
   * Replaces the whole DataBean reference; records missing from the new object are dropped rather
   * than merged with the old ones.
   */
  public void setData(DataBean data) {
    this.data = data;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  /**
   * Groups five records under fixed fields, any of which may be null; adding another entry means a
   * new field, accessor pair and nested class, since there is no map or list here.
   */
  public static class DataBean {

    /**
     * Each field name uses underscores while its accessors use camel case, so a mapper that binds
     * by field name matches ap_system and one that binds by property name matches apSystem.
     */
    private ApSystemBean ap_system;

    private BaseStationApBean base_station_ap;

    private GladiusMiniBean gladius_mini;

    private GladiusProBean gladius_pro;

    private RemoteControllerBean remote_controller;

    /**
     * Returns null when the record was never set; nothing here substitutes an empty record.
     */
    public ApSystemBean getApSystem() {
      return ap_system;
    }

    public BaseStationApBean getBaseStationAp() {
      return base_station_ap;
    }

    public GladiusMiniBean getGladiusMini() {
      return gladius_mini;
    }

    public GladiusProBean getGladiusPro() {
      return gladius_pro;
    }

    public RemoteControllerBean getRemoteController() {
      return remote_controller;
    }

    /**
     * Stores the reference as given, including null, which clears the record.
     */
    public void setApSystem(ApSystemBean ap_system) {
      this.ap_system = ap_system;
    }

    public void setBaseStationAp(BaseStationApBean base_station_ap) {
      this.base_station_ap = base_station_ap;
    }

    public void setGladiusMini(GladiusMiniBean gladius_mini) {
      this.gladius_mini = gladius_mini;
    }

    public void setGladiusPro(GladiusProBean gladius_pro) {
      this.gladius_pro = gladius_pro;
    }

    public void setRemoteController(RemoteControllerBean remote_controller) {
      this.remote_controller = remote_controller;
    }

    /**
     * Keeps thirteen String fields with no parsing or checks; the same field set is repeated in
     * each of the other four record classes, so a change to one layout must be copied to all five
     * to keep them alike.
     */
    public static class ApSystemBean {

      private String createdAt;
      private String desc;
      private String descCN;
      private String limitVersion;
      private String limitVersionAndroid;
      private String limitVersioniOS;
      /**
       * A String rather than a boolean, so a test on it must compare text, and it is null when
       * absent.
       */
      private String mustUpdate;
      private String mustUpdateVersion;
      /**
       * Held as text; a caller needing a number must parse it and handle null or non-numeric
       * values, since nothing here does.
       */
      private String size;
      private String updatedAt;
      private String url;
      private String version;
      /**
       * Kept apart from version and also a String; compareTo on two such values is lexicographic,
       * so "10" sorts before "9" unless both are parsed first.
       */
      private String versionCode;

      public String getCreatedAt() {
        return createdAt;
      }

      public String getDesc() {
        return desc;
      }

      public String getDescCN() {
        return descCN;
      }

      public String getLimitVersion() {
        return limitVersion;
      }

      public String getLimitVersionAndroid() {
        return limitVersionAndroid;
      }

      public String getLimitVersioniOS() {
        return limitVersioniOS;
      }

      public String getMustUpdate() {
        return mustUpdate;
      }

      public String getMustUpdateVersion() {
        return mustUpdateVersion;
      }

      public String getSize() {
        return size;
      }

      public String getUpdatedAt() {
        return updatedAt;
      }

      public String getUrl() {
        return url;
      }

      public String getVersion() {
        return version;
      }

      public String getVersionCode() {
        return versionCode;
      }

      public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
      }

      public void setDesc(String desc) {
        this.desc = desc;
      }

      public void setDescCN(String descCN) {
        this.descCN = descCN;
      }

      public void setLimitVersion(String limitVersion) {
        this.limitVersion = limitVersion;
      }

      public void setLimitVersionAndroid(String limitVersionAndroid) {
        this.limitVersionAndroid = limitVersionAndroid;
      }

      public void setLimitVersioniOS(String limitVersioniOS) {
        this.limitVersioniOS = limitVersioniOS;
      }

      public void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
      }

      public void setMustUpdateVersion(String mustUpdateVersion) {
        this.mustUpdateVersion = mustUpdateVersion;
      }

      public void setSize(String size) {
        this.size = size;
      }

      public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
      }

      public void setUrl(String url) {
        this.url = url;
      }

      public void setVersion(String version) {
        this.version = version;
      }

      public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
      }
    }

    /**
     * Same thirteen-field layout as ApSystemBean but a distinct type with no shared supertype, so
     * neither can be passed where the other is expected.
     */
    public static class BaseStationApBean {

      private String createdAt;
      private String desc;
      private String descCN;
      /**
       * limitVersion, limitVersionAndroid and limitVersioniOS are three independent fields; none
       * falls back to another when null.
       */
      private String limitVersion;
      private String limitVersionAndroid;
      private String limitVersioniOS;
      private String mustUpdate;
      private String mustUpdateVersion;
      private String size;
      private String updatedAt;
      private String url;
      private String version;
      private String versionCode;

      public String getCreatedAt() {
        return createdAt;
      }

      public String getDesc() {
        return desc;
      }

      public String getDescCN() {
        return descCN;
      }

      public String getLimitVersion() {
        return limitVersion;
      }

      public String getLimitVersionAndroid() {
        return limitVersionAndroid;
      }

      public String getLimitVersioniOS() {
        return limitVersioniOS;
      }

      public String getMustUpdate() {
        return mustUpdate;
      }

      public String getMustUpdateVersion() {
        return mustUpdateVersion;
      }

      public String getSize() {
        return size;
      }

      public String getUpdatedAt() {
        return updatedAt;
      }

      public String getUrl() {
        return url;
      }

      public String getVersion() {
        return version;
      }

      public String getVersionCode() {
        return versionCode;
      }

      public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
      }

      public void setDesc(String desc) {
        this.desc = desc;
      }

      public void setDescCN(String descCN) {
        this.descCN = descCN;
      }

      public void setLimitVersion(String limitVersion) {
        this.limitVersion = limitVersion;
      }

      public void setLimitVersionAndroid(String limitVersionAndroid) {
        this.limitVersionAndroid = limitVersionAndroid;
      }

      public void setLimitVersioniOS(String limitVersioniOS) {
        this.limitVersioniOS = limitVersioniOS;
      }

      public void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
      }

      public void setMustUpdateVersion(String mustUpdateVersion) {
        this.mustUpdateVersion = mustUpdateVersion;
      }

      public void setSize(String size) {
        this.size = size;
      }

      public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
      }

      public void setUrl(String url) {
        this.url = url;
      }

      public void setVersion(String version) {
        this.version = version;
      }

      public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
      }
    }

    /**
     * Identical field set again; reading one value across all five records takes five separate
     * getter calls, one per type.
     */
    public static class GladiusMiniBean {

      private String createdAt;
      private String desc;
      private String descCN;
      private String limitVersion;
      private String limitVersionAndroid;
      private String limitVersioniOS;
      private String mustUpdate;
      private String mustUpdateVersion;
      private String size;
      private String updatedAt;
      private String url;
      /**
       * Nothing here links version to versionCode, so the two may disagree and each must be read
       * on its own.
       */
      private String version;
      private String versionCode;

      public String getCreatedAt() {
        return createdAt;
      }

      public String getDesc() {
        return desc;
      }

      public String getDescCN() {
        return descCN;
      }

      public String getLimitVersion() {
        return limitVersion;
      }

      public String getLimitVersionAndroid() {
        return limitVersionAndroid;
      }

      public String getLimitVersioniOS() {
        return limitVersioniOS;
      }

      public String getMustUpdate() {
        return mustUpdate;
      }

      public String getMustUpdateVersion() {
        return mustUpdateVersion;
      }

      public String getSize() {
        return size;
      }

      public String getUpdatedAt() {
        return updatedAt;
      }

      public String getUrl() {
        return url;
      }

      public String getVersion() {
        return version;
      }

      public String getVersionCode() {
        return versionCode;
      }

      public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
      }

      public void setDesc(String desc) {
        this.desc = desc;
      }

      public void setDescCN(String descCN) {
        this.descCN = descCN;
      }

      public void setLimitVersion(String limitVersion) {
        this.limitVersion = limitVersion;
      }

      public void setLimitVersionAndroid(String limitVersionAndroid) {
        this.limitVersionAndroid = limitVersionAndroid;
      }

      public void setLimitVersioniOS(String limitVersioniOS) {
        this.limitVersioniOS = limitVersioniOS;
      }

      public void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
      }

      public void setMustUpdateVersion(String mustUpdateVersion) {
        this.mustUpdateVersion = mustUpdateVersion;
      }

      public void setSize(String size) {
        this.size = size;
      }

      public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
      }

      public void setUrl(String url) {
        this.url = url;
      }

      public void setVersion(String version) {
        this.version = version;
      }

      public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
      }
    }

    /**
     * Another copy of the thirteen-field record; a field added to one record class is absent from
     * this one until added here too.
     */
    public static class GladiusProBean {

      /**
       * createdAt and updatedAt are plain Strings with no date parsing, so their format is
       * whatever the setter was given.
       */
      private String createdAt;
      private String desc;
      private String descCN;
      private String limitVersion;
      private String limitVersionAndroid;
      private String limitVersioniOS;
      private String mustUpdate;
      private String mustUpdateVersion;
      private String size;
      private String updatedAt;
      private String url;
      private String version;
      private String versionCode;

      public String getCreatedAt() {
        return createdAt;
      }

      public String getDesc() {
        return desc;
      }

      public String getDescCN() {
        return descCN;
      }

      public String getLimitVersion() {
        return limitVersion;
      }

      public String getLimitVersionAndroid() {
        return limitVersionAndroid;
      }

      public String getLimitVersioniOS() {
        return limitVersioniOS;
      }

      public String getMustUpdate() {
        return mustUpdate;
      }

      public String getMustUpdateVersion() {
        return mustUpdateVersion;
      }

      public String getSize() {
        return size;
      }

      public String getUpdatedAt() {
        return updatedAt;
      }

      public String getUrl() {
        return url;
      }

      public String getVersion() {
        return version;
      }

      public String getVersionCode() {
        return versionCode;
      }

      public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
      }

      public void setDesc(String desc) {
        this.desc = desc;
      }

      public void setDescCN(String descCN) {
        this.descCN = descCN;
      }

      public void setLimitVersion(String limitVersion) {
        this.limitVersion = limitVersion;
      }

      public void setLimitVersionAndroid(String limitVersionAndroid) {
        this.limitVersionAndroid = limitVersionAndroid;
      }

      public void setLimitVersioniOS(String limitVersioniOS) {
        this.limitVersioniOS = limitVersioniOS;
      }

      public void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
      }

      public void setMustUpdateVersion(String mustUpdateVersion) {
        this.mustUpdateVersion = mustUpdateVersion;
      }

      public void setSize(String size) {
        this.size = size;
      }

      public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
      }

      public void setUrl(String url) {
        this.url = url;
      }

      public void setVersion(String version) {
        this.version = version;
      }

      public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
      }
    }

    /**
     * Last of the five record classes, with the same fields and the same plain accessors.
     */
    public static class RemoteControllerBean {

      private String createdAt;
      private String desc;
      /**
       * desc and descCN are independent texts; neither is derived from nor falls back to the
       * other.
       */
      private String descCN;
      private String limitVersion;
      private String limitVersionAndroid;
      private String limitVersioniOS;
      private String mustUpdate;
      private String mustUpdateVersion;
      private String size;
      private String updatedAt;
      /**
       * Stored without any check, so a null or malformed value reaches whatever code fetches from
       * it.
       */
      private String url;
      private String version;
      private String versionCode;

      public String getCreatedAt() {
        return createdAt;
      }

      public String getDesc() {
        return desc;
      }

      public String getDescCN() {
        return descCN;
      }

      public String getLimitVersion() {
        return limitVersion;
      }

      public String getLimitVersionAndroid() {
        return limitVersionAndroid;
      }

      public String getLimitVersioniOS() {
        return limitVersioniOS;
      }

      public String getMustUpdate() {
        return mustUpdate;
      }

      public String getMustUpdateVersion() {
        return mustUpdateVersion;
      }

      public String getSize() {
        return size;
      }

      public String getUpdatedAt() {
        return updatedAt;
      }

      public String getUrl() {
        return url;
      }

      public String getVersion() {
        return version;
      }

      public String getVersionCode() {
        return versionCode;
      }

      public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
      }

      public void setDesc(String desc) {
        this.desc = desc;
      }

      public void setDescCN(String descCN) {
        this.descCN = descCN;
      }

      public void setLimitVersion(String limitVersion) {
        this.limitVersion = limitVersion;
      }

      public void setLimitVersionAndroid(String limitVersionAndroid) {
        this.limitVersionAndroid = limitVersionAndroid;
      }

      public void setLimitVersioniOS(String limitVersioniOS) {
        this.limitVersioniOS = limitVersioniOS;
      }

      public void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
      }

      public void setMustUpdateVersion(String mustUpdateVersion) {
        this.mustUpdateVersion = mustUpdateVersion;
      }

      public void setSize(String size) {
        this.size = size;
      }

      public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
      }

      public void setUrl(String url) {
        this.url = url;
      }

      public void setVersion(String version) {
        this.version = version;
      }

      /**
       * Like every setter here it returns void, so values cannot be chained and each assignment is
       * a separate statement.
       */
      public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
      }
    }
  }
}
