/*
 * Five error constants with no fields or behaviour of their own.
 */
package seltalio.firmware;

public enum ErrorCode {
    ERR_NONE_E,
    ERR_TOP,
    ERR_BOTTOM,
    ERR_WIRE_WRAP,
    ERR_BOTTOM_RELEASE1M
}
