/*
 * Checks for a newer app version and drives its download and install. checkUpgrade compares the
 * installed version code with the remote AppVersion and shows a dialog whose upgrade button calls
 * startUpgrade; resumeUpgrade uses the download id kept in AppSettings either to queue a download
 * through DownloadHelper or, once a finished download holds a newer APK with the expected SHA-1,
 * to launch the system installer.
 */
package app.upgrade2;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.Html;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.bean.AppVersion;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import app.config3.AppSettings;

import com.orhanobut.logger.Logger;

public class UpgradeInstaller {
    public static final String TAG = "b";

    /**
     * True only when the archive's package name equals this app's and its versionCode is strictly
     * higher: archive 12 over installed 11 gives true, 11 over 11 gives false. A null pi, another
     * package or a failed lookup gives false.
     */
    public static boolean isNewerVersion(PackageInfo pi, Context context) {
        if (pi == null) {
            return false;
        }

        String packageName = context.getPackageName();
        if (pi.packageName.equals(packageName)) {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(packageName, 0);
                if (pi.versionCode > info.versionCode) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e(e.getMessage());
            }
        }
        return false;
    }

    public static void showUpgradeDialog(Context context, AppVersion version) {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(version.getVerName());
        // 设置提示框的消息内容
        alertDialogBuilder
                .setMessage(
                        Html.fromHtml(version.getContent()))
                .setPositiveButton(R.string.upgrade,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                startUpgrade(context, "IF.Dive", version);
                                dialog.dismiss();
                            }
                        });

        // Only non-forced versions get a cancel button; with setCancelable(false) below, a forced
        // update leaves the upgrade button as the only way out.
        if (!version.isForceUpdate())
            alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
        Dialog confirmDialog = alertDialogBuilder.create();
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    public static void startUpgrade(Context context, String title, AppVersion version) {
        resumeUpgrade(context, title, version);
    }

    /**
     * The stored id is -1 when no download has been recorded, so a fresh download is queued.
     */
    public static void resumeUpgrade(Context context, String title, AppVersion version) {
        long downloadId = AppSettings.getAppDownloadId();
        if (downloadId == -1) {
            enqueueDownload(context, version.getUrl(), title, version.getApkName());
            return;
        }
        DownloadHelper helper = DownloadHelper.getInstance(context);
        int status = helper.getDownloadStatus(downloadId);
        // Pending, running and paused downloads fall to default and nothing happens, so a second
        // tap during a download does not queue another.
        switch (status) {
            case -1:
            case DownloadManager.STATUS_FAILED:
                enqueueDownload(context, version.getUrl(), title, version.getApkName());
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                Uri downloadFileUri = helper.getDownloadedFileUri(downloadId);
                // Starts true so that any failed check below ends in a fresh download.
                boolean needDownloadAgain = true;
                if (downloadFileUri != null) {
                    // The content URI's path names no file; the download's local URI holds the file's path.
                    String apkPath = Uri.parse(helper.getLocalUri(downloadId)).getPath();
                    // An unreadable archive gives null here, which isNewerVersion treats as not
                    // newer, sending the download to removal.
                    PackageInfo info = getArchivePackageInfo(context, apkPath);
                    boolean newerVersion = isNewerVersion(info, context);
                    if (newerVersion) {
                        // The file's hash is compared case-insensitively with the expected hex
                        // digest; a missing expected value or a mismatch keeps needDownloadAgain
                        // true.
                        String apkSha1 = computeSha1(new File(apkPath));
                        String sha1 = version.getSha1();
                        if (sha1 != null && apkSha1.equalsIgnoreCase(sha1)) {
                            needDownloadAgain = false;
                            installFromUri(context, downloadFileUri);
                        }
                    } else {
                        // An APK that is not newer than the installed app is removed from
                        // DownloadManager before the new download is queued.
                        helper.getDownloadManager().remove(downloadId);
                    }
                }
                if (needDownloadAgain) {
                    enqueueDownload(context, version.getUrl(), title, version.getApkName());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Reads the APK at fileName without installing it; null means the archive could not be parsed.
     */
    public static PackageInfo getArchivePackageInfo(Context context, String fileName) {
        PackageManager packageManager = context.getPackageManager();
        int flags = PackageManager.GET_ACTIVITIES;
        PackageInfo info = packageManager.getPackageArchiveInfo(fileName, flags);
        if (info != null) {
            return info;
        }
        return null;
    }

    /**
     * Streams the file in 1024-byte chunks into SHA-1 and returns 40 lowercase hex digits, or an
     * empty string when the file is absent or reading fails.
     */
    public static String computeSha1(File file) {
        String result = "";
        if (file.exists()) {
            int len;
            byte[] buffer = new byte[1024];
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("SHA-1");

                FileInputStream in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                in.close();
            } catch (Exception e) {
                Logger.e(e.getMessage());
                return result;
            }
            // Signum 1 keeps the digest positive, and %040x pads with zeros so a digest starting
            // with a 0x0a byte prints as 0a, keeping all 40 characters.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            result = String.format("%040x", bigInt);
        }
        return result;
    }

    /**
     * Returns -1 when the lookup fails, so checkUpgrade then treats any non-negative remote code
     * as newer.
     */
    public static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e.getMessage());
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e.getMessage());
        }
        return versionName;
    }

    /**
     * Saving the new id lets the next resumeUpgrade find this download and check its status
     * instead of queuing another.
     */
    public static void enqueueDownload(Context context, String url, String title, String apkName) {
        DownloadHelper helper = DownloadHelper.getInstance(context);
        long downloadId = helper.enqueueDownload(url, title,
                "Click to install", apkName);
        AppSettings.setAppDownloadId(downloadId);
    }

    public static void installApk(File file) {
        if (file == null) return;
        if (!file.exists()) return;
        if (!file.getName().endsWith(".apk")) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(App.getAppContext(), "com.evmedor.seltalio.fileProvider", file);//在AndroidManifest中的android:authorities值
            Intent install = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the application context, not an Activity, starts the
            // installer.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            App.getAppContext().startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getAppContext().startActivity(install);
        }
    }

    /**
     * resumeUpgrade passes the content URI from DownloadManager here; NEW_TASK lets a non-Activity
     * context start the installer.
     */
    public static void installFromUri(Context context, Uri uri) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void checkUpgrade(Context context, AppVersion mAppVersion) {
        // Returns without a dialog unless external storage is mounted.
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED))
            return;
        int currentVersionCode = getVersionCode(context);
        // An upgrade is offered only for a strictly higher remote code: installed 11 against
        // remote 12 shows the dialog, 12 against 12 does not.
        if (currentVersionCode < mAppVersion.getVerCode())
            showUpgradeDialog(context, mAppVersion);
    }
}
