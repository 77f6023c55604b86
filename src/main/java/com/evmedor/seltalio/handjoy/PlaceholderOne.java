/*
 * Declares an empty final class in this package, with no members.
 */
package com.evmedor.seltalio.handjoy;

public final class PlaceholderOne {
}
