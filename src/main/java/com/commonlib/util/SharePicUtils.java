/*
 * Copies a list of picture sources, web URLs or local paths, into files and reports the copied
 * paths on the main thread; toUris then turns those paths into FileProvider content URIs for
 * sharing. Each getInstance call makes a new object that holds only the application context. The
 * files are fetched one after another on a new thread, and failed sources are left out, so the
 * result can be shorter than the input.
 */
package com.commonlib.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Downloads share pictures to local files: into the app's Pictures folder (save) or its cache (to share them). */
public class SharePicUtils {

    public interface PicDownSuccessListener {
        /** The local files of the pictures that could be fetched, in order. */
        void onSuccess(List<String> files);
    }

    /**
     * Main-looper handler used to deliver results from the worker thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Application context, so an instance never holds on to an activity.
     */
    private final Context context;

    private SharePicUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SharePicUtils getInstance(Context context) {
        return new SharePicUtils(context);
    }

    public void downloadPics(List<String> urls, PicDownSuccessListener listener) {
        // Without the album flag the pictures go to the cache folder.
        downloadPics(urls, false, listener);
    }

    /** Fetches the pictures on a background thread; the listener hears on the main thread. */
    public void downloadPics(final List<String> urls, final boolean saveToAlbum, final PicDownSuccessListener listener) {
        // Copied up front so later changes to the caller's list can't affect the worker; null
        // becomes an empty list, which still ends in onSuccess with no files.
        final List<String> list = urls == null ? new ArrayList<String>() : new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getExternalFilesDir can return null, and then the album case falls back to the
                // cache folder as well.
                File dir = saveToAlbum ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
                if (dir == null) {
                    dir = new File(context.getCacheDir(), "share_pics");
                }
                dir.mkdirs();
                final List<String> files = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Time plus index keeps names unique across calls; item 2 becomes
                    // pic_<millis>_2.jpg. Every file is named .jpg whatever its content.
                    File file = new File(dir, "pic_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    // Only fetched files are added, so positions shift after a failure: if the
                    // second of three fails, the list holds the first and the third.
                    if (fetch(list.get(i), file)) {
                        files.add(file.getAbsolutePath());
                    }
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSuccess(files);
                        }
                    }
                });
            }
        }).start();
    }

    public ArrayList<Uri> toUris(List<String> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (files != null) {
            for (String file : files) {
                // Same authority as the apk installer's URI; the file's folder has to be one the
                // provider serves.
                uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(file)));
            }
        }
        return uris;
    }

    /**
     * A null or empty source fails without touching target. After formatImageUrl, a result
     * starting with "http" is read from the network and anything else as a local path; on any
     * error the partial file is deleted.
     */
    private static boolean fetch(String source, File target) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        String url = CommonUtils.formatImageUrl(source);
        try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url);
             OutputStream out = new FileOutputStream(target)) {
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
