/*
 * Handles the positive button of the dialog built by PermissionHelper.showPermissionDialog. If no
 * permission in its array still warrants a rationale, the click opens this app's system details
 * settings page, where the user can grant them by hand. Otherwise it requests the same permissions
 * again under the stored request code.
 */
package com.evmedor.seltalio.utils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionDialogListener(
    private val activity: Activity,
    private val permissions: Array<out String>,
    private val requestCode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (!PermissionHelper.shouldShowRationale(activity, *permissions)) {
            // 无需解释时，跳转到应用详情设置页
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        } else {
            // 重新请求权限
            PermissionHelper.requestPermissionsWithCode(activity, requestCode, *permissions)
        }
    }
}
