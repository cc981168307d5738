/*
 * Prepares the share data for one goods item. The constructor keeps the item's fields, and
 * getShareInfo copies them into a fresh share entity. requestLink then chooses one link request by
 * commodity type and turns its answer into two strings through the private LinkListener, which
 * writes them onto the entity. When asked, it chains a second request for the shop link before
 * calling the caller's OnShareListener. Each getShareInfo call builds its own entity. The caller
 * gets onError only when the link request fails or the type is unsupported; a failed shop-link
 * request still ends in onSuccess.
 */
package com.jaldelio.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.entity.commodity.tggCommodityJingdongUrlEntity;
import com.jaldelio.app.entity.commodity.tggCommodityPinduoduoUrlEntity;
import com.jaldelio.app.entity.commodity.tggCommodityShareEntity;
import com.jaldelio.app.entity.commodity.tggCommodityTaobaoUrlEntity;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.entity.tggShopShareUrlEntity;
import com.jaldelio.app.entity.tggSuningUrlEntity;
import com.jaldelio.app.manager.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * What sharing a goods item from its details page needs: the item (id, type, title, picture, commission, coupon) and
 * its share link from the API server by platform (Taobao/Tmall: the Taobao password and coupon link; JD, PDD,
 * Vipshop, Suning: the promotion link), optionally with the user's shop link.
 */
public class tggCommodityDetailShareUtil {

    /**
     * onError always gets a non-empty message, because getShareInfo substitutes a default text for
     * an empty one.
     */
    public interface OnShareListener {
        void onSuccess(tggCommodityShareEntity entity);

        void onError(String msg);
    }

    private final Context context;
    /**
     * requestLink chooses by this value: 1 and 2 share one request, 3, 4, 9 and 12 each have their
     * own, and any other value fails at once.
     */
    private final int commodityType;
    private final String commodityId;
    /**
     * This goes into the entity as the activity id and is also sent with the type 1 and 2 link
     * request.
     */
    private final String quanId;
    /**
     * This is stored as the entity's commission text and is also passed to the type 3 link
     * request.
     */
    private final String brokerageText;
    private final String title;
    private final String picUrl;
    /**
     * This is stored as search_id and is the first argument of the type 4 link request.
     */
    private final String searchId;
    /**
     * This is stored as supplier_code and is sent with both the type 1 and 2 request and the type
     * 12 request.
     */
    private final String relationId;
    /**
     * Only the type 1 and 2 request uses this, sent as a decimal string.
     */
    private final int goodsSource;

    public tggCommodityDetailShareUtil(Context context, int commodityType, String commodityId, String quanId,
                                       String brokerageText, String title, String picUrl, String searchId,
                                       String relationId, int goodsSource) {
        this.context = context;
        this.commodityType = commodityType;
        this.commodityId = commodityId;
        this.quanId = quanId;
        this.brokerageText = brokerageText;
        this.title = title;
        this.picUrl = picUrl;
        this.searchId = searchId;
        this.relationId = relationId;
        this.goodsSource = goodsSource;
    }

    /**
     * Fetches the share link (isCopy: for the copied share text rather than the share page) and, with needShopUrl,
     * the user's shop link, then hands the share entity to the listener.
     */
    public void getShareInfo(final boolean isCopy, final boolean needShopUrl, final OnShareListener listener) {
        // The entity is filled with the item fields before any request, so the callbacks only add
        // the link fields to it.
        final tggCommodityShareEntity entity = newEntity();
        LinkListener linkListener = new LinkListener() {
            @Override
            public void onLink(String tbPwd, String shortUrl) {
                // Null answers become empty strings. Types other than 1 and 2 always pass "" as
                // tbPwd, so only those two ever carry a password.
                entity.setTbPwd(StringUtils.nullToEmpty(tbPwd));
                entity.setShorUrl(StringUtils.nullToEmpty(shortUrl));
                // The shop-link request starts only after the item link has arrived, so both links
                // are on the entity when onSuccess fires.
                if (needShopUrl) {
                    addShopUrl(entity, listener);
                } else {
                    listener.onSuccess(entity);
                }
            }

            @Override
            public void onError(String msg) {
                listener.onError(TextUtils.isEmpty(msg) ? "生成链接失败" : msg);
            }
        };
        requestLink(isCopy, linkListener);
    }

    private tggCommodityShareEntity newEntity() {
        tggCommodityShareEntity entity = new tggCommodityShareEntity();
        entity.setId(commodityId);
        entity.setType(commodityType);
        entity.setTitle(title);
        entity.setImg(picUrl);
        entity.setCommission(brokerageText);
        entity.setActivityId(quanId);
        entity.setSearch_id(searchId);
        entity.setSupplier_code(relationId);
        // The list holds the one picture, or stays empty when picUrl is null or empty, so the
        // entity gets a list in either case.
        List<String> pictures = new ArrayList<>();
        if (!TextUtils.isEmpty(picUrl)) {
            pictures.add(picUrl);
        }
        entity.setUrl(pictures);
        return entity;
    }

    /**
     * Each platform answers with a different entity; this interface reduces every answer to a
     * password and a link, so one place fills the share entity.
     */
    private interface LinkListener {
        void onLink(String tbPwd, String shortUrl);

        void onError(String msg);
    }

    private void requestLink(boolean isCopy, final LinkListener listener) {
        switch (commodityType) {
            case 1:
            case 2:
                // isCopy is sent as 1 for true and 0 for false; the other literal arguments are
                // the same on every call.
                RequestManager.getTaobaoUrl(commodityId, "Android", String.valueOf(goodsSource), "", quanId, 1,
                        isCopy ? 1 : 0, relationId, "", "", new SimpleHttpCallback<tggCommodityTaobaoUrlEntity>(context) {
                            @Override
                            public void success(tggCommodityTaobaoUrlEntity entity) {
                                // Only this branch sets a password: the request's tbk_pwd together
                                // with its coupon click url as the link.
                                listener.onLink(entity.getTbk_pwd(), entity.getCoupon_click_url());
                            }

                            @Override
                            public void error(int code, String msg) {
                                listener.onError(msg);
                            }
                        });
                break;
            case 3:
                RequestManager.getJingdongUrl(commodityId, brokerageText, "",
                        new SimpleHttpCallback<tggCommodityJingdongUrlEntity>(context) {
                            @Override
                            public void success(tggCommodityJingdongUrlEntity entity) {
                                // Only the link comes back here, so the password stays "".
                                listener.onLink("", entity.getRsp_data());
                            }

                            @Override
                            public void error(int code, String msg) {
                                listener.onError(msg);
                            }
                        });
                break;
            case 4:
                RequestManager.getPinduoduoUrl(searchId, commodityId, 0, 1,
                        new SimpleHttpCallback<tggCommodityPinduoduoUrlEntity>(context) {
                            @Override
                            public void success(tggCommodityPinduoduoUrlEntity entity) {
                                listener.onLink("", entity.getUrl());
                            }

                            @Override
                            public void error(int code, String msg) {
                                listener.onError(msg);
                            }
                        });
                break;
            case 9:
                RequestManager.getVipUrl(commodityId, new SimpleHttpCallback<tggVipshopUrlEntity>(context) {
                    @Override
                    public void success(tggVipshopUrlEntity entity) {
                        // A missing urlInfo gives an empty link instead of a NullPointerException,
                        // and the call still counts as success.
                        listener.onLink("", entity.getUrlInfo() == null ? "" : entity.getUrlInfo().getLongUrl());
                    }

                    @Override
                    public void error(int code, String msg) {
                        listener.onError(msg);
                    }
                });
                break;
            case 12:
                RequestManager.getSunningUrl(commodityId, relationId, 2, new SimpleHttpCallback<tggSuningUrlEntity>(context) {
                    @Override
                    public void success(tggSuningUrlEntity entity) {
                        listener.onLink("", entity.getWapExtendUrl());
                    }

                    @Override
                    public void error(int code, String msg) {
                        listener.onError(msg);
                    }
                });
                break;
            default:
                // No request is made, and the caller gets this message right away.
                listener.onError("该平台商品暂不支持分享");
                break;
        }
    }

    /**
     * Adds the user's shop link to the entity, then completes the share. Either outcome of the
     * request ends in onSuccess.
     */
    private void addShopUrl(final tggCommodityShareEntity entity, final OnShareListener listener) {
        RequestManager.getShareUrl(new SimpleHttpCallback<tggShopShareUrlEntity>(context) {
            @Override
            public void success(tggShopShareUrlEntity shopUrl) {
                entity.setShopWebUrl(StringUtils.nullToEmpty(shopUrl.getLong_url()));
                listener.onSuccess(entity);
            }

            @Override
            public void error(int code, String msg) {
                // When this request fails, the share still succeeds with the item link alone, and
                // shopWebUrl is left unset.
                listener.onSuccess(entity);
            }
        });
    }
}
