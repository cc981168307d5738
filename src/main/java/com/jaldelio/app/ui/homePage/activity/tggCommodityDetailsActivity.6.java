package com.jaldelio.app.ui.homePage.activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.AppCheckUtils;
import com.commonlib.util.LogUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.commodity.tggCommodityGoodsLikeListEntity;
import com.jaldelio.app.entity.commodity.tggCommodityJingdongUrlEntity;
import com.jaldelio.app.entity.commodity.tggCommodityPinduoduoUrlEntity;
import com.jaldelio.app.entity.commodity.tggCommodityShareEntity;
import com.jaldelio.app.entity.commodity.tggPddShopInfoEntity;
import com.jaldelio.app.entity.commodity.tggTaobaoCommodityImagesEntity;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.entity.commodity.tggZeroBuyEntity;
import com.jaldelio.app.entity.tggDetailLikeHeadModuleEntity;
import com.jaldelio.app.entity.tggDetailShopInfoModuleEntity;
import com.jaldelio.app.entity.tggSuningImgsEntity;
import com.jaldelio.app.entity.tggSuningUrlEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggGoodsDetailAdapter;
import com.jaldelio.app.ui.homePage.adapter.tggSearchResultCommodityAdapter;
import com.kaola.api.KaolaLaunchHelper;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 商品详情
 */
@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {

    private int commodityType2 = 1;

    String commodityId;

    private String quanId;

    private String sellerName;

    private String fanPrice;

    String brokerageText = "";

    private String realPrice;

    private String memberPrice;

    private String searchId;

    private String relationId;

    private boolean hasCoupon = false;

    private tggCommodityInfoBean commodityInfo;

    private String goodsSign;

    private String pageLinkParam = "";

    private tggGoodsDetailAdapter detailAdapter;

    private String mallId = "";

    private String couponText = "";

    private String couponUrl = "";

    private String activityUrl;

    private List<tggCommodityInfoBean> commodityList = new ArrayList<>();

    private String picUrl;

    String brandLogo = "";

    tggPddShopInfoEntity.ListBean pddShopInfo;

    Drawable bottomIcon;
    Drawable collectedIcon;
    private String jdText;
    tggDialogManager dialogManager;
    boolean couponDialogShowing;
    private boolean beiAnPassed;
    String memberPriceText = "";
    String presellEndText = "";
    tggVipshopUrlEntity.VipUrlInfo vipUrlInfo;
    String shopTitle;
    tggVideoInfoBean videoInfo;
    tggSuningUrlEntity suningUrl;
    String outPutInfo = "";
    String promoText = "";
    String extraInfo = "";
    ArrayList<String> imageUrls = new ArrayList<>();
    String remarkText = "";
    String tagText = "";

    private void loadPddShopInfo() {
        if (TextUtils.isEmpty(mallId)) {
            return;
        }
        RequestManager.pddShopInfo(mallId, "1", new SimpleHttpCallback<tggPddShopInfoEntity>(mContext) {
            @Override
            public void success(tggPddShopInfoEntity entity) {
                super.success(entity);
                List<tggPddShopInfoEntity.ListBean> list = entity.getList();
                if (list != null && list.size() > 0) {
                    pddShopInfo = list.get(0);
                    if (pddShopInfo == null) {
                        return;
                    }
                    for (int i = 0; i < commodityList.size(); i++) {
                        tggCommodityInfoBean commodityInfo = commodityList.get(i);
                        if (commodityInfo.getViewType() == 905 && commodityInfo instanceof tggDetailShopInfoModuleEntity) {
                            tggDetailShopInfoModuleEntity tmpShopInfo = (tggDetailShopInfoModuleEntity) commodityInfo;
                            tmpShopInfo.setView_state(0);
                            tmpShopInfo.setM_desc_txt(pddShopInfo.getDesc_txt());
                            tmpShopInfo.setM_serv_txt(pddShopInfo.getServ_txt());
                            tmpShopInfo.setM_lgst_txt(pddShopInfo.getLgst_txt());
                            tmpShopInfo.setM_sales_num(pddShopInfo.getSales_num());
                            commodityList.set(i, tmpShopInfo);
                            break;
                        }
                    }

                    updateShopInfo(pddShopInfo.getShop_name(), pddShopInfo.getShop_logo(), mallId);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void resolveJingdongLink(boolean isPlayVideo) {
        if (!isZeroPriceType()) {
            RequestManager.getJingdongUrl(commodityId, brokerageText,
                    "", new SimpleHttpCallback<tggCommodityJingdongUrlEntity>(mContext) {
                        @Override
                        public void success(tggCommodityJingdongUrlEntity commodityJingdongUrlEntity) {
                            super.success(commodityJingdongUrlEntity);
                            couponUrl = commodityJingdongUrlEntity.getRsp_data();
                            if (!TextUtils.isEmpty(couponUrl)) {
                                openWithDelay(isPlayVideo);
                            } else {
                                ToastUtils.show(mContext, "转链失败");
                                dismissCouponDialog();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                        }

                        @Override
                        public void resultWithCode(int code, tggCommodityJingdongUrlEntity baseEntity) {
                            super.resultWithCode(code, baseEntity);
                            couponUrl = baseEntity.getRsp_data();
                            if (!TextUtils.isEmpty(couponUrl)) {
                                openWithDelay(isPlayVideo);
                            } else {
                                dismissCouponDialog();
                                if (code == 0) {
                                    ToastUtils.show(mContext, StringUtils.nullToEmpty(baseEntity.getRsp_msg()));
                                } else {
                                    ToastUtils.show(mContext, "转链失败");
                                }
                            }
                        }
                    });
        } else {
            RequestManager.getZeroBuyUrl(promoText,
                    new SimpleHttpCallback<tggZeroBuyEntity>(mContext) {
                        @Override
                        public void success(tggZeroBuyEntity zeroBuyEntity) {
                            super.success(zeroBuyEntity);
                            couponUrl = zeroBuyEntity.getCoupon_url();
                            if (!TextUtils.isEmpty(couponUrl)) {
                                openWithDelay(isPlayVideo);
                            } else {
                                ToastUtils.show(mContext, "转链失败");
                                dismissCouponDialog();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                            dismissCouponDialog();
                        }
                    });
        }
    }

    private void loadJdIntroImages() {
        String url = "https://in.m.jd.com/product/jieshao/" + commodityId + ".html";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.a(url).a(10 * 1000).a();
                    final List<String> imageUrls = new ArrayList<>();
                    String styleStr = doc.e("div.part-box>style").toString();
                    Pattern p = Pattern.compile("//(.*?).jpg");
                    Matcher m = p.matcher(styleStr);
                    while (m.find()) {
                        imageUrls.add("http:" + styleStr.substring(m.start(), m.end()));
                    }

                    for (Element element : doc.e("div.detail_info_wrap").b("div").b("img")) {
                        String tmpStr = element.e("img").a("src");
                        if (!tmpStr.startsWith("http")) {
                            tmpStr = "http:" + tmpStr;
                        }
                        imageUrls.add(tmpStr);
                    }

                    if (imageUrls.size() == 0) {
                        for (Element element : doc.e("div.for_separator").b("img")) {
                            String tmpStr = element.e("img").a("src");
                            if (!tmpStr.startsWith("http")) {
                                tmpStr = "http:" + tmpStr;
                            }
                            imageUrls.add(tmpStr);
                        }
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateImageList(imageUrls);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).

                start();

    }

    private void loadTaobaoImages() {
        RequestManager.getTaobaoGoodsImages(commodityId, new SimpleHttpCallback<tggTaobaoCommodityImagesEntity>(mContext) {
            @Override
            public void success(tggTaobaoCommodityImagesEntity entity) {
                super.success(entity);
                List<String> list = entity.getImages();
                if (list == null) {
                    list = new ArrayList<>();
                }
                List<String> tmpImages = new ArrayList<>();
                for (int ii = 0; ii < list.size(); ii++) {
                    String temp = StringUtils.nullToEmpty(list.get(ii));
                    if (!temp.startsWith("http")) {
                        temp = "http:" + temp;
                    }
                    tmpImages.add(temp);
                }

                addImages(tmpImages);
                if (!TextUtils.isEmpty(entity.getShop_id())) {
                    String shopTitle = entity.getShop_title();
                    String shopIcon = entity.getShopLogo();
                    String shopUrl = entity.getShop_url();
                    if (entity.getTmall() == 1) {
                        commodityType2 = 2;
                    }
                    for (int pos = 0; pos < commodityList.size(); pos++) {
                        tggCommodityInfoBean commodityInfo = commodityList.get(pos);
                        if (commodityInfo.getViewType() == 905 && commodityInfo instanceof tggDetailShopInfoModuleEntity) {
                            tggDetailShopInfoModuleEntity tmpShopInfo = (tggDetailShopInfoModuleEntity) commodityInfo;
                            tmpShopInfo.setView_state(0);
                            tmpShopInfo.setM_dsrScore(entity.getDsrScore());
                            tmpShopInfo.setM_serviceScore(entity.getServiceScore());
                            tmpShopInfo.setM_shipScore(entity.getShipScore());
                            commodityList.set(pos, tmpShopInfo);
                            break;
                        }
                    }

                    updateShopInfo(shopTitle, shopIcon, shopUrl);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void loadSuningImages() {
        RequestManager.getSuNingGoodsImgDetail(commodityId, relationId, 0, new SimpleHttpCallback<tggSuningImgsEntity>(mContext) {

            @Override
            public void success(tggSuningImgsEntity entity) {
                super.success(entity);
                if (entity != null) {
                    List<String> list = entity.getList();
                    updateImageList(list);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void loadGoodsLikes() {
        int request_type = commodityType2;
        String goods_id = commodityId;

        if (request_type == 2) {
            request_type = 1;
        }

        if (request_type == 4) {
            goods_id = goodsSign;
        }

        RequestManager.getListGoodsLikes(goods_id, request_type, new SimpleHttpCallback<tggCommodityGoodsLikeListEntity>(mContext) {
            @Override
            public void success(tggCommodityGoodsLikeListEntity likeListEntity) {
                super.success(likeListEntity);
                List<tggCommodityGoodsLikeListEntity.GoodsLikeInfo> list = likeListEntity.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (list.size() == 0) {
                    return;
                }

                List<tggCommodityInfoBean> tmpCommodityList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    tggCommodityInfoBean commodityBean = new tggCommodityInfoBean();
                    commodityBean.setViewType(tggSearchResultCommodityAdapter.VIEW_TYPE_GRID);
                    commodityBean.setCommodityId(list.get(i).getOrigin_id());
                    commodityBean.setName(list.get(i).getTitle());
                    commodityBean.setSubTitle(list.get(i).getSub_title());
                    commodityBean.setIntroduce(list.get(i).getIntroduce());
                    commodityBean.setPicUrl(list.get(i).getImage());
                    //返利金额
                    commodityBean.setBrokerage(list.get(i).getFan_price());
                    commodityBean.setCoupon(list.get(i).getCoupon_price());
                    commodityBean.setOriginalPrice(list.get(i).getOrigin_price());
                    commodityBean.setRealPrice(list.get(i).getFinal_price());
                    commodityBean.setSalesNum(list.get(i).getSales_num());
                    commodityBean.setWebType(list.get(i).getType());
                    commodityBean.setCollect(list.get(i).getIs_collect() == 1);
                    commodityBean.setStoreName(list.get(i).getShop_title());
                    commodityBean.setStoreId(list.get(i).getSeller_id());
                    commodityBean.setCouponUrl(list.get(i).getCoupon_link());
                    commodityBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                    commodityBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                    commodityBean.setDiscount(list.get(i).getDiscount());
                    commodityBean.setSearch_id(list.get(i).getSearch_id());

                    //升赚参数赋值
                    tggCommodityGoodsLikeListEntity.GoodsLikeInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                    if (upgradeEarnMsgBean != null) {
                        commodityBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                        commodityBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                        commodityBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                    }

                    tmpCommodityList.add(commodityBean);
                }

                for (int i = commodityList.size() - 1; i >= 0; i--) {
                    tggCommodityInfoBean tmpCommodityInfo = commodityList.get(i);
                    if (tmpCommodityInfo.getViewType() == 0) {
                        commodityList.remove(i);
                    } else if (tmpCommodityInfo.getViewType() == 909) {
                        commodityList.set(i, new tggDetailLikeHeadModuleEntity(909, 0));
                        commodityList.addAll(tmpCommodityList);
                        detailAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                LogUtils.log("==" + msg);
            }
        });
    }

    private void startShare(tggCommodityShareEntity shareEntity) {
        shareEntity.setId(commodityId);
        shareEntity.setDes(sellerName);
        shareEntity.setCommission(fanPrice);
        shareEntity.setType(commodityType2);
        shareEntity.setActivityId(quanId);
        shareEntity.setTitle(activityUrl);
        shareEntity.setImg(picUrl);
        shareEntity.setCoupon(brokerageText);
        shareEntity.setCoupon(brokerageText);
        shareEntity.setSearch_id(searchId);
        shareEntity.setSupplier_code(relationId);

        if (commodityType2 == 9) {
            List<String> urlLists = shareEntity.getUrl();
            if (urlLists != null) {
                urlLists.addAll(imageUrls);
            }
        }

        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String inviteCode = userInfo.getCustom_invite_code();
        if (TextUtils.isEmpty(inviteCode)) {
            shareEntity.setInviteCode(userInfo.getInvite_code());
        } else {
            shareEntity.setInviteCode(inviteCode);
        }
        shareEntity.setCommodityInfo(commodityInfo);
        PageManager.openSharePage(mContext, shareEntity);
    }

    private void openVipshopDetail(final boolean isPlayVideo) {
        if (vipUrlInfo == null) {
            loadVipUrl(true);
            return;
        }
        long offset = System.currentTimeMillis() - lastRequestTime;
        if (offset < 2000.0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    jumpVipshop(isPlayVideo);
                }
            }, (long) (2000 - offset));
        } else {
            jumpVipshop(isPlayVideo);
        }
    }

    private void jumpVipshop(boolean isPlayVideo) {
        if (!couponDialogShowing) {
            return;
        }
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.Vipshop)) {
            String deepLinkUrl = vipUrlInfo.getDeeplinkUrl();
            Intent mIntent = new Intent("android.intent.action.VIEW");
            Uri content_url = Uri.parse(deepLinkUrl);
            mIntent.setData(content_url);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        } else {
            String longUrl = vipUrlInfo.getLongUrl();
            if (TextUtils.isEmpty(longUrl)) {
                ToastUtils.show(mContext, "唯品会详情不存在");
            } else {
                PageManager.openWebPage(mContext, longUrl, "商品详情");
            }
        }
    }

    private void openKaolaDetail(final boolean isPlayVideo) {
        if (TextUtils.isEmpty(shopTitle)) {
            loadKaoLaGoodsInfo();
            return;
        }
        long offset = System.currentTimeMillis() - lastRequestTime;
        if (offset < 2000.0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    jumpKaola(isPlayVideo);
                }
            }, (long) (2000 - offset));
        } else {
            jumpKaola(isPlayVideo);
        }
    }

    private void jumpKaola(boolean isPlayVideo) {
        if (!couponDialogShowing) {
            return;
        }
        if (TextUtils.isEmpty(shopTitle)) {
            ToastUtils.show(mContext, "详情不存在");
            return;
        }
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.KaoLa)) {
            KaolaLaunchHelper.launchKaola(this, shopTitle);
        } else {
            String longUrl = "http://www.kaola.com/mobile/redirectH5.html?target=" + URLEncoder.encode(shopTitle);
            PageManager.openWebPage(mContext, longUrl, "商品详情");
        }
    }

    private void openSuningDetail(final boolean isPlayVideo) {
        if (suningUrl == null) {
            loadSuningUrl(true);
            return;
        }
        long offset = System.currentTimeMillis() - lastRequestTime;
        if (offset < 2000.0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    jumpSuning(isPlayVideo);
                }
            }, (long) (2000 - offset));
        } else {
            jumpSuning(isPlayVideo);
        }
    }

    private void jumpSuning(boolean isPlayVideo) {
        if (!couponDialogShowing) {
            return;
        }
        if (isPlayVideo) {
            String longUrl = "https://m.suning.com/product/" + relationId + "/" + commodityId + ".html";
            PageManager.openWebPage(mContext, longUrl, "商品详情");
            return;
        }
        String deepLinkUrl = suningUrl.getDeeplinkUrl();
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.Suning) && !TextUtils.isEmpty(deepLinkUrl)) {
            try {
                Intent mIntent = new Intent("android.intent.action.VIEW");
                Uri content_url = Uri.parse(deepLinkUrl);
                mIntent.setData(content_url);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            String longUrl = StringUtils.nullToEmpty(suningUrl.getWapExtendUrl());
            longUrl = URLDecoder.decode(longUrl);
            if (TextUtils.isEmpty(longUrl)) {
                ToastUtils.show(mContext, "苏宁详情不存在");
            } else {
                PageManager.openWebPage(mContext, longUrl, "商品详情");
            }
        }
    }

    private void openPddDetail(final boolean isPlayVideo) {
        if (TextUtils.isEmpty(memberPriceText)) {
            fetchPddUrl(true);
            return;
        }
        long offset = System.currentTimeMillis() - lastRequestTime;
        if (offset < 2000.0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    jumpPdd(isPlayVideo);
                }
            }, (long) (2000 - offset));
        } else {
            jumpPdd(isPlayVideo);
        }
    }

    private void jumpPdd(boolean isPlayVideo) {
        if (!couponDialogShowing) {
            return;
        }
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.PDD)) {
            if (!TextUtils.isEmpty(presellEndText)) {
                Intent mIntent = new Intent("android.intent.action.VIEW");
                Uri content_url = Uri.parse(presellEndText);
                mIntent.setData(content_url);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            } else {
                PageManager.openLinkPage(mContext, memberPriceText, "", true);
            }
        } else {
            PageManager.openLinkPage(mContext, memberPriceText, "", true);
        }
    }

    long lastRequestTime = 0L;
    String sourceType;
    interface OnPddUrlListener {
        void onUrlReady();
    }

    private void fetchPddUrl(boolean isPlayVideo) {
        fetchPddUrl(isPlayVideo, null);
    }

    private void fetchPddUrl(boolean isPlayVideo, OnPddUrlListener urlListener) {
        if (!isZeroPriceType()) {
            int type = 0;
            if (AppConfigManager.getInstance().getAppcfg().getGoodsinfo_pdd_type() == 2) {
                type = 1;
            }

            RequestManager.getPinduoduoUrl(searchId, commodityId, type, 1, new SimpleHttpCallback<tggCommodityPinduoduoUrlEntity>(mContext) {
                @Override
                public void success(tggCommodityPinduoduoUrlEntity entity) {
                    super.success(entity);
                    dismissProgressDialog();
                    memberPriceText = entity.getUrl();
                    presellEndText = entity.getSchema_url();
                    beiAnPassed = entity.getNeed_beian() == 0;
                    if (urlListener != null) {
                        urlListener.onUrlReady();
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    dismissProgressDialog();
                    if (isPlayVideo) {
                        ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                    }
                    dismissCouponDialog();
                }
            });
        } else {
            RequestManager.getZeroBuyUrl(promoText, new SimpleHttpCallback<tggZeroBuyEntity>(mContext) {
                @Override
                public void success(tggZeroBuyEntity zeroBuyEntity) {
                    super.success(zeroBuyEntity);
                    memberPriceText = zeroBuyEntity.getCoupon_url();
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (isPlayVideo) {
                        ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                    }
                    dismissCouponDialog();
                }
            });
        }
    }

}
