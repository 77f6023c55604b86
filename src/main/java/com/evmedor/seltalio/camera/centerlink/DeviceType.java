/*
 * Three device kinds whose declaration order, DEV_AP, DEV_ROV, DEV_PHONE, fixes their ordinals at
 * 0 to 2.
 */
package com.evmedor.seltalio.camera.centerlink;

public enum DeviceType {
  DEV_AP,
  DEV_ROV,
  DEV_PHONE;

  DeviceType() {
  }
}
