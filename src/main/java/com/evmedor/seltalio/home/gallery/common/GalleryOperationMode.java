/*
 * Two gallery operation states, NORMAL and SELECTED, with no logic attached.
 */
package com.evmedor.seltalio.home.gallery.common;

public enum GalleryOperationMode {
	NORMAL, SELECTED
}
