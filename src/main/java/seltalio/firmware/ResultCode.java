/*
 * Three outcome constants, failure, not found and success, with no data.
 */
package seltalio.firmware;

public enum ResultCode {
    FAILURE,
    NOTFOUND,
    SUCCESS
}
