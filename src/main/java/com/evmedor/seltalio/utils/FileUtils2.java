/*
 * Null-tolerant checks of phone and e-mail format and of file existence; each method answers false
 * for null.
 */
package com.evmedor.seltalio.utils;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Account and file checks.
 */
public class FileUtils2 {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * An 11-digit mobile number starting with 1.
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
