/*
 * Declares an empty final class with no fields or methods.
 */
package com.evmedor.seltalio.utils;

public final class UnusedHolderR {
}
