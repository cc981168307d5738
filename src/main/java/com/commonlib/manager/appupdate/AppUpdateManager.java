/*
 * Checks a server for a newer build of the app, downloads its apk and hands it to the system
 * installer. Both checkUpdate overloads go through requestVersion, which stores the reply's
 * download_url in this single shared instance before its VersionAnswer runs, and isNewer then
 * compares the reply's version_code with the installed one. startDownload later reads that stored
 * URL, copies the file on a worker thread and posts the result back to the main looper. installApk
 * may park the apk path in pendingApk until the activity forwards its result to onActivityResult,
 * so callers go check, then download, then install, all through getInstance.
 */
package com.commonlib.manager.appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.commonlib.BaseApplication;
import com.commonlib.manager.tggActivityManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * App updates: asks the API server for the latest version (route "checkVersion": version_code, version_name,
 * content, download_url, force), compares it with this app's version code, downloads the apk and hands it to
 * the system installer.
 */
public class AppUpdateManager {

    /**
     * Route name passed to tggRequestManager.request; public so other code can refer to the same
     * route.
     */
    public static final String ROUTE_CHECK_VERSION = "checkVersion";
    /**
     * Request code for the unknown-sources settings screen; onActivityResult ignores results with
     * any other code.
     */
    private static final int REQUEST_INSTALL_PERMISSION = 0x5201;
    /**
     * Created eagerly; downloadUrl and pendingApk live on this one object, so callers must use
     * getInstance to share them.
     */
    private static final AppUpdateManager instance = new AppUpdateManager();
    /**
     * Main-looper handler that brings download results back from the worker thread before toasting
     * or calling a listener.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Last non-empty download_url from a version reply; a reply without one leaves the earlier URL
     * in place. Read by startDownload.
     */
    private String downloadUrl;
    /**
     * Apk path waiting for the install right; set by installApk, taken and cleared by
     * onActivityResult.
     */
    private String pendingApk;

    public interface OnAppUpdateListener {
        void onUpdateAvailable(String updateInfo);

        void onLatestVersion(String result);
    }

    public interface OnAppUpdateDownListener {
        void onDownloadFinished(String filePath);
    }

    public static AppUpdateManager getInstance() {
        return instance;
    }

    /** Checks quietly; a newer version is offered in a dialog and, when accepted, downloaded for the listener. */
    public void checkUpdate(final Activity activity, final OnAppUpdateDownListener listener) {
        requestVersion(activity, new VersionAnswer() {
            @Override
            public void onAnswer(JSONObject version) {
                // A failed request (null), a server version not above the installed one, or a
                // closing activity ends here with no dialog.
                if (version == null || !isNewer(activity, version) || activity.isFinishing()) {
                    return;
                }
                // A missing force field reads as 0, so the update stays optional; only the value 1
                // forces it.
                boolean force = version.getIntValue("force") == 1;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle("发现新版本 " + version.getString("version_name"))
                        .setMessage(version.getString("content"))
                        .setCancelable(!force)
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The click only starts the download; installing is left to the
                                // listener, which receives the apk path.
                                startDownload(activity, listener);
                            }
                        });
                // A forced update has no negative button and is not cancelable, so the update
                // button is the only way out of the dialog.
                if (!force) {
                    builder.setNegativeButton("以后再说", null);
                }
                builder.show();
            }
        });
    }

    /** Checks on the user's request: the listener hears "a newer version" or "this is the latest". */
    public void checkUpdate(final Activity activity, final OnAppUpdateListener listener) {
        requestVersion(activity, new VersionAnswer() {
            @Override
            public void onAnswer(JSONObject version) {
                // A failed request arrives as null and is reported as latest, the same as an equal
                // or older server version.
                if (version != null && isNewer(activity, version)) {
                    listener.onUpdateAvailable("发现新版本 " + version.getString("version_name"));
                } else {
                    listener.onLatestVersion("已是最新版本 " + currentVersionName(activity));
                }
            }
        });
    }

    /** Downloads the apk of the version last offered; the listener hears its file. */
    public void startDownload(final Context context, final OnAppUpdateDownListener listener) {
        // Taken into a local so the worker uses the URL as it was at this moment, even if a later
        // check replaces downloadUrl.
        final String url = downloadUrl;
        // Empty until some version reply has carried a download_url, e.g. when this is called
        // before any check.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "下载地址为空");
            return;
        }
        ToastUtils.show(context, "开始下载新版本");
        // Fixed name in the application's cache dir, so each download overwrites the previous apk.
        final File apk = new File(context.getApplicationContext().getCacheDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Network I/O runs off the main thread; download reports failure as false instead
                // of throwing.
                final boolean ok = download(url, apk);
                // Posted back so the toast and the listener run on the main thread.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            ToastUtils.show(context, "下载失败");
                        } else if (listener != null) {
                            listener.onDownloadFinished(apk.getAbsolutePath());
                        }
                    }
                });
            }
        }).start();
    }

    /** Hands the apk to the system installer (first asking for the "install unknown apps" right when needed). */
    public void installApk(String path) {
        // The current activity is preferred because only an activity can open the settings screen
        // for a result; without one the application context is used and the permission step is
        // skipped.
        Activity activity = tggActivityManager.getInstance().getCurrentActivity();
        Context context = activity != null ? activity : BaseApplication.getInstance();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.show(context, "安装包不存在");
            return;
        }
        // From API 26 installing needs the per-app install-unknown-apps right; the settings screen
        // opens only when that right is missing and an activity exists, otherwise the code goes
        // straight on to the installer.
        if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls() && activity != null) {
            // Kept for onActivityResult; a second call before the result arrives replaces it.
            pendingApk = path;
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            activity.startActivityForResult(settings, REQUEST_INSTALL_PERMISSION);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Content URI from the FileProvider with authority packageName + ".fileprovider"; the
        // installer reads it through the read grant added below.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)),
                "application/vnd.android.package-archive");
        // NEW_TASK lets the application context start the installer when no activity is current.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no activity can take the intent, the user gets a toast instead of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "无法安装更新");
        }
    }

    /** The activity's onActivityResult: back from the "install unknown apps" setting, installs the waiting apk. */
    public void onActivityResult(int requestCode, int resultCode) {
        // Results for other request codes, or with nothing waiting, are not this manager's.
        if (requestCode != REQUEST_INSTALL_PERMISSION || pendingApk == null) {
            return;
        }
        String path = pendingApk;
        // Cleared before installing, so a repeated result with the same code does nothing.
        pendingApk = null;
        Context context = BaseApplication.getInstance();
        // The right is checked again instead of trusting resultCode, and installApk checks once
        // more that the file still exists.
        if (Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls()) {
            installApk(path);
        } else {
            ToastUtils.show(context, "未允许安装未知应用，无法更新");
        }
    }

    /**
     * Internal callback carrying the version reply, or null when the request failed.
     */
    private interface VersionAnswer {
        void onAnswer(JSONObject version);
    }

    /**
     * Sends the platform and the installed version code; success and error both end in answer, an
     * error as null.
     */
    private void requestVersion(final Context context, final VersionAnswer answer) {
        tggRequestManager.request(ROUTE_CHECK_VERSION, new SimpleHttpCallback<JSONObject>(context) {
            @Override
            public void success(JSONObject version) {
                // The URL is stored only when non-empty, so a reply without one keeps the previous
                // URL usable.
                if (version != null && !TextUtils.isEmpty(version.getString("download_url"))) {
                    downloadUrl = version.getString("download_url");
                }
                answer.onAnswer(version);
            }

            @Override
            public void error(int code, String msg) {
                answer.onAnswer(null);
            }
        }, "platform", "android", "version_code", currentVersionCode(context));
    }

    /**
     * Strictly greater: server 105 against installed 104 is newer, 104 against 104 is not. A reply
     * without version_code reads as 0.
     */
    private static boolean isNewer(Context context, JSONObject version) {
        return version.getLongValue("version_code") > currentVersionCode(context);
    }

    /**
     * 0 when the package info can't be read, so any positive server code then counts as newer.
     */
    private static long currentVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        // getLongVersionCode exists only from API 28; older systems expose the int versionCode
        // field.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    private static String currentVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Null on any lookup failure; both callers turn null into a default.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the stream into target in 8 KB chunks, and try-with-resources closes both streams;
     * any exception deletes the partial file and returns false, so no truncated apk is left
     * behind.
     */
    private static boolean download(String url, File target) {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }
}
