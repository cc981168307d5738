package com.jaldelio.app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.util.BaseWebUrlHostUtils;

/**
 * The addresses of the platform's H5 pages that the app opens: each is the page's path on the H5 host with this
 * app's key (xid) and the page's own parameters, e.g. {host}/page/o2oShop/index.html?xid={key}&shop_id=12.
 * The host and key come from the API server (BaseWebUrlHostUtils.getH5Host); without a host the listener hears "".
 */
public class tggWebUrlHostUtils extends BaseWebUrlHostUtils {

    static final String PAGE_SHOP = "o2oShop";
    static final String PAGE_PLATE_SHARE = "plateShare";
    static final String PAGE_ARTICLE = "articleDetail";
    static final String PAGE_MATERIAL = "material";
    static final String PAGE_EXCHANGE = "exchange";
    static final String PAGE_EXCHANGE_PAY = "exchangePay";
    static final String PAGE_JOIN_CORPS = "joinCorps";
    static final String PAGE_DELETE_ACCOUNT = "deleteAccount";

    /** An O2O shop's page. */
    public static void getShopUrl(Context context, String shopId, GetH5UrlListener listener) {
        buildUrl(context, null, PAGE_SHOP, listener, "shop_id", shopId);
    }

    /** The share page of a goods plate, on the share host when one is set (else the H5 host), with the user's invite code. */
    public static void getPlateShareUrl(Context context, String shareBaseUrl, String typeId, GetH5UrlListener listener) {
        buildUrl(context, shareBaseUrl, PAGE_PLATE_SHARE, listener, "type_id", typeId, "invite_code", inviteCode());
    }

    /** A business-college article. */
    public static void getArticleDetailUrl(Context context, String articleId, GetH5UrlListener listener) {
        buildUrl(context, null, PAGE_ARTICLE, listener, "id", articleId);
    }

    /** The marketing-material H5 page (the material tab's web type). */
    public static void getMaterialH5Url(Context context, GetH5UrlListener listener) {
        buildUrl(context, null, PAGE_MATERIAL, listener);
    }

    /** The points-exchange page (exchange mode's "withdraw"; topping up the exchange balance). */
    public static void getExchangeUrl(Context context, GetH5UrlListener listener) {
        buildUrl(context, null, PAGE_EXCHANGE, listener);
    }

    /** The page that opens exchange for a user who must pay for it first. */
    public static void getExchangePayUrl(Context context, GetH5UrlListener listener) {
        buildUrl(context, null, PAGE_EXCHANGE_PAY, listener);
    }

    /** The join-the-corps (community group) page. */
    public static void getJoinCorpsUrl(Context context, GetH5UrlListener listener) {
        buildUrl(context, null, PAGE_JOIN_CORPS, listener);
    }

    /** The account-deletion page. */
    public static void getDeleteAccountUrl(Context context, GetH5UrlListener listener) {
        buildUrl(context, null, PAGE_DELETE_ACCOUNT, listener);
    }

    /** Asks for the host and key, then hands {host}/page/{page}/index.html?xid={key}&name=value... to the listener. */
    private static void buildUrl(Context context, final String hostOverride, final String page,
                                 final GetH5UrlListener listener, final String... params) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onHostResult(String h5Host, String urlKey) {
                String host = TextUtils.isEmpty(hostOverride) ? h5Host : hostOverride;
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(host)) {
                    listener.onGetUrl("");
                    return;
                }
                while (host.endsWith("/")) {
                    host = host.substring(0, host.length() - 1);
                }
                Uri.Builder builder = Uri.parse(host + "/page/" + page + "/index.html").buildUpon()
                        .appendQueryParameter("xid", urlKey == null ? "" : urlKey);
                for (int i = 0; i + 1 < params.length; i += 2) {
                    builder.appendQueryParameter(params[i], params[i + 1] == null ? "" : params[i + 1]);
                }
                listener.onGetUrl(builder.build().toString());
            }
        });
    }

    private static String inviteCode() {
        UserEntity.UserInfo info = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo() : null;
        if (info == null) {
            return "";
        }
        return TextUtils.isEmpty(info.getCustom_invite_code()) ? info.getInvite_code() : info.getCustom_invite_code();
    }
}
