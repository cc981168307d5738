package com.jaldelio.app.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.commonlib.manager.tggBaseShareManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.SharePicUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares pictures, links and mini programs where the user picked. What needs no outside app is done here: copy the
 * text, save the pictures to the album, the system's share sheet. WeChat and QQ (friends, moments, QZone, mini
 * programs) need their share SDKs and apps, which are not available here: those shares are answered as such.
 */
public class ShareManager extends tggBaseShareManager {

    /** Shares pictures (their urls) with a title and text. */
    public static void sharePics(final Context context, tggShareMedia media, String title, String desc,
                                 List<String> images, final ShareActionListener listener) {
        if (media == tggShareMedia.COPY_TEXT) {
            copyText(context, join(title, desc), listener);
        } else if (media == tggShareMedia.SAVE_LOCAL) {
            SharePicUtils.getInstance(context).downloadPics(images, true, new SharePicUtils.PicDownSuccessListener() {
                @Override
                public void onSuccess(List<String> files) {
                    ToastUtils.show(context, files.isEmpty() ? "保存失败" : "保存本地成功");
                    finish(listener);
                }
            });
        } else if (media == tggShareMedia.SYSTEM_OS) {
            final SharePicUtils picUtils = SharePicUtils.getInstance(context);
            picUtils.downloadPics(images, new SharePicUtils.PicDownSuccessListener() {
                @Override
                public void onSuccess(List<String> files) {
                    ArrayList<Uri> uris = picUtils.toUris(files);
                    if (uris.isEmpty()) {
                        ToastUtils.show(context, "图片下载失败");
                    } else if (uris.size() == 1) {
                        startChooser(context, new Intent(Intent.ACTION_SEND)
                                .putExtra(Intent.EXTRA_STREAM, uris.get(0)).setType("image/*"));
                    } else {
                        startChooser(context, new Intent(Intent.ACTION_SEND_MULTIPLE)
                                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).setType("image/*"));
                    }
                    finish(listener);
                }
            });
        } else {
            shareNotAvailable(context, media, listener);
        }
    }

    /** Shares a web link (title, text, link, thumbnail). */
    public static void shareUrl(Context context, tggShareMedia media, String title, String desc, String url,
                                String thumbUrl) {
        if (media == tggShareMedia.COPY_TEXT) {
            copyText(context, join(title, url), null);
        } else if (media == tggShareMedia.SYSTEM_OS) {
            startChooser(context, new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_SUBJECT, StringUtils.nullToEmpty(title))
                    .putExtra(Intent.EXTRA_TEXT, join(title, url)).setType("text/plain"));
        } else {
            shareNotAvailable(context, media, null);
        }
    }

    /** Shares a WeChat mini program (its page, with a web link for old clients): WeChat is not available here. */
    public static void shareMiniProgram(Context context, String miniProgramType, String title, String desc,
                                        String webUrl, String path, String miniId, String thumbUrl,
                                        ShareActionListener listener) {
        shareNotAvailable(context, tggShareMedia.SHARE_MINI, listener);
    }

    private static void copyText(Context context, String text, ShareActionListener listener) {
        ClipBoardUtil.copy(context, text);
        ToastUtils.show(context, "复制成功");
        finish(listener);
    }

    private static void startChooser(Context context, Intent send) {
        Intent chooser = Intent.createChooser(send, "分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (Exception e) {
            ToastUtils.show(context, "分享服务不可用");
        }
    }

    private static String join(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return StringUtils.nullToEmpty(second);
        }
        if (TextUtils.isEmpty(second)) {
            return first;
        }
        return first + "\n" + second;
    }

    private static void finish(ShareActionListener listener) {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
