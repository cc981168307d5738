package com.jaldelio.app.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.commonlib.BaseApplication;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.LogUtils;
import com.jaldelio.app.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Local copies of the platform's H5 pages, used when the server allows it (AppConstants.useLocalH5). A page's copy
 * lies under the app's files in h5_local/&lt;host&gt;/&lt;path&gt;, with the version it was taken at kept in SP. Before
 * a page loads, the server is asked for the site's current version (route "h5Version": version); a page with no
 * copy, or an older one, loads online. A copy that fails to load is dropped. The script injected into the Taobao
 * pages comes from the server (route "h5InjectJs": js) and is kept beside the copies for when the server can't
 * be asked.
 */
public class tggH5LocalResourceManager {

    public static final String ROUTE_VERSION = "h5Version";
    public static final String ROUTE_INJECT_JS = "h5InjectJs";
    private static final String DIR = "h5_local";
    private static final String JS_FILE = "inject.js";
    private static final String KEY_VERSION = "h5_local_version_";

    private static final tggH5LocalResourceManager INSTANCE = new tggH5LocalResourceManager();

    public interface NewVersionsListener {
        /** isNewVersion: load the page online (no usable local copy). */
        void onResult(boolean isNewVersion);
    }

    public interface JsSuccessCallback {
        void onSuccess(String js);
    }

    private tggH5LocalResourceManager() {
    }

    public static tggH5LocalResourceManager getInstance() {
        return INSTANCE;
    }

    public void checkNewVersion(Context context, String h5Url, final NewVersionsListener listener) {
        final File local = localFile(context, h5Url);
        if (!AppConstants.useLocalH5 || local == null || !local.isFile()) {
            listener.onResult(true);
            return;
        }
        final String host = Uri.parse(h5Url).getHost();
        tggRequestManager.request(ROUTE_VERSION, new SimpleHttpCallback<JSONObject>(context) {
            @Override
            public void success(JSONObject reply) {
                String version = reply == null ? null : reply.getString("version");
                String localVersion = tggSPManager.getInstance().getString(KEY_VERSION + host, "");
                listener.onResult(TextUtils.isEmpty(version) || !TextUtils.equals(version, localVersion));
            }

            @Override
            public void error(int code, String msg) {
                listener.onResult(false);
            }
        }, "url", h5Url);
    }

    /** The local copy's address for h5Url (its query and fragment kept); h5Url itself when it has no copy. */
    public String getLocalUrl(Context context, String h5Url) {
        File local = localFile(context, h5Url);
        if (local == null || !local.isFile()) {
            return h5Url;
        }
        Uri uri = Uri.parse(h5Url);
        Uri.Builder builder = Uri.fromFile(local).buildUpon().encodedQuery(uri.getEncodedQuery());
        return builder.encodedFragment(uri.getEncodedFragment()).build().toString();
    }

    /** A page failed to load: a local copy that failed is dropped, so that the page loads online next time. */
    public void reportError(Context context, String url, String h5Url) {
        LogUtils.logError("H5 load error", url + " (" + h5Url + ")");
        if (url == null || !url.startsWith("file:")) {
            return;
        }
        File local = localFile(context, h5Url);
        if (local != null && local.isFile()) {
            local.delete();
        }
    }

    /** Hands over the script to inject: the server's, else the kept one; nothing when there is none. */
    public void getLocalJs(final JsSuccessCallback callback) {
        final Context context = BaseApplication.getInstance();
        tggRequestManager.request(ROUTE_INJECT_JS, new SimpleHttpCallback<JSONObject>(context) {
            @Override
            public void success(JSONObject reply) {
                String js = reply == null ? null : reply.getString("js");
                if (TextUtils.isEmpty(js)) {
                    error(0, "");
                    return;
                }
                write(new File(root(context), JS_FILE), js);
                callback.onSuccess(js);
            }

            @Override
            public void error(int code, String msg) {
                String js = read(new File(root(context), JS_FILE));
                if (!TextUtils.isEmpty(js)) {
                    callback.onSuccess(js);
                }
            }
        });
    }

    private static File root(Context context) {
        return new File(context.getFilesDir(), DIR);
    }

    /** Where h5Url's copy lies (null for an address that is not a web page). */
    private static File localFile(Context context, String h5Url) {
        if (context == null || TextUtils.isEmpty(h5Url)) {
            return null;
        }
        Uri uri = Uri.parse(h5Url);
        if (uri.getHost() == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return null;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path) || path.endsWith("/")) {
            path = (path == null ? "/" : path) + "index.html";
        }
        if (path.contains("..")) {
            return null;
        }
        return new File(new File(root(context), uri.getHost()), path);
    }

    private static String read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static void write(File file, String text) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }
}
