/*
 * Declares an empty final class with no members.
 */
package com.evmedor.seltalio.live;

public final class LiveUtils {
}
