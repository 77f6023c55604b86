/*
 * Holds intent action names; the login-success name extends the camera manager one with a suffix.
 */
package com.evmedor.seltalio.user;

public class LoginAction {
    public static final String CAMERA_MANAGER_ACTION = "com.evmedor.seltalio.date.cameraManager";
    public static final String LOGIN_SUCCESS_ACTION = CAMERA_MANAGER_ACTION + ".login.success";
}
