package version

/**
 * @description 协议版本
 */
enum class RtspVersion {
    /**
     * 协议版本0
     */
    VERSION_0,

    /**
     * 协议版本3
     */
    VERSION_3
}
