/*
 * Declares a final class with no fields or methods, holding no state.
 */
package com.evmedor.seltalio.ui.control;

public final class ControlSupport {
}
