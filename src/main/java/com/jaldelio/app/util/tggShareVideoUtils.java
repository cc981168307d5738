/*
 * Saves a video from an http(s) address or a local file path into the app's external Movies
 * folder, or an internal "videos" folder when that is not available. Callers go through the single
 * shared instance: shareVideo checks the media and the address, then copies on a new thread and
 * posts the result toast back to the main thread. download picks the folder and a timestamped file
 * name and copies the bytes, and extension chooses the file's suffix from the address.
 */
package com.jaldelio.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.commonlib.manager.tggBaseShareManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shares a video: saving it to the device (the app's Movies folder) is done here, on a background thread, with a
 * toast when it is done; sharing it to WeChat or QQ needs their SDKs and apps, which are not available here.
 */
public class tggShareVideoUtils {

    private static final tggShareVideoUtils INSTANCE = new tggShareVideoUtils();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private tggShareVideoUtils() {
    }

    public static tggShareVideoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Any media other than SAVE_LOCAL goes to tggBaseShareManager.shareNotAvailable, and nothing
     * is downloaded.
     */
    public void shareVideo(tggShareMedia media, Activity activity, String videoUrl) {
        if (activity == null) {
            return;
        }
        if (media != tggShareMedia.SAVE_LOCAL) {
            tggBaseShareManager.shareNotAvailable(activity, media, null);
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.show(activity, "视频地址为空");
            return;
        }
        // The application context is kept for the background copy and the final toast, so the
        // thread holds no reference to the activity.
        final Context context = activity.getApplicationContext();
        ToastUtils.show(activity, "开始下载视频");
        final String url = videoUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because it does network or file I/O; only the toast is
                // posted to MAIN.
                final boolean saved = download(context, url);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(context, saved ? "视频已保存到本地" : "视频下载失败");
                    }
                });
            }
        }).start();
    }

    private static boolean download(Context context, String url) {
        // getExternalFilesDir can return null when external storage is unavailable, so the
        // internal files directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "videos");
        }
        dir.mkdirs();
        String name = extension(url);
        File target = new File(dir, "video_" + System.currentTimeMillis() + name);
        // Addresses that start with "http" are opened as URLs, and any other value is read as a
        // local file path.
        try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // A failed copy deletes the partly written file, so no broken video is left behind.
            target.delete();
            return false;
        }
    }

    /** The file extension of the video's address (".mp4" when it has none). */
    private static String extension(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot > slash && path.length() - dot <= 5) {
            return path.substring(dot);
        }
        return ".mp4";
    }
}
