/*
 * Gathers permission checks, requests and rationale queries for the storage, media, location and
 * Bluetooth sets, plus two dialogs for retrying a denied request. The storage methods use the
 * media set on API 33+ and the external-storage pair below that. Requests go through
 * ActivityCompat with either REQUEST_CODE or a code the caller passes, and the activity's result
 * callback has to match that code. The dialog buttons hand off to the listener classes, which call
 * back into shouldShowRationale and requestPermissionsWithCode.
 */
package com.evmedor.seltalio.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat

object PermissionHelper {

    /**
     * This is the mutable default code used by requestStoragePermissions and requestPermissions,
     * so changing it affects every later request made through those two methods.
     */
    var REQUEST_CODE = 33301

    // 早期权限
    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // Android 13 及以上媒体权限
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )

    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * The getter builds the array on each access: API 31+ adds BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT, giving five entries instead of three.
     */
    val bluetoothPermissions: Array<String?>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf<String?>(
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf<String?>(
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }

    /**
     * Checks only the storage-related set for the running SDK level: the three media permissions
     * on API 33+, or the read/write external storage pair below that.
     */
    fun hasRequiredPermissions(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermissions(context, *mediaPermissions)
        } else {
            hasPermissions(context, *storagePermissions)
        }
    }

    /**
     * 单纯检查是否有指定的权限
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Below API 23 the loop is skipped and the result is always true, and an empty argument
        // list also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 检查是否有指定的权限
     */
    fun hasPermissionsChecked(context: Context, vararg permissions: String): Boolean {
        // Runs the same all-granted test as hasPermissions but without the API 23 guard, so it
        // calls checkSelfPermission on every SDK level.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }


    /**
     * 请求存储权限（适配 Android 13+）
     */
    fun requestStoragePermissions(activity: Activity) {
        // Each branch requests the whole set if any one entry is missing, and the result arrives
        // under REQUEST_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上
            if (!hasRequiredPermissions(activity)) {
                ActivityCompat.requestPermissions(activity, mediaPermissions, REQUEST_CODE)
            }
        } else {
            // Android 12 及以下
            if (!hasRequiredPermissions(activity)) {
                ActivityCompat.requestPermissions(activity, storagePermissions, REQUEST_CODE)
            }
        }
    }

    /**
     * 请求存储权限（带自定义 requestCode）
     */
    fun requestStoragePermissionsForCode(activity: Activity, code: Int) {
        // Works like requestStoragePermissions, except the result is delivered under code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上
            if (!hasRequiredPermissions(activity)) {
                ActivityCompat.requestPermissions(activity, mediaPermissions, code)
            }
        } else {
            // Android 12 及以下
            if (!hasRequiredPermissions(activity)) {
                ActivityCompat.requestPermissions(activity, storagePermissions, code)
            }
        }
    }

    /**
     * 请求指定权限（带自定义 requestCode）
     */
    fun requestPermissionsWithCode(activity: Activity, requestCode: Int, vararg permissions: String) {
        // Does nothing when every permission is already granted; otherwise it requests the full
        // array, including entries that are already granted.
        if (!hasPermissionsChecked(activity, *permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    /**
     * 请求指定权限（默认 requestCode）
     */
    fun requestPermissions(activity: Activity, vararg permissions: String) {
        if (!hasPermissionsChecked(activity, *permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
        }
    }

    /**
     * 检查存储权限是否需要解释（适配 Android 13+）
     */
    fun shouldShowStorageRationale(activity: Activity): Boolean {
        // Uses the same SDK split as hasRequiredPermissions, so the rationale check covers the set
        // that would actually be requested.
        val permissionsToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaPermissions
        } else {
            storagePermissions
        }

        for (permission in permissionsToCheck) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true
            }
        }
        return false
    }

    /**
     * 检查权限是否需要解释
     */
    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean {
        // Returns true as soon as one permission needs a rationale. An empty argument list gives
        // false, which the dialog listeners take as the cue to open app settings.
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true
            }
        }
        return false
    }

    /**
     * 显示重试权限对话框（自定义取消按钮监听）
     */
    fun showPermissionDialog(
        activity: Activity,
        permissions: Array<out String>,
        requestCode: Int,
        message : String,
        positiveButton : String,
        negativeButton : String,
        listener : DialogInterface.OnClickListener,
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        // The positive button goes through PermissionDialogListener, which retries the request or
        // opens settings, while the negative button runs the caller's listener.
        builder.setPositiveButton(positiveButton, PermissionDialogListener(activity, permissions, requestCode))
        builder.setNegativeButton(negativeButton, listener)
        builder.show()
    }

    /**
     * 显示重试权限对话框（自定义提示信息）
     */
    fun showRetryPermissionDialog(
        activity: Activity,
        permissions: Array<out String>,
        requestCode: Int,
        message : String,
        positiveButton : String,
        negativeButton : String
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(positiveButton, PermissionRetryListener(activity, permissions, requestCode))
        // With no listener, the negative button only closes the dialog.
        builder.setNegativeButton(negativeButton, null)
        builder.show()
    }
}
