/*
 * Lists device kinds, each carrying its own constant name as its type string.
 */
package device

/**
 * @description 设备类型
 */
enum class DeviceType(val type: String) {
    DEV_AP("DEV_AP"),
    DEV_ROV("DEV_ROV")
}
