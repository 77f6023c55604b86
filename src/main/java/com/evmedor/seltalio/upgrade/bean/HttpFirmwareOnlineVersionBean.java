/*
 * Maps one JSON response into Java objects through Gson's @SerializedName bindings. The object has
 * a top-level envelope of a numeric code, a message, a success flag and a data object. Inside the
 * data object are twelve slots, one per key. Each slot is its own static nested type, and all of
 * them carry the same fourteen string fields describing one release: version, download url, size,
 * timestamps, descriptions and update rules. Gson writes the private fields directly, so the
 * accessors serve only callers that read or build instances, and no method here validates,
 * converts or links one value to another. A key missing from the payload leaves its field at the
 * Java default: null for objects and strings, 0 for code and false for success.
 */
package com.evmedor.seltalio.upgrade.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson's reflective mapping also walks the superclass chain, so fields of
 * FirmwareOnlineVersionBean are bound from the same JSON object as the four below. If a serialized
 * name is declared both here and in the superclass, Gson rejects the class with an
 * IllegalArgumentException instead of choosing one.
 */
public class HttpFirmwareOnlineVersionBean extends FirmwareOnlineVersionBean {

    /**
     * Declared as a primitive int, so an absent key reads as 0. Gson also accepts a quoted number
     * such as "200". A fractional value like 200.5 or one past the int range like 3000000000 is
     * not narrowed or wrapped: it fails the whole parse with a JsonSyntaxException.
     */
    @SerializedName("code")
    private int code;
    /**
     * Stays null both when the key is absent and when the payload sends an explicit JSON null, and
     * the two cases cannot be told apart afterwards.
     */
    @SerializedName("message")
    private String message;
    /**
     * Must arrive as a JSON object. An array or bare string under this key makes Gson throw, while
     * a missing key or a JSON null leaves the field null.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * Returns the stored value as is. Because an absent key also yields 0, a result of 0 cannot
     * distinguish a payload that sent 0 from one that left the code out.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the parsed text without trimming or localising it, and returns null when the key was
     * missing.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Read straight from the payload and never derived from code. A response of
     * {"code":500,"success":true} gives getCode() 500 and isSuccess() true, so callers decide
     * which of the two to trust.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sits below the getters, but its position has no effect on how Gson binds the "success" key.
     * A missing key leaves the primitive at false, exactly as an explicit false would.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * May return null, so a call chain such as getData().getM2Ap().getUrl() throws
     * NullPointerException when either the data object or that slot is missing. Check each level
     * before going deeper.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Overwrites without range checks. Any int, negative ones included, is stored and later
     * written back out by toJson under the key "code".
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Accepts null. With Gson's default settings, toJson then omits the "message" key entirely
     * unless the Gson instance was built with serializeNulls.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the given reference, not a copy, so later changes made through that DataBean
     * reference show up in this envelope as well.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The only way besides parsing to change the flag. Nothing here keeps it consistent with the
     * value set through setCode.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Must stay static: Gson cannot create a non-static inner class without a custom
     * InstanceCreator because it would need an outer instance. Keys in the data object with no
     * matching field are skipped silently. Each of the twelve slots is null when its key is
     * absent, so callers may see any mix of filled and empty slots.
     */
    public static class DataBean {

        /**
         * The Java field name differs from the wire key "m2_ap". Renaming the field therefore
         * leaves parsing unchanged, but editing the annotation string changes which JSON key is
         * read.
         */
        @SerializedName("m2_ap")
        private M2ApBean m2Ap;
        @SerializedName("m2_rov")
        private M2RovBean m2Rov;
        /**
         * Here the field name matches the key. Under Gson's default identity naming this slot
         * would still bind if the annotation were dropped, while fields such as m2Ap would stop
         * matching "m2_ap".
         */
        @SerializedName("hi3559v200")
        private Hi3559v200Bean hi3559v200;
        @SerializedName("base_station_ap")
        private BaseStationApBean baseStationAp;
        @SerializedName("remote_controller")
        private RemoteControllerBean remoteController;
        @SerializedName("dory_ap")
        private DoryApBean doryAp;
        @SerializedName("dory_rov")
        private DoryRovBean doryRov;
        /**
         * This key contains spaces, and no Java identifier can, so the annotation is the only
         * thing that binds it. The upper-case field name plays no part in the mapping.
         */
        @SerializedName("CHASING F1 AP")
        private CHASING_F1_APBean CHASING_F1_AP;
        /**
         * Like the previous key, this one contains spaces and relies on the annotation string
         * matching the payload exactly, including case and single spaces. An extra or missing
         * space leaves the field null without any error.
         */
        @SerializedName("CHASING F1 ROV")
        private CHASING_F1_ROVBean CHASING_F1_ROV;
        @SerializedName("gladius_pro")
        private GladiusProBean gladiusPro;
        /**
         * Follows the same underscore key style as most slots. Each slot is resolved
         * independently, so a malformed value under one key fails the whole parse rather than just
         * nulling this field.
         */
        @SerializedName("ap_system")
        private ApSystemBean apSystem;
        @SerializedName("gladius_mini")
        private GladiusMiniBean gladiusMini;

        /**
         * Returns the slot as parsed and may return null. Callers that iterate over every slot
         * have to repeat the null check for each of the twelve getters.
         */
        public M2ApBean getM2Ap() {
            return m2Ap;
        }

        public M2RovBean getM2Rov() {
            return m2Rov;
        }

        public Hi3559v200Bean getHi3559v200() {
            return hi3559v200;
        }

        public BaseStationApBean getBaseStationAp() {
            return baseStationAp;
        }

        public RemoteControllerBean getRemoteController() {
            return remoteController;
        }

        public DoryApBean getDoryAp() {
            return doryAp;
        }

        public DoryRovBean getDoryRov() {
            return doryRov;
        }

        /**
         * The getter name ends in Bean and does not match the field name. Gson binds fields, not
         * accessors, so this method can be renamed freely without affecting JSON.
         */
        public CHASING_F1_APBean getChasingF1ApBean() {
            return CHASING_F1_AP;
        }

        /**
         * Paired with setChasingF1RovBean under the same naming. It reads the field that the
         * space-separated key fills.
         */
        public CHASING_F1_ROVBean getChasingF1RovBean() {
            return CHASING_F1_ROV;
        }

        /**
         * Returns the same object Gson created. Mutating it through its setters changes what this
         * DataBean holds.
         */
        public GladiusProBean getGladiusPro() {
            return gladiusPro;
        }

        public ApSystemBean getApSystem() {
            return apSystem;
        }

        public GladiusMiniBean getGladiusMini() {
            return gladiusMini;
        }

        /**
         * Setters exist for callers that build a DataBean by hand, for example before toJson. A
         * slot left unset is written out as nothing at all under Gson's default null handling.
         */
        public void setM2Ap(M2ApBean m2Ap) {
            this.m2Ap = m2Ap;
        }

        public void setM2Rov(M2RovBean m2Rov) {
            this.m2Rov = m2Rov;
        }

        public void setHi3559v200(Hi3559v200Bean hi3559v200) {
            this.hi3559v200 = hi3559v200;
        }

        public void setBaseStationAp(BaseStationApBean baseStationAp) {
            this.baseStationAp = baseStationAp;
        }

        public void setRemoteController(RemoteControllerBean remoteController) {
            this.remoteController = remoteController;
        }

        public void setDoryAp(DoryApBean doryAp) {
            this.doryAp = doryAp;
        }

        public void setDoryRov(DoryRovBean doryRov) {
            this.doryRov = doryRov;
        }

        /**
         * The parameter shadows the upper-case field, so the this. qualifier is required. Without
         * it the assignment would write the parameter back to itself.
         */
        public void setChasingF1ApBean(CHASING_F1_APBean CHASING_F1_AP) {
            this.CHASING_F1_AP = CHASING_F1_AP;
        }

        public void setChasingF1RovBean(CHASING_F1_ROVBean CHASING_F1_ROV) {
            this.CHASING_F1_ROV = CHASING_F1_ROV;
        }

        public void setGladiusPro(GladiusProBean gladiusPro) {
            this.gladiusPro = gladiusPro;
        }

        public void setApSystem(ApSystemBean apSystem) {
            this.apSystem = apSystem;
        }

        public void setGladiusMini(GladiusMiniBean gladiusMini) {
            this.gladiusMini = gladiusMini;
        }

        /**
         * The twelve nested types have identical fields and accessors but no common supertype.
         * Code that treats releases generically must branch per type or convert between them; an
         * M2ApBean cannot be assigned to an M2RovBean variable.
         */
        public static class M2ApBean {

            /**
             * Held as text even when the payload sends a JSON number, because Gson's string
             * adapter accepts numeric tokens. Compare numerically after parsing: as strings
             * "120".compareTo("99") is negative, so 120 would sort below 99.
             */
            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            @SerializedName("url")
            private String url;
            /**
             * Nothing here relates this field to the key under which the object sat in the data
             * object, so the two can differ.
             */
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            /**
             * Stored as a string, and a JSON boolean true arrives as the text "true". If the
             * server sends 1 instead, Boolean.parseBoolean("1") returns false, so the way callers
             * interpret this value depends on the exact token the payload uses.
             */
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            /**
             * Kept as a string, so a size of 1048576 must be parsed, for instance with
             * Long.parseLong, before any arithmetic. Adding it to another string would concatenate
             * the digits instead.
             */
            @SerializedName("size")
            private String size;

            /**
             * Returns the raw text and performs no parsing, so a value such as "1.2.3" or an empty
             * string passes through unchanged for the caller to handle.
             */
            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            /**
             * Every setter in this type stores its argument unchecked, null and empty strings
             * included, and returns void, so calls cannot be chained.
             */
            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Same fourteen keys as the previous type, so Gson can convert one into the other:
         * gson.fromJson(gson.toJson(ap), M2RovBean.class) copies all fields across by matching key
         * names.
         */
        public static class M2RovBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            /**
             * Not checked for scheme or syntax. Whatever text the payload held, including an empty
             * string, is what getUrl returns.
             */
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            /**
             * Sits beside limitVersionAndroid and limitVersioniOS. The three are independent
             * strings, and nothing in this type picks one based on the running platform.
             */
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            /**
             * Like the other getters here, it hands back the stored String reference. Since String
             * is immutable, callers cannot alter the bean through the returned value.
             */
            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            /**
             * Stores the text as given. Passing an int requires String.valueOf first, because no
             * numeric overload exists.
             */
            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Uses the same field set and annotations as every sibling type. A change to one type's
         * keys, for example renaming "size", has to be repeated in all twelve to keep them parsing
         * the same payload shape.
         */
        public static class Hi3559v200Bean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            /**
             * Both timestamps remain unparsed strings, and their format is whatever the server
             * emits. Converting them to dates needs a parser chosen by the caller, and an
             * unexpected format surfaces there, not during Gson parsing.
             */
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            /**
             * A JSON boolean here becomes the string "true" or "false", but a JSON object or array
             * under this key makes the entire fromJson call throw.
             */
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            /**
             * Returns null when the key was missing. A caller that starts a download from this
             * value should check for null and empty text first.
             */
            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            /**
             * The setter takes any string, so a hand-built instance can hold a versionCode that
             * parsing could never produce, such as one with spaces.
             */
            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Has no declared constructor, so Java supplies the public no-argument one that Gson
         * calls. Adding only an argument-taking constructor would make Gson fall back to
         * allocating instances without running any constructor.
         */
        public static class BaseStationApBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            /**
             * Parsed as plain text. Characters that need escaping in a URL are kept exactly as the
             * JSON string had them after JSON unescaping.
             */
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            /**
             * Holds one description, with descCN as a second text alongside it. Nothing here
             * chooses between them or falls back from one to the other when either is null.
             */
            @SerializedName("desc")
            private String desc;
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            /**
             * Reading a field never triggers network or disk access. Every getter only returns the
             * value fixed at parse time or by the last setter call.
             */
            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            /**
             * Setters on this type and its siblings are not synchronized, so an instance changed
             * on one thread and read on another relies on the caller to coordinate access.
             */
            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Repeats the same fourteen-field release shape under its own slot. It is filled only when
         * the data object carries the matching key.
         */
        public static class RemoteControllerBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            /**
             * May be an absolute or relative reference; the bean keeps exactly the parsed text and
             * resolves nothing against any base.
             */
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            /**
             * The companion mustUpdateVersion is a separate string, and nothing in this type
             * enforces that one is set whenever the other is.
             */
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            /**
             * For a payload of {"versionCode":"7"} this returns "7", and it returns null when the
             * key is absent; a caller parsing it with Integer.parseInt must handle that null case
             * first.
             */
            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            /**
             * Writing null here makes a later toJson drop the "versionCode" key entirely under
             * default Gson settings, instead of writing an explicit null.
             */
            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Same shape as the other slots. A payload giving only "version" and "url" produces an
         * instance whose other twelve fields are null.
         */
        public static class DoryApBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            /**
             * The Android and iOS limits are parsed independently, and one may be present while
             * the other is null.
             */
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            /**
             * If the payload sends "mustUpdate":"yes", that text is stored unchanged; whatever is
             * derived from it is decided by the caller, not by this type.
             */
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * Returns the stored text without interpreting it. Two instances with the same
             * mustUpdate text may still differ in mustUpdateVersion.
             */
            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * A separate type from the one above, despite the identical members. Methods that accept
         * one cannot take the other without a conversion step.
         */
        public static class DoryRovBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            /**
             * When a JSON number arrives under this key, Gson keeps its textual form, so 0 becomes
             * "0", not null.
             */
            @SerializedName("mustUpdate")
            private String mustUpdate;
            /**
             * Compared numerically it has the same pitfall as versionCode: as strings "10" sorts
             * before "9", so parse both before deciding anything.
             */
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            /**
             * Returns the size exactly as text. A value like "12.5MB" would make Long.parseLong
             * throw, so callers should be ready for non-numeric content.
             */
            public String getSize() {
                return size;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Bound to the data key that contains spaces. It differs from its siblings only in that
         * key, while the fields and accessors match exactly.
         */
        public static class CHASING_F1_APBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            /**
             * Each slot carries its own url, and nothing links the url of one slot to another even
             * when two slots describe related releases.
             */
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            /**
             * Kept as received, including any embedded newline characters that the JSON string
             * decoded into.
             */
            @SerializedName("desc")
            private String desc;
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            /**
             * Like every versionCode getter, it returns text that must be parsed before numeric
             * comparison, and null when the key was missing.
             */
            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * The second of the two types bound through keys with spaces. It is reached from DataBean
         * via getChasingF1RovBean, not a getter named after the field.
         */
        public static class CHASING_F1_ROVBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            /**
             * An absent key leaves null, not "false", so a check like
             * getMustUpdate().equals("true") throws on null; writing
             * "true".equals(getMustUpdate()) avoids that.
             */
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            /**
             * Overwrites the previous value with no record of it, so any earlier value set by Gson
             * is lost after this call.
             */
            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Same layout again. If the payload gives this slot as an empty object {}, Gson creates an
         * instance with all fourteen fields null instead of leaving the slot null.
         */
        public static class GladiusProBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            /**
             * An empty string and a missing key are different results here: "" returns "", while
             * absence returns null.
             */
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            /**
             * Whether this counts bytes or some other unit is not fixed by this type, which stores
             * only the text.
             */
            @SerializedName("size")
            private String size;

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            /**
             * Returns null when the payload omitted "size", so callers that show or sum sizes need
             * a fallback for that case.
             */
            public String getSize() {
                return size;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * Shares the common release fields. Its slot key follows the same underscore style as most
         * others in the data object.
         */
        public static class ApSystemBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            /**
             * This flag, mustUpdateVersion and the three limit fields all arrive as independent
             * strings, and any rule combining them has to live in the calling code.
             */
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            public String getSize() {
                return size;
            }

            /**
             * Hand-built instances made through these setters serialize back with the same keys
             * Gson reads, so a toJson followed by fromJson round trip keeps every non-null field.
             */
            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }

        /**
         * The last of the twelve slot types, identical in members to the rest. A new slot would
         * need its own type like this one plus a field, getter and setter in DataBean.
         */
        public static class GladiusMiniBean {

            @SerializedName("versionCode")
            private String versionCode;
            @SerializedName("version")
            private String version;
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("updatedAt")
            private String updatedAt;
            /**
             * Must hold a usable location before a download can start, but this type only stores
             * text and never checks it.
             */
            @SerializedName("url")
            private String url;
            @SerializedName("name")
            private String name;
            @SerializedName("limitVersionAndroid")
            private String limitVersionAndroid;
            @SerializedName("limitVersioniOS")
            private String limitVersioniOS;
            @SerializedName("desc")
            private String desc;
            @SerializedName("mustUpdate")
            private String mustUpdate;
            @SerializedName("mustUpdateVersion")
            private String mustUpdateVersion;
            @SerializedName("limitVersion")
            private String limitVersion;
            /**
             * Stored apart from desc with no fallback, so showing one description when the other
             * is null is up to the caller.
             */
            @SerializedName("descCN")
            private String descCN;
            @SerializedName("size")
            private String size;

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersion() {
                return version;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getLimitVersionAndroid() {
                return limitVersionAndroid;
            }

            public String getLimitVersioniOS() {
                return limitVersioniOS;
            }

            public String getDesc() {
                return desc;
            }

            public String getMustUpdate() {
                return mustUpdate;
            }

            public String getMustUpdateVersion() {
                return mustUpdateVersion;
            }

            public String getLimitVersion() {
                return limitVersion;
            }

            public String getDescCN() {
                return descCN;
            }

            /**
             * Returns the raw size text, null when absent. Parse it as a long, not an int, because
             * values above 2147483647 would overflow an int.
             */
            public String getSize() {
                return size;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLimitVersionAndroid(String limitVersionAndroid) {
                this.limitVersionAndroid = limitVersionAndroid;
            }

            public void setLimitVersioniOS(String limitVersioniOS) {
                this.limitVersioniOS = limitVersioniOS;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMustUpdate(String mustUpdate) {
                this.mustUpdate = mustUpdate;
            }

            public void setMustUpdateVersion(String mustUpdateVersion) {
                this.mustUpdateVersion = mustUpdateVersion;
            }

            public void setLimitVersion(String limitVersion) {
                this.limitVersion = limitVersion;
            }

            public void setDescCN(String descCN) {
                this.descCN = descCN;
            }

            /**
             * As with every setter in this file, it assigns directly and keeps no validation or
             * change notification, so other holders of this instance see the new size immediately.
             */
            public void setSize(String size) {
                this.size = size;
            }
        }
    }
}
