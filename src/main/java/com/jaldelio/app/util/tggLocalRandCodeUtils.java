package com.jaldelio.app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.ClipBoardUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The code that the platform's own H5 pages leave on the clipboard for the app: a link to one of those pages (on
 * the H5 host). When the app comes to the front with such a link on the clipboard, the clipboard is cleared (so the
 * link is followed once) and the link handed to the listener to open.
 */
public class tggLocalRandCodeUtils {

    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");

    public interface RandCodeResultListener {
        void onResult(String randCode);
    }

    public static void checkRandCode(final Context context, final RandCodeResultListener listener) {
        if (context == null || listener == null) {
            return;
        }
        Matcher matcher = LINK.matcher(ClipBoardUtil.getClipText(context));
        if (!matcher.find()) {
            return;
        }
        final String link = matcher.group();
        final String linkHost = Uri.parse(link).getHost();
        if (TextUtils.isEmpty(linkHost)) {
            return;
        }
        BaseWebUrlHostUtils.getH5Host(context, new BaseWebUrlHostUtils.GetH5HostListener() {
            @Override
            public void onHostResult(String h5Host, String urlKey) {
                if (TextUtils.isEmpty(h5Host)) {
                    return;
                }
                String host = Uri.parse(h5Host.contains("://") ? h5Host : "https://" + h5Host).getHost();
                if (!linkHost.equalsIgnoreCase(host)) {
                    return;
                }
                if (!ClipBoardUtil.getClipText(context).contains(link)) {
                    return;
                }
                ClipBoardUtil.copy(context, "");
                listener.onResult(link);
            }
        });
    }
}
